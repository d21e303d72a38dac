/*
 * One shared instance marks the state before any list arrives.
 */
package app.applications;

public final class LoadingState extends ApplicationState {
    public static final LoadingState INSTANCE = new LoadingState();
}
