package app.fragments;

/**
 * Stand-in: androidx.fragment.app.Fragment as FragmentNavigator reads it (its tag and its view
 * lifecycle owner), with only those members.
 */
public class HostedFragment {
    public String tag;
    public FragmentViewOwner viewOwner;

    public FragmentViewOwner getViewOwner() {
        // Gives null when no view owner is set here, where androidx Fragment throws
        // IllegalStateException instead.
        return viewOwner;
    }
}
