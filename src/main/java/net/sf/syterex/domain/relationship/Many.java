/*
 * Child side of a one-to-many link, holding its One reference.
 */
package net.sf.syterex.domain.relationship;

public interface Many {

  void setOne(One one);
  
  void internalSet(One one);
}
