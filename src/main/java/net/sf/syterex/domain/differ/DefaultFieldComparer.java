/*
 * Null-tolerant equality check: two nulls match, otherwise the first value's equals decides.
 */
package net.sf.syterex.domain.differ;

public class DefaultFieldComparer implements FieldComparer {

  public boolean isEqual(Object firstField, Object secondField) {
    boolean isEqual = false;

    // Check null
    if (firstField == null) {
      // A null first field equals only a null second field.
      if (secondField == null) {
        isEqual = true;
      }
    }
    else {
      isEqual = firstField.equals(secondField);
    }
    return isEqual;
  }
}
