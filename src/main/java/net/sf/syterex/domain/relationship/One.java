/*
 * Parent side of a one-to-many link, keeping its Many members.
 */
package net.sf.syterex.domain.relationship;

public interface One {

  void internalRemove(Many many);
  
  void internalAdd(Many many);
}
