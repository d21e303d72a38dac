/*
 * Wraps a Transformer that PlaceholderLinkSpan calls with the clicked placeholder name.
 */
package app.util;

import app.function.Transformer;

public final class ClickHandler {
    public final Transformer presenter;

    public ClickHandler(Transformer transformer) {
        this.presenter = transformer;
    }
}
