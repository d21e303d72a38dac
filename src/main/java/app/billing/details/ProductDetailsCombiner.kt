package app.billing.details

import kotlinx.coroutines.flow.distinctUntilChanged
import merge.MergedFlow
import specs.Spec

/**
 * Tracks the controllers that apply to [spec] and passes each distinct combined state to [filter].
 */
internal suspend fun ProductDetailsHolder.combineProductDetails(spec: Spec, filter: DetailsSource) {
    // Only controllers whose matches accepts the spec contribute a flow.
    val flows = controllers
        .filter { it.matches(spec) }
        .map { it.track() }

    // Identical consecutive combined states are dropped before reaching the filter.
    MergedFlow(1, flows.toList().toTypedArray())
        .distinctUntilChanged()
        .collect(CollectorAdapter(filter, 0, spec))
}
