/*
 * Checks that EntityOneToManyBidirectionalRelationshipHandler keeps both sides of a parent-child
 * link in step. Parent and Child hold no logic of their own: Parent's internal add and remove pass
 * its children set to the shared HANDLER. Child.setOne hands HANDLER the new parent, its current
 * parent and itself, and internalSet only stores the field. The tests call add and remove on the
 * handler and inspect both fields directly.
 */
package net.sf.syterex.domain.relationship;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class EntityOneToManyBidirectionalRelationshipHandlerTest {

  private static final EntityOneToManyBidirectionalRelationshipHandler<Parent, Child> HANDLER =
    new EntityOneToManyBidirectionalRelationshipHandler<Parent, Child>();

  /** A caller's parent entity. */
  private static class Parent implements One {
    private final Set<Child> children = new HashSet<Child>();

    public void internalRemove(Many many) {
      HANDLER.internalRemove((Child) many, children);
    }

    public void internalAdd(Many many) {
      HANDLER.internalAdd((Child) many, children);
    }
  }

  /** A caller's child entity. */
  private static class Child implements Many {
    private Parent parent;

    public void setOne(One one) {
      HANDLER.setOne((Parent) one, parent, this);
    }

    public void internalSet(One one) {
      parent = (Parent) one;
    }
  }

  @Test
  public void addingSetsTheParentAndFillsItsCollection() {
    Parent parent = new Parent();
    Child child = new Child();
    HANDLER.add(child, parent);
    assertSame(parent, child.parent);
    assertTrue(parent.children.contains(child));
  }

  @Test
  public void movingToAnotherParentTakesTheChildOutOfTheFirst() {
    Parent first = new Parent();
    Parent second = new Parent();
    Child child = new Child();
    HANDLER.add(child, first);
    // Re-adding to a second parent must also drop the child from the first parent's set, so first
    // ends up empty while the child points at second.
    HANDLER.add(child, second);
    assertSame(second, child.parent);
    assertTrue(first.children.isEmpty());
    assertTrue(second.children.contains(child));
  }

  @Test
  public void removingDetachesTheChild() {
    Parent parent = new Parent();
    Child child = new Child();
    HANDLER.add(child, parent);
    // Removal is expected to clear the child's parent and take it out of the parent's set, so
    // neither side still refers to the other.
    HANDLER.remove(child);
    assertNull(child.parent);
    assertTrue(parent.children.isEmpty());
  }
}
