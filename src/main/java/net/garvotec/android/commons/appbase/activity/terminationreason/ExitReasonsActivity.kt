/*
 * Screen that lists this app's historical process exit records from ActivityManager in a vertical
 * list with dividers. The records are fetched once in onCreate. The same list is handed both to
 * ExitReasonsAdapter, which displays it, and to the ExitReasonsClickListener on the OK button, so
 * both work on one snapshot.
 */
package net.garvotec.android.commons.appbase.activity.terminationreason

import adapters.ExitReasonsAdapter
import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import base.Widget
import listeners.ExitReasonsClickListener
import net.garvotec.android.commons.appbase.R
import net.garvotec.android.commons.appbase.databinding.ActivityProcessExitListBinding

/**
 * getHistoricalProcessExitReasons exists only from API 30, so this screen must only be started on
 * such devices.
 */
@TargetApi(30)
class ExitReasonsActivity : Widget(enableBackButton = true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.process_exit_reasons_activity_title))
        val binding = ActivityProcessExitListBinding.inflate(layoutInflater)
        val btnOk = binding.processExitReasonsBtnOk
        val recyclerView = binding.processExitReasonsRecyclerview
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null package means the caller's own package, pid 0 matches every process, and maxNum 0
        // returns all records the system keeps.
        val historicalProcessExitReasons =
            activityManager.getHistoricalProcessExitReasons(null, 0, 0)
        // Layout manager, adapter and divider are all set before setContentView, so the list is
        // complete when it first appears.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = ExitReasonsAdapter(historicalProcessExitReasons)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
        btnOk.setOnClickListener(ExitReasonsClickListener(this, historicalProcessExitReasons))
        setContentView(binding.root)
    }
}

private const val DEFAULT_VALUE = 0
