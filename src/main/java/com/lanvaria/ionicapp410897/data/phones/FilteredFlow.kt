package com.lanvaria.ionicapp410897.data.phones

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow wrapper that forwards to [upstream] and applies a filter to each emitted value before passing to the collector. */
internal class FilteredFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    /**
     * Each collection wraps the collector in a new FilteredCollector before upstream emits
     * anything.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(FilteredCollector(collector))
}
