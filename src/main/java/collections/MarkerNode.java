/*
 * Member-free BaseNode subtype; NodeRepository reads a marker property from it.
 */
package collections;

public interface MarkerNode extends BaseNode {}
