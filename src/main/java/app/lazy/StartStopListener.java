/*
 * Callback interface with two no-argument hooks, onStart and onStop.
 */
package app.lazy;

public interface StartStopListener {
    void onStart();

    void onStop();
}
