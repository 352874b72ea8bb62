/*
 * Checks that ApacheCommonsToStringFormatter breaks a one-line toString-style string into indented
 * lines, and that a non-string argument is formatted through its toString.
 */
package net.sf.syterex.domain.formatter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApacheCommonsToStringFormatterTest {

  private final StringFormatter formatter = new ApacheCommonsToStringFormatter();

  @Test
  public void breaksLinesAroundBracesAndBrackets() {
    assertEquals("A[\n  x={\n  a=1  },\ny=[\n  b],\n  z=2]\n", formatter.format("A[x={a=1},y=[b],z=2]"));
  }

  @Test
  public void formatsAnObjectsToString() {
    Object value = new Object() {
      @Override
      public String toString() {
        return "B[c=1]";
      }
    };
    assertEquals("B[\n  c=1]\n", formatter.format(value));
  }
}
