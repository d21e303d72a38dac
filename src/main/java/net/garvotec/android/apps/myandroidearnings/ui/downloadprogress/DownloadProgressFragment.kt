/*
 * Shows a list of download progress entries. onViewCreated creates a DownloadProgressAdapter,
 * attaches it to the recycler view, and feeds it DownloadProgressViewModel's list through
 * BindRecyclerAdapterLambda, observed with the view lifecycle.
 */
package net.garvotec.android.apps.myandroidearnings.ui.downloadprogress

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import base.BindRecyclerAdapterLambda
import downloadprogress.DownloadProgressAdapter
import downloadprogress.DownloadProgressViewModel
import listsetup.applyDefaultSetup
import app.ui.binding.RecyclerViewBinding as FragmentDownloadProgressBinding
import util.viewBinding
import viewmodels.ViewModelLookup

class DownloadProgressFragment : BaseFragment(2131492943) {
	/**
	 * Assigned before the list observer is registered, so every emission finds an adapter in
	 * place.
	 */
	lateinit var recyclerViewAdapter: DownloadProgressAdapter
	private val binding by viewBinding(FragmentDownloadProgressBinding::bind)

	override fun getScreenName(): String {
		return "Download progress info fragment"
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		recyclerViewAdapter = DownloadProgressAdapter(requireContext())
		val list = binding.recyclerView
		list.adapter = recyclerViewAdapter
		list.applyDefaultSetup()

		val viewModel = ViewModelLookup.ofFragment(this, DownloadProgressViewModel::class.java, null)
		// Observing with viewLifecycleOwner removes the observer when the view is destroyed.
		viewModel.list.observe(viewLifecycleOwner, BindRecyclerAdapterLambda(this))

		requireActivity().title = getString(2131951825)
	}
}
