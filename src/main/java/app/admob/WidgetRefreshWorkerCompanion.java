/*
 * Declares an empty final class with no members or behaviour.
 */
package app.admob;

public final class WidgetRefreshWorkerCompanion {
}
