package earnings;

/**
 * A dashboard widget: what it shows and how it binds its loaded data.
 */
public interface WidgetHolder {
}
