package app.navigation;

/** Stand-in: androidx.navigation.NavOptions; only passed on to Navigator.navigate. */
public class NavigationOptions {
}
