/*
 * Contract for deciding whether two field values count as equal.
 */
package net.sf.syterex.domain.differ;

public interface FieldComparer {

  boolean isEqual(Object firstField, Object secondField);
  
}
