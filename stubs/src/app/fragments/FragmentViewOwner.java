package app.fragments;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in: androidx.fragment.app.FragmentViewLifecycleOwner (a fragment's view lifecycle), with
 * only initialize and the registry it creates there.
 */
public class FragmentViewOwner implements LifecycleOwner {
    public LifecycleRegistry registry;

    public void initialize() {
        if (registry == null) {
            registry = new LifecycleRegistry(this);
        }
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        initialize();
        return registry;
    }
}
