/*
 * Parses an extension configuration stream with DOM into a VendorConfig whose map holds one entry
 * per section name, each mapping extension keys to MainExtensions. inportVendorConfig walks the
 * sections, childElements picks direct child elements by tag name, and readExtension recurses
 * through nested extensions depth first.
 */
package com.bralevo.eclipse.jdo.ui.treeview.vendor;

import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.MainExtension;
import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.SubExtension;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the vendor extension descriptions of a driver's extensionConfig file:
 *
 * <pre>
 * &lt;vendor name="acme"&gt;
 *   &lt;class&gt;
 *     &lt;extension key="cache" values="true,false" info="Caches the instances"&gt;
 *       &lt;extension key="size" type="String"/&gt;
 *     &lt;/extension&gt;
 *   &lt;/class&gt;
 * &lt;/vendor&gt;
 * </pre>
 *
 * The sections are package, class, property, collection, map and array. An extension with
 * "values" takes one of them; otherwise its "type" (String by default) says what it holds.
 */
public class ImportVendorConfig {

	private static final String[] SECTIONS = { "package", "class", "property", "collection", "map", "array" };

	public static VendorConfig inportVendorConfig(InputStream inputStream) throws IOException {
		Element root;
		try {
			// Parse errors other than I/O ones are wrapped in IOException, so callers catch a
			// single type; the finally block closes the stream whether parsing succeeds or fails.
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream).getDocumentElement();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e.getMessage(), e);
		} finally {
			inputStream.close();
		}
		String vendorName = root.getAttribute("name");
		Map extensionsMap = new HashMap();
		VendorConfig vendorConfig = new VendorConfig(extensionsMap, vendorName);
		for (int i = 0; i < SECTIONS.length; i++) {
			// Every one of the six sections gets a map, even one the file omits, so getting any of
			// these names from the map yields a map.
			Map section = new HashMap();
			extensionsMap.put(SECTIONS[i], section);
			List sectionElements = childElements(root, SECTIONS[i]);
			// Repeated section elements merge into one map, and a key that appears twice keeps the
			// extension read last.
			for (int s = 0; s < sectionElements.size(); s++) {
				List extensions = childElements((Element) sectionElements.get(s), "extension");
				for (int e = 0; e < extensions.size(); e++) {
					SubExtension item = readExtension((Element) extensions.get(e), vendorName);
					section.put(item.getKey(), new MainExtension(item.getKey(), vendorName, item));
				}
			}
		}
		return vendorConfig;
	}

	private static SubExtension readExtension(Element element, String vendorName) {
		List children = childElements(element, "extension");
		SubExtension[] subLevel = new SubExtension[children.size()];
		// Children are built before their parent so that the SubExtension constructor receives the
		// complete sub-level array.
		for (int i = 0; i < subLevel.length; i++) {
			subLevel[i] = readExtension((Element) children.get(i), vendorName);
		}
		String key = element.getAttribute("key");
		String info = element.hasAttribute("info") ? element.getAttribute("info") : null;
		if (element.hasAttribute("values")) {
			// The pattern drops blanks around each comma: "true , false" gives "true" and "false".
			String[] values = element.getAttribute("values").split("\\s*,\\s*");
			return new SubExtension(key, values, subLevel, null, vendorName, info);
		}
		String type = element.hasAttribute("type") ? element.getAttribute("type") : "String";
		return new SubExtension(key, type, subLevel, vendorName, info);
	}

	private static List childElements(Element parent, String name) {
		List result = new ArrayList();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			// Only direct children match, so an extension nested under another is never read as a
			// top-level one of its section.
			if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(name)) {
				result.add(node);
			}
		}
		return result;
	}
}
