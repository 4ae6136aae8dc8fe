/*
 * Exposes Compose UI's empty Modifier and three alignments as static fields Java can read, plus a
 * maker of foundation's mutation-interrupted cancellation; the file-wide suppression reaches
 * library members that are not otherwise visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d1

// Minified names of Compose UI (androidx.compose.ui 1.7.6): Modifier, Alignment.

import androidx.compose.foundation.MutationInterruptedException
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias o_2 = Modifier

/** [Modifier], the empty modifier. */
object l_2 {
    @JvmField val b: Modifier = Modifier
}

object b_2 {
    @JvmField val i: Alignment = Alignment.Center
    /**
     * o suits a Row's verticalAlignment, and p a Column's horizontalAlignment.
     */
    @JvmField val o: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val p: Alignment.Horizontal = Alignment.Start
}

/** Foundation's `MutationInterruptedException` ("Mutation interrupted"). */
fun p_2(message: String, kind: Int): java.util.concurrent.CancellationException = MutationInterruptedException()
