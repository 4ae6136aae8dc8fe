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
