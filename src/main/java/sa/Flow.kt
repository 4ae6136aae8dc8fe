/*
 * Names flow types with Any? elements and lets Java forward a channel into a collector. h suspends
 * until the channel closes, rethrowing the cause if it closed with one.
 */
package sa

// Minified names of kotlinx.coroutines flows (kotlinx-coroutines-core 1.9.0).

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

typealias h_2 = kotlinx.coroutines.flow.Flow<Any?>
typealias i = FlowCollector<Any?>

object i0_2 {
    /** `FlowCollector.emitAll(channel)`: emits what the channel receives, consuming it. */
    @JvmStatic suspend fun h(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) = collector.emitAll(channel)
}
