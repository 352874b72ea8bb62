/*
 * Checks that PomProperties reads the version key from a properties stream, falls back to
 * DEFAULT_VERSION when the key is absent or the stream throws, and rejects a null stream with
 * IllegalArgumentException.
 */
package net.sf.syterex.domain;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class PomPropertiesTest {

  private static InputStream stream(String text) {
    return new ByteArrayInputStream(text.getBytes());
  }

  @Test
  public void readsTheVersion() {
    assertEquals("1.2.3", new PomProperties(stream("groupId=g\nversion=1.2.3\n")).getVersion());
  }

  @Test
  public void keepsTheDefaultWhenTheKeyIsMissingOrReadingFails() {
    assertEquals(PomProperties.DEFAULT_VERSION, new PomProperties(stream("groupId=g")).getVersion());
    // Every read throws, so the constructor must absorb the IOException rather than propagate it,
    // leaving the default version.
    InputStream failing = new InputStream() {
      @Override
      public int read() throws IOException {
        throw new IOException("read failed");
      }
    };
    assertEquals(PomProperties.DEFAULT_VERSION, new PomProperties(failing).getVersion());
  }

  @Test(expected = IllegalArgumentException.class)
  public void refusesANullStream() {
    new PomProperties(null);
  }
}
