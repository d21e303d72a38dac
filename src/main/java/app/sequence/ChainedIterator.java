/*
 * Walks a LinkedMap from its header through the inherited nextNode and yields either the nodes or
 * their values.
 */
package app.sequence;

public final class ChainedIterator extends LinkedMapIterator {
    public final int mode;

    public ChainedIterator(LinkedMap seq) {
        super(seq.header);
        mode = 0;
    }

    /**
     * The variant value is never read, so any value picks value mode.
     */
    public ChainedIterator(LinkedMap seq, int variant) {
        super(seq.header);
        mode = 1;
    }

    // Mode 0 yields the node itself, mode 1 yields the node's value.
    @Override
    public final Object next() {
        return switch (mode) {
            case 0 -> nextNode();
            default -> nextNode().value;
        };
    }
}
