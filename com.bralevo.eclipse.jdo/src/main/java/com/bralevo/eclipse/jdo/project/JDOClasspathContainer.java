package com.bralevo.eclipse.jdo.project;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;

/**
 * Classpath container over a fixed array of entries, with its tag serving as the description.
 */
public class JDOClasspathContainer implements IClasspathContainer {
  
  IClasspathEntry[] entries;
  String containerTag;
    
  public JDOClasspathContainer(IClasspathEntry[] entries, String containerTag) {
    super();
    this.entries = entries;
    this.containerTag = containerTag;
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.jdt.core.IClasspathContainer#getClasspathEntries()
   */
  public IClasspathEntry[] getClasspathEntries() {
    return entries;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jdt.core.IClasspathContainer#getDescription()
   */
  public String getDescription() {
    return containerTag;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jdt.core.IClasspathContainer#getKind()
   */
  public int getKind() {
    return K_APPLICATION;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jdt.core.IClasspathContainer#getPath()
   */
  public IPath getPath() {
    // Path encodes the tag and every entry path, with ':' replaced by '@'
    StringBuffer buffer = new StringBuffer("com.bralevo.eclipse.jdo.JDO_CONTAINER");
    // Example: tag "lib" with entries "C:/a.jar" and "/p/b.jar" gives
    // "com.bralevo.eclipse.jdo.JDO_CONTAINER/lib=C@/a.jar&/p/b.jar&".
    buffer.append("/");
    buffer.append(containerTag);
    buffer.append("=");
    for (int i=0;i<entries.length;i++){
      String encoded = entries[i].getPath().toString();
      // Every entry, including the last, ends with '&', and ':' is swapped for '@' so that a drive
      // separator cannot stand in the built path.
      encoded = encoded.replace(':','@');
      buffer.append(encoded);
      buffer.append("&");
    }
    return new Path(buffer.toString());
  }
  
}
