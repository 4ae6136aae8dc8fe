@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work.tasks

// Stands in for Compose foundation's CoreTextField internals (androidx.compose.foundation.text 1.7.6)
// that its effect bodies use: LegacyTextFieldState (w0_2) and its TextDelegate, TextLayoutResultProxy
// (x1), computeSizeForDefaultText (h1_2, the real internal function), the FlowCollector that restarts
// input (m_2), endInputSession (s0_2), and the press and tap lambdas of detectTapAndPress (n1_2).

import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class w0_2(@JvmField val a: TextDelegate) {
    class TextDelegate(@JvmField val b: TextStyle, @JvmField val g: Density, @JvmField val h: FontFamily.Resolver)
}

class x1(@JvmField val a: LayoutResult) {
    /** The layout result: [a] its value, [b] the bounding box of a character. */
    class LayoutResult(@JvmField val a: Value, private val boxes: (Int) -> Rect) {
        fun b(offset: Int): Rect = boxes(offset)
    }

    class Value(@JvmField val a: Input)

    class Input(@JvmField val e: CharSequence)
}

object h1_2 {
    /** The packed size of one line of default text in [style]. */
    @JvmStatic fun b(style: TextStyle, density: Density, resolver: FontFamily.Resolver): Long =
        computeSizeForDefaultText(style, density, resolver).packedValue
}

/** Collects the text field's focus changes; restarting the input session belongs to the library. */
class m_2(val state: w0_2, val service: p2.z_2, val options: i0.j0, val imeOptions: p2.m_2, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

object s0_2 {
    /** Ends the text field's input session; the session belongs to the library. */
    @JvmStatic fun g(state: w0_2) {}
}

/** The press lambda: it runs with the press scope, the offset and a continuation. */
class n1_2(val scope: CoroutineScope, val state: androidx.compose.runtime.MutableState<Any?>, val interactions: w.j_2, val continuation: Any?) :
    (Any?, Any?, Any?) -> Any? {
    /**
     * Emits no press, release or cancel interaction, which the text field's press handler does.
     */
    override fun invoke(pressScope: Any?, offset: Any?, continuation: Any?): Any? = Unit
}
