/*
 * Reads a version value from a Java properties stream, falling back to a fixed placeholder when
 * the key is absent or loading fails.
 */
package net.sf.syterex.domain;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PomProperties {

  private final Logger LOG = LoggerFactory.getLogger(PomProperties.class);
  
  private static final String MAVEN_VERSION_PROPERTY = "version";
  public static final String DEFAULT_VERSION = "(not set)";
  
  /**
   * Keeps the placeholder until loadMavenProperties replaces it, so an object built with the
   * no-argument constructor reports "(not set)".
   */
  private String version = DEFAULT_VERSION;

  public PomProperties() {}
  public PomProperties(InputStream in) { loadMavenProperties(in); }

  protected void loadMavenProperties(InputStream in) {
    if (in == null) {
      throw new IllegalArgumentException("InputStream argument is null");
    }
    
    Properties properties = new Properties();
    try {
      properties.load(in);
    }
    catch (IOException e) {
      String msg = "loadMavenProperties: Error loading Maven properties. in='{}'.  Using defaults.";
      LOG.error(msg, in, e);
    } 
    // Runs even after an IOException, so a failed or partial load yields whatever keys were read,
    // otherwise the default.
    version = properties.getProperty(MAVEN_VERSION_PROPERTY, DEFAULT_VERSION);
  }
  
  /**
   * @return the object representation as a String
   */
  public String toString() {
      return ToStringBuilder.reflectionToString(this);
  }

  public String getVersion() {
    return version;
  }
}
