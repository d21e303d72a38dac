package app.channels;

/**
 * Stand-in: kotlinx.coroutines.channels.Channel as the older API called it (close and poll, now
 * close and tryReceive().getOrNull()), with only those two members.
 */
public interface MessageChannel {
    boolean close(Throwable cause);

    /** The next queued element, or null (or a ClosedResult) when there is none. */
    Object poll();
}
