/*
 * Shows an application-editing screen. onCreateView inflates a layout, wraps its root, list and
 * loading indicator in a FrameViewBinding, and gives the list an ApplicationAdapter. Once the view
 * exists, two coroutines collect the view model's selectedApplicationFlow and state. Each flow
 * feeds its own ApplicationResultHandler bound to this fragment, built with 0 and 1 respectively.
 */
package app.applications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseFragment
import app.ui.binding.FrameViewBinding
import kotlinx.coroutines.launch
import net.garvotec.android.apps.myandroidearnings.R

class AppEditFragment : BaseFragment(0) {

    val viewModel by viewModels<ApplicationViewModel>()

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FrameViewBinding

    override fun getScreenName() = "App Edit Fragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_app_edit, container, false) as FrameLayout
        return FrameViewBinding(root, root.findViewById<RecyclerView>(R.id.loaded), root.findViewById<FrameLayout>(R.id.loadingIndicator)).also {
            (it.listView as RecyclerView).adapter = ApplicationAdapter(ApplicationHandler(this, 0))
            binding = it
        }.rootFrame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Collecting a state flow never returns, so each flow gets its own coroutine.
            launch {
                // repeatOnLifecycle cancels collection when the view falls below STARTED and
                // starts it again on return, so handlers get no values while the view is stopped.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.selectedApplicationFlow.collect(ApplicationResultHandler(this@AppEditFragment, 0))
                }
            }
            launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect(ApplicationResultHandler(this@AppEditFragment, 1))
                }
            }
        }
    }
}
