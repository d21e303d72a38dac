/*
 * Names a Transformer as a value callback; it adds no members.
 */
package app.lazy;

import app.function.Transformer;

public interface ValueCallback extends Transformer {}
