package app.billing.details

import kotlinx.coroutines.flow.FlowCollector
import prefs.PreferenceSnapshot
import settings.Setting
import settings.SettingKeys
import specs.Spec

/**
 * Collector shared by two flows; [kind] selects what is done with each value.
 */
class CollectorAdapter(
    private val target: Any?,
    private val kind: Int,
    private val extra: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kind 0 expects a DetailsState value and a DetailsSource target with a Spec extra; any
        // other kind expects a PreferenceSnapshot and a Setting collector.
        when (kind) {
            0 -> {
                // A value of another type throws ClassCastException here.
                val state = value as DetailsState
                (target as DetailsSource).onChanged(extra as Spec, state)
            }
            else -> {
                // Maps the stored preference to a setting and passes it downstream
                val downstream = target as FlowCollector<Setting>
                val preferences = value as PreferenceSnapshot
                downstream.emit(Setting(preferences.get(SettingKeys.KEY)))
            }
        }
    }
}
