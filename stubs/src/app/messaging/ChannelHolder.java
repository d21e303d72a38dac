package app.messaging;

/**
 * Stand-in: androidx.datastore.core.SimpleActor, which owns the message queue channel that its
 * completion handler closes and drains; only the channel field.
 */
public class ChannelHolder {
    public Object channel;

    public ChannelHolder(Object channel) {
        this.channel = channel;
    }
}
