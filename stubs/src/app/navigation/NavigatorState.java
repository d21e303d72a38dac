package app.navigation;

/** Stand-in: androidx.navigation.NavigatorState of a NavController, with only its controller. */
public class NavigatorState {
    public final NavigationController controller;

    public NavigatorState(NavigationController controller) {
        this.controller = controller;
    }
}
