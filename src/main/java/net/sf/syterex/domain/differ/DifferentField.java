package net.sf.syterex.domain.differ;

/**
 * A field whose values differ between the two objects that ObjectDiffer compared.
 */
public class DifferentField {

  private final String fieldName;

  private final Object firstField;

  private final Object secondField;

  /**
   * Constructor.
   *
   * @param fieldName The field name of the different field.
   * @param firstField The value of the field on the first object that was compared.
   * @param secondField The value of the field on the second object that was compared.
   */
  public DifferentField(String fieldName, Object firstField, Object secondField) {
    this.fieldName = fieldName;
    this.firstField = firstField;
    this.secondField = secondField;
  }

  /**
   * Get the field name.
   *
   * @return The field name of the different field.
   */
  public String getFieldName() {
    return fieldName;
  }

  /**
   * Get the value on the first object.
   *
   * @return The value of the field on the first object that was compared.
   */
  public Object getFirstField() {
    return firstField;
  }

  /**
   * Get the value on the second object.
   *
   * @return The value of the field on the second object that was compared.
   */
  public Object getSecondField() {
    return secondField;
  }
}
