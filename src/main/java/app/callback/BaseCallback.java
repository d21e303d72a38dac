/*
 * Declares onComplete, the completion hook the three callback interfaces here extend.
 */
package app.callback;

public interface BaseCallback {
    void onComplete();
}
