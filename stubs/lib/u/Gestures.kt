package u

// Stands in for Compose foundation gesture internals (androidx.compose.foundation.gestures 1.7.6),
// as merged-lambda bodies use them: the receiver of a mutation, the drag node (its orientation lock
// t and drag channel x), the drag-cancelled event, the gesture loop of a drag and its callbacks,
// the tap-and-press scope and gesture block.

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.channels.SendChannel

/** The receiver a mutation runs with. */
interface l_2

class f0_2(@JvmField var t: Any?, @JvmField var x: SendChannel<Any?>?)

object n_2 {
    /** `DragEvent.DragCancelled`. */
    @JvmField val a: Any = Any()
}

/** A drag callback. */
interface z_2

/** The per-gesture loop of a drag, with the values it captures; the library's loop is not reproduced. */
class w_2(
    val toReplace: z_2, val holder: Any?, val segment: Any?, val db: Any?, val toAdd: Any?,
    val pickedId: z_2, val mainEvent: Any?, val continuation: Any?
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {}
}

/** The press gesture scope of detectTapAndPress. */
class o0_2(@JvmField val scope: androidx.compose.ui.input.pointer.PointerInputScope)

/** The per-gesture block of detectTapAndPress; the tap detection belongs to the library. */
class o1_2(val scope: kotlinx.coroutines.CoroutineScope, val onPress: Function3<*, *, *, *>, val onTap: Function1<*, *>, val pressScope: o0_2, val continuation: Any?) :
    suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {}
}

/** A drag: its gesture scope, state (its direction e, and a that runs the drag), node and direction. */
interface g1_2

class w1_2 {
    @JvmField var e: Any? = null

    fun a(onStart: Any, onDrag: Any) {}
}

class i {
    companion object {
        /** The node's direction for [direction]. */
        @JvmStatic fun G0(node: i, direction: d_2): Any = direction
    }
}

interface d_2
