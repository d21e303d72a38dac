/*
 * Adds an integer progress hook alongside the inherited onComplete.
 */
package app.callback;

public interface ProgressCallback extends BaseCallback {
    void onProgress(int progress);
}
