/*
 * Names a Supplier as an action callback; it adds no members.
 */
package app.lazy;

import app.function.Supplier;

public interface ActionCallback extends Supplier {}
