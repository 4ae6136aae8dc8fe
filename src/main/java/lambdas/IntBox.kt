/*
 * Dispatches on kind at every call, so one class serves several lambdas. A kind outside 23 to 26
 * throws, and an argument of the wrong type fails with ClassCastException.
 */
package lambdas

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.quareno.android.data.MediaItem

/**
 * The app's merged one-argument lambdas (not a box); [kind] selects the body: 23 to 25 give a grid
 * item the whole row, 26 is a gallery item's key (its id).
 */
class IntBox(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        23, 24, 25 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        26 -> (p1 as MediaItem).id
        else -> throw IllegalArgumentException("IntBox kind $kind")
    }
}
