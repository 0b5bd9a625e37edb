/*
 * Returns a suspend lambda that hands each collector to this operator's j.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal fun <T> ChannelFlowOperator<*, T>.collectWithContextUndispatched(): suspend (FlowCollector<T>) -> Unit =
    { collector -> j(collector) }
