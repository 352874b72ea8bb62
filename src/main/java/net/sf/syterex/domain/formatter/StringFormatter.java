/*
 * Turns a string, or an object's text form, into formatted text.
 */
package net.sf.syterex.domain.formatter;

public interface StringFormatter {
  String format(String original);
  String format(Object original);
}
