package app.applications;

/**
 * What the apps edit screen shows: LoadingState while the applications load, then LoadedState.
 */
public abstract class ApplicationState {
}
