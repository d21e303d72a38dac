package app.channels;

import app.function.Transformer;

/**
 * Stand-in: a kotlinx.coroutines channel holding its undelivered-element handler
 * (BufferedChannel.onUndeliveredElement), with only that field.
 */
public class HandlerChannel {
    public final Transformer handler;

    public HandlerChannel(Transformer handler) {
        this.handler = handler;
    }
}
