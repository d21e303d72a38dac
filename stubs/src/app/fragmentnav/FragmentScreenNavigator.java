package app.fragmentnav;

import app.function.Transformer;

import java.util.ArrayList;

/**
 * Stand-in: androidx.navigation.fragment.FragmentNavigator, with only the pending operations
 * (pairs of fragment tag and pop flag) and the factory of the fragment view observers.
 */
public class FragmentScreenNavigator {
    public final ArrayList pendingOperations = new ArrayList();
    public Transformer observerFactory;
}
