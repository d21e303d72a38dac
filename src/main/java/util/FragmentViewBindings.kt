package util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragment's view binding, made by [bind] from the fragment's view the first time it is read
 * while the view exists, and dropped when the view is destroyed.
 */
fun <T> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // The binding is cached, so there is one bind per view until that view is destroyed.
            binding?.let { return it }
            // Both calls throw when the fragment has no view, so read this only while the view
            // exists.
            val viewOwner = thisRef.viewLifecycleOwner
            val made = bind(thisRef.requireView())
            // This is tied to the view's lifecycle, not the fragment's, so a fragment that gets a
            // new view binds it afresh.
            viewOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
            binding = made
            return made
        }
    }
