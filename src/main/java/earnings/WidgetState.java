package earnings;

/**
 * The loaded data of a dashboard widget, handed to its holder's bind.
 */
public interface WidgetState {
}
