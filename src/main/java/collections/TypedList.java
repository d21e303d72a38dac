/*
 * ArrayList used as a NodeCollection whose lookup and removal methods return early when the
 * argument is not an Attribute.
 */
package collections;

import java.util.ArrayList;

import app.attributes.Attribute;

public final class TypedList extends ArrayList implements NodeCollection {
  public TypedList(int i) {
    super(i);
  }

  @Override
  public final boolean contains(Object obj) {
    // A non-null argument that is not an Attribute can never match, so this returns false without
    // a scan; null still goes to ArrayList, which searches for null elements. indexOf and
    // lastIndexOf return -1 the same way.
    if (obj != null && !(obj instanceof Attribute)) {
      return false;
    }
    return super.contains((Attribute) obj);
  }

  @Override
  public final int indexOf(Object obj) {
    if (obj != null && !(obj instanceof Attribute)) {
      return -1;
    }
    return super.indexOf((Attribute) obj);
  }

  @Override
  public final int lastIndexOf(Object obj) {
    if (obj != null && !(obj instanceof Attribute)) {
      return -1;
    }
    return super.lastIndexOf((Attribute) obj);
  }

  @Override
  public final boolean remove(Object obj) {
    if (obj != null && !(obj instanceof Attribute)) {
      return false;
    }
    return super.remove((Attribute) obj);
  }
}
