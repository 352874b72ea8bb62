/*
 * Keeps a one-to-many link consistent on both sides; add and remove go through Many.setOne, and
 * setOne below moves the Many between One collections.
 */
package net.sf.syterex.domain.relationship;

import java.util.Collection;

public class EntityOneToManyBidirectionalRelationshipHandler<O extends One, M extends Many> {

  public void add(M many, O one) {
    many.setOne(one);
  }
  
  public void remove(M many) {
    many.setOne(null);
  }
  public void internalAdd(M many, Collection<M> collection) {
    collection.add(many);
  }
  public void internalRemove(M many, Collection<M> collection) {
    collection.remove(many);
  }
  /**
   * A null oneToSet detaches the many; a null currentOne skips the removal step.
   */
  public void setOne(O oneToSet, O currentOne, M many) {
    if (currentOne != null) {
      currentOne.internalRemove(many);
    }
    many.internalSet(oneToSet);
    if (oneToSet != null) {
      oneToSet.internalAdd(many);
    }
  }
}
