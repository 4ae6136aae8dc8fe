/*
 * Stores the arguments of one Surface call so that invoking this object later runs Surface again
 * with the same values.
 */
package app.ui.compose

import ea.e_2
import j2.i0_2
import kotlin.jvm.internal.m_2
import o9.y_2
import androidx.compose.runtime.Composer
import r0.d_2
import x.w0_2
import z0.a_2

// Restart lambda that re-invokes Surface with the captured arguments.
class ContentLambda(
    val colors: a_2,
    val modifier: i0_2,
    val containerColor: Long,
    val header: e_2,
    val content: e_2,
    val contentColor: Long,
    val borderColor: Long,
    val elevation: Float,
    val shape: w0_2,
    val flags: Int
) : m_2(2), e_2 {
    /**
     * The second argument is never read, and the first must be a Composer or the cast on the next
     * line throws.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Setting the lowest bit of the stored flags before passing them through d_2.V turns, for
        // example, 6 into 7.
        Surface(colors, modifier, containerColor, header, content, contentColor, borderColor, elevation, shape, composer as Composer, d_2.V(flags or 1))
        return y_2.a
    }
}
