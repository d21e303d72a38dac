/*
 * Shows the value returned by DeviceIds.userId and wires the settings and refresh buttons to click
 * listeners. The value is read once in onCreate, and the same string goes both to the screen and
 * to the settings listener.
 */
package net.garvotec.android.commons.appbase.activity

import base.Widget
import android.os.Bundle
import app.clicks.ClickHandler
import device.DeviceIds
import listeners.ActionClickListener
import net.garvotec.android.commons.appbase.databinding.ActivityLiveBinding

class LiVeActivity : Widget() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            ActivityLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val appliedFilters = DeviceIds.userId(this)
        binding.filtersValue.text = appliedFilters
        // The listeners receive fixed numeric arguments and this activity as context; the settings
        // one also gets the displayed value.
        binding.settings.setOnClickListener(
            ActionClickListener(this, 7, appliedFilters)
        )
        binding.refresh.setOnClickListener(
            ClickHandler(
                4, this
            )
        )
    }
}
