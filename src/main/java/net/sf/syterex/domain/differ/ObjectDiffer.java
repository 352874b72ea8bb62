package net.sf.syterex.domain.differ;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compares two objects field by field through reflection. Only fields declared directly on the
 * first object's class are read, not inherited ones.
 */
public class ObjectDiffer {

  private final Logger log = LoggerFactory.getLogger(ObjectDiffer.class);

  private FieldComparer fieldComparer = new DefaultFieldComparer();

  /**
   * Method to diff 2 objects.
   *
   * This compares fields using the equals method on the objects.
   *
   * @param firstObject The first object to be compared.
   * @param secondObject The second object to be compared.
   *
   * @return A list of the fields that are not equal. 
   *       If the 2 objects are equal, this list will be empty, it will not be null.
   */
  public List<DifferentField> diff(Object firstObject, Object secondObject, 
                             String... excludedFields) {

    List<DifferentField> differentFields = new ArrayList<DifferentField>();

    // A null firstObject throws NullPointerException here. secondObject must be an instance of the
    // class declaring these fields, or Field.get throws an IllegalArgumentException that is not
    // caught.
    Field[] fields = getFieldsToProcess(firstObject);
    log.debug("diff: number of fields on firstObject={}", fields.length);
    if (fields.length == 0) {
      log.warn("The first object has no fields.");
    }
    // This must run before processField so that private fields can be read.
    AccessibleObject.setAccessible(fields, true);

    // Check all of the fields
    Collection<String> excludedFieldsCollection = Arrays.asList(excludedFields);
    for (Field field : fields) {
      if (!excludedFieldsCollection.contains(field.getName())) {
        processField(field, firstObject, secondObject, differentFields);
      }
    }

    // The order follows getDeclaredFields, which guarantees no particular order.
    return differentFields;
  }

  /**
   * Method to get the fields to process. This is called from the diff method.
   *
   * It is recommended that subclasses override this method if needed.
   * Frameworks such as Hibernate add fields to the classes (e.g. $$). 
   * So, for Hibernate, it would be necessary to override this method
   * (e.g. filter out the $$ fields).
   *
   * @param firstObject The object to have fields returned.
   *
   * @return The list of fields that should be processed.
   */
  protected Field[] getFieldsToProcess(Object firstObject) {
    // Override hook. Every field returned must be readable on both objects.
    return firstObject.getClass().getDeclaredFields();
  }

  /**
   * Method to process a single field in two different objects. 
   * This is called by the diff method.
   *
   * @param field The field to be processed (in the two objects).
   * @param firstObject The first object to be compared.
   * @param secondObject The second object to be compared.
   * @param differentFields The list of different fields to have the results of comparing the fields added to.
   */
  protected void processField(Field field, Object firstObject, Object secondObject,
                              List<DifferentField> differentFields) {
    String fieldName = field.getName();
    log.debug("processField: fieldName={}", fieldName);
    try {
      Object firstField = field.get(firstObject);
      Object secondField = field.get(secondObject);
      log.debug("processField: firstField={}", firstField);
      log.debug("processField: secondField={}", secondField);

      // Comparison goes through compareFields, so the current FieldComparer or a subclass decides
      // what counts as different.
      if (!compareFields(firstField, secondField)) {
        addDifferentField(fieldName, firstField, secondField, differentFields);
      }
    }
    catch (IllegalAccessException e) {
      // shouldn't happen since we set the fields accessible earlier
      handleIllegalAccessException(fieldName, firstObject, secondObject, e);
    }
  }

  /**
   * Method to compare two fields.  
   *
   * Note: This handles if either field is null
   * (by checking for nulls before calling equals).
   *
   * @param firstField The first field to be compared.
   * @param secondField The second field to be compared.
   *
   * @return True if the fields are equal.  False if they differ.
   */
  protected boolean compareFields(Object firstField, Object secondField) {
    return fieldComparer.isEqual(firstField, secondField);
  }

  /**
   * Method to create and add a DifferentField object to the list of different fields.
   *
   * @param fieldName The field name of the different field.
   * @param firstField The value of the field on the first object that was compared.
   * @param secondField The value of the field on the second object that was compared.
   * @param differentFields The list of different fields to have the result of the 
   *      comparison added to if it was different.
   */
  protected void addDifferentField(String fieldName, Object firstField, Object secondField, 
                                   List<DifferentField> differentFields) {
    DifferentField differentField =
      new DifferentField(fieldName, firstField, secondField);
    differentFields.add(differentField);
  }

  /**
   * Method to handle a IllegalAccessException.
   *
   * Default behavior is to log the error and throw a RuntimeException.
   *
   * This method is a quasi-runtime exception. It shouldn't happen since the fields are set 
   * to accessible, in the diff method.  If it does, log the error 
   * (to make it very obvious) and throw a RuntimeException.
   *
   * @param fieldName The name of the field.
   * @param firstObject The first object to be compared.
   * @param secondObject The second object to be compared.
   * @param e The exception that was originally thrown.
   */
  protected void handleIllegalAccessException(String fieldName, Object firstObject,
                                              Object secondObject, IllegalAccessException e) {
    String msg = "Error getting field value: field={}, firstObject={}, secondObject={}";
    Object[] args = { fieldName, firstObject, secondObject, e };
    // The three placeholders take the first three values. The exception at the end of the array is
    // logged as the throwable.
    log.error(msg, args);
    // Throwing aborts the whole diff, so differences already collected are lost.
    throw new RuntimeException(e);
  }

  /**
   * Get the FieldComparer.  The default value is the DefaultFieldComparer.
   *
   * @return The FieldComparer.
   */
  public FieldComparer getFieldComparer() {
    return fieldComparer;
  }

  /**
   * Set the FieldComparer.  
   *
   * @param fieldComparer The fieldComparer to use for comparing the fields.
   */
  public void setFieldComparer(FieldComparer fieldComparer) {
    // A null comparer makes the first non-excluded field throw NullPointerException.
    this.fieldComparer = fieldComparer;
  }
  
}
