package app.channels;

/**
 * Stand-in: kotlinx.coroutines.channels' closed-channel token (ChannelResult.Closed), the value a
 * poll of a closed channel gives; only its type is checked.
 */
public class ClosedResult {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }
}
