/*
 * Reads vendor names, per-vendor extension keys and per-key allowed values from a bundled
 * jdoextension.properties file, and merges them with what each registered JDO driver reports. The
 * file is loaded once, while the class creates its singleton, into a static Properties object that
 * every static lookup reads. Multi-word vendor and key names are joined with underscores to build
 * property keys, but driver lookups match the name exactly. Each collection lookup has an array
 * twin that copies its result into a String[].
 */
package com.bralevo.eclipse.jdo.ui;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.driver.DriverConfiguration;
import com.bralevo.eclipse.jdo.driver.JDODriverRegistry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.Path;

public class VendorExtensionProperties {
    /**
     * Creating this instance during class initialization runs the constructor, which fills prop
     * before any static lookup can use it.
     */
    private static VendorExtensionProperties instance = new VendorExtensionProperties();
    /**
     * Has no initializer, so the Properties stored by the constructor while instance is built
     * stays in place; an initializer here would run after construction and replace it.
     */
    private static Properties prop;
  
    public VendorExtensionProperties() {
            prop = new Properties();
            // If the file cannot be opened or parsed, the exception is dropped, and lookups see
            // whatever was loaded (possibly nothing) plus the driver data.
            try (InputStream in = EclipseJDOPlugin.getDefault().openStream(new Path("jdoextension.properties"))) {
                prop.load(in);
              
            } catch(Exception e) {}
        
    }
    
    /**
     * Vendors from the semicolon-separated "vendors" property come first, trimmed and in file
     * order, then each registered driver's metadata name. For "A; B;;C" the file part yields A, B,
     * C because empty tokens are skipped, and a name found in both sources appears twice.
     */
    public static Collection getVendor() {
        Collection result = new ArrayList();
        String toToken = prop.getProperty("vendors");
        if (toToken != null) {
            StringTokenizer st = new StringTokenizer(toToken, ";");
            while(st.hasMoreTokens()) 
                result.add(st.nextToken().trim());
        }
        //add vendors of the registered drivers
        List drivers = JDODriverRegistry.getAllDrivers();
        Iterator iter = drivers.iterator();
        while(iter.hasNext()) {
            DriverConfiguration driver = (DriverConfiguration) iter.next();
            String vendor = driver.getMetadataName();
            if (vendor != null)
                result.add(vendor);
        }
        return result;
    }

    public static String[] getVendorArray() {
        Collection vendors = getVendor();
        // The array is sized to the collection, so toArray fills and returns this same array.
        String[] result = new String[vendors.size()];
        result =(String[])vendors.toArray(result);
        return result;
    }
  
    
    /**
     * If "vendors.<vendor>.keys" exists, its trimmed entries are returned and the driver is not
     * consulted. Only when the property is missing does the method use the extension key set of
     * the driver whose metadata name equals vendor, giving an empty collection if none matches.
     */
    public static Collection getkeys(String vendor) {
        Collection result = new ArrayList();
        String toToken = prop.getProperty("vendors." + formatText(vendor) + ".keys");
        if (toToken != null) {
            StringTokenizer st= new StringTokenizer(toToken, ";");
            while(st.hasMoreTokens()) 
              result.add(st.nextToken().trim());
            return result;
        }
        //check registered drivers
        DriverConfiguration driver = getDriver(vendor);
        if (driver != null) {
            Map exts = driver.getMetadataExtensions();
            result.addAll(exts.keySet());
        }
        return result;

    }

    /**
     * Compares the raw vendor name, not the underscored form used in property keys, and returns
     * the first match in registry order.
     */
    private static DriverConfiguration getDriver(String vendor) {
        List drivers = JDODriverRegistry.getAllDrivers();
        Iterator iter = drivers.iterator();
        while(iter.hasNext()) {
            DriverConfiguration driver = (DriverConfiguration) iter.next();
            String driverVendor = driver.getMetadataName();
            if (vendor.equals(driverVendor))
                return driver; 
        }
        return null;

    }
    public static String[] getKeysArray(String vendor) {
        Collection keys = getkeys(vendor);
        String[] result = new String[keys.size()];
        result =(String[])keys.toArray(result);
        return result;
    }
    
    public static Collection getValues(String vendor, String key) {
        Collection result = new ArrayList();
        // For vendor "My Vendor" and key "fetch size", the property read is
        // vendors.My_Vendor.keys.fetch_size.values.
        String toToken = prop.getProperty("vendors." + formatText(vendor) + ".keys." + formatText(key) + ".values");
        if (toToken != null) {
            StringTokenizer st= new StringTokenizer(toToken, ";");
            while(st.hasMoreTokens()) 
              result.add(st.nextToken().trim());
        }
        //check registered drivers
        DriverConfiguration driver = getDriver(vendor);
        if (driver != null) {
            String values = (String)driver.getMetadataExtensions().get(key);
            if (values != null) {
                // String.split keeps empty inner pieces and does not trim, so "x;;y" adds x, an
                // empty string and y, while the file values above drop empty tokens and are
                // trimmed.
                String[] valuesArray = values.split(";"); 
                for ( int i = 0; i < valuesArray.length; i++ ) {
                    result.add(valuesArray[i]);
                }
            }
        }

        return result;
    }

    public static String[] getValuesArray(String vendor, String key) {
        Collection values = getValues( vendor,  key);
        String[] result = new String[values.size()];
        result =(String[])values.toArray(result);
        return result;
    }

    /**
     * Splits on spaces and joins the words with underscores, so runs of spaces collapse: "a  b c"
     * becomes "a_b_c". Text with no words yields null.
     */
    private static String formatText(String txt) {
        StringTokenizer st = new StringTokenizer(txt," ");
        String result = null;
        while (st.hasMoreTokens()) {
            if (result == null)
                result = st.nextToken();
            else
                result = result + "_" + st.nextToken();
        }
        return result;
    }

}
