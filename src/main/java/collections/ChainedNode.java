/*
 * Member-free NodeBase subtype; NodeRepository reads start and end properties from it.
 */
package collections;

public interface ChainedNode extends NodeBase {}
