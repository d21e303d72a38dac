/*
 * Declares no methods of its own and only inherits onComplete from BaseCallback.
 */
package app.callback;

public interface ResultCallback extends BaseCallback {
}
