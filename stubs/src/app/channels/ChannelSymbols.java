package app.channels;

/**
 * Stand-in: kotlinx.coroutines.channels' internal symbol constants (an internal Symbol object of
 * the channel code), with only the EMPTY marker that app.earnings.ApprovalTimeAction compares against.
 */
public final class ChannelSymbols {
    /**
     * A fresh object, so only this very instance matches; kotlinx's own EMPTY symbol never does.
     */
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "EMPTY";
        }
    };

    private ChannelSymbols() {
    }
}
