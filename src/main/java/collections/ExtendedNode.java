/*
 * Member-free BaseNode subtype; some NodeRepository methods accept only this type.
 */
package collections;

public interface ExtendedNode extends BaseNode {}
