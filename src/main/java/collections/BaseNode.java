/*
 * Member-free NodeBase subtype; ExtendedNode and MarkerNode both extend it.
 */
package collections;

public interface BaseNode extends NodeBase {}
