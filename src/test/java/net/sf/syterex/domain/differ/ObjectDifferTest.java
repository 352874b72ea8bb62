/*
 * Exercises ObjectDiffer on a two-field Person. It checks that diff returns one DifferentField per
 * unequal field and treats nulls on both sides as equal. It also checks that field names passed as
 * trailing arguments are skipped, that equality goes through the FieldComparer that is set, and
 * that only the fields a subclass returns from getFieldsToProcess are compared.
 */
package net.sf.syterex.domain.differ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class ObjectDifferTest {

  private static class Person {
    private String name;
    private Integer age;

    Person(String name, Integer age) {
      this.name = name;
      this.age = age;
    }
  }

  @Test
  public void reportsEachDifferentField() {
    List<DifferentField> result = new ObjectDiffer().diff(new Person("Ann", 30), new Person("Bob", 30));
    assertEquals(1, result.size());
    assertEquals("name", result.get(0).getFieldName());
    assertEquals("Ann", result.get(0).getFirstField());
    assertEquals("Bob", result.get(0).getSecondField());
  }

  @Test
  public void handlesNullsOnEitherSide() {
    ObjectDiffer differ = new ObjectDiffer();
    assertTrue(differ.diff(new Person(null, null), new Person(null, null)).isEmpty());
    // A null name against "Bob" and 30 against a null age each count as a difference, giving two
    // results.
    assertEquals(2, differ.diff(new Person(null, 30), new Person("Bob", null)).size());
  }

  @Test
  public void skipsExcludedFields() {
    assertTrue(new ObjectDiffer().diff(new Person("Ann", 30), new Person("Bob", 31), "name", "age")
        .isEmpty());
  }

  @Test
  public void usesTheFieldComparerThatIsSet() {
    ObjectDiffer differ = new ObjectDiffer();
    // This comparer reports inequality only when the first value is "Ann", so identical names
    // still count as different while age 30 against 30 stays equal, leaving one result.
    differ.setFieldComparer(new FieldComparer() {
      public boolean isEqual(Object firstField, Object secondField) {
        return firstField == null || !firstField.equals("Ann");
      }
    });
    List<DifferentField> result = differ.diff(new Person("Ann", 30), new Person("Ann", 30));
    assertEquals(1, result.size());
    assertEquals("name", result.get(0).getFieldName());
  }

  @Test
  public void aSubclassChoosesTheFieldsToProcess() throws Exception {
    final Field age = Person.class.getDeclaredField("age");
    // Only age is processed, so the differing names are never compared and the result is empty.
    ObjectDiffer differ = new ObjectDiffer() {
      @Override
      protected Field[] getFieldsToProcess(Object firstObject) {
        return new Field[] { age };
      }
    };
    assertTrue(differ.diff(new Person("Ann", 30), new Person("Bob", 30)).isEmpty());
  }
}
