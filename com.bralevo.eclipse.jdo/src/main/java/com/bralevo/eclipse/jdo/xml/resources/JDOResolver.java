/*
 * Resolves any system id ending in jdo.dtd to the copy at javax/jdo/jdo.dtd on this class's class
 * loader.
 */
package com.bralevo.eclipse.jdo.xml.resources;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class JDOResolver implements EntityResolver {
  public InputSource resolveEntity(String publicId, String systemId) {
    if(systemId.endsWith("jdo.dtd")) {
      InputStream inputStream = getClass().getClassLoader()
        .getResourceAsStream("javax/jdo/jdo.dtd");
      if(inputStream != null) {
        return new InputSource(new InputStreamReader(inputStream));
      }
    }

    // Null lets the parser resolve the entity itself, also when that copy is missing.
    return null;
  }
}
