/*
 * Builds two shapes on a 0–100 grid scaled by u, draws both through one shared style, then adds
 * the dot in a separate call. Both shapes mirror about x = 50: 44 pairs with 56, 40 with 60, 43
 * with 57.
 */
package app.ui2

import k1.i0_2

/**
 * Canvas drawing in [color], scaled to the canvas width: a stroked closed outline,
 * a stroked inner arc and a filled dot near the top right.
 */
class CanvasIconLambda(val color: Long) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val draw = p1 as m1.d_2
        // u is one hundredth of the measured size; with a size of 200, the start point (50, 30)
        // lands at (100, 60).
        val u = j1.f_2.d(draw.d()) / 100.0f

        val page = i0_2.h()
        page.a.moveTo(50f * u, 30f * u)
        page.c(44f * u, 16f * u, 36f * u, 12f * u, 28f * u, 12f * u)
        page.c(16f * u, 12f * u, 8f * u, 22f * u, 8f * u, 34f * u)
        page.c(8f * u, 48f * u, 24f * u, 60f * u, 40f * u, 74f * u)
        page.d(50f * u, 63f * u)
        page.d(60f * u, 74f * u)
        page.c(76f * u, 60f * u, 92f * u, 48f * u, 92f * u, 34f * u)
        page.c(92f * u, 22f * u, 84f * u, 12f * u, 72f * u, 12f * u)
        page.c(64f * u, 12f * u, 56f * u, 16f * u, 50f * u, 30f * u)
        page.a.close()

        val dot1 = i0_2.h()
        dot1.a.moveTo(43f * u, 50f * u)
        dot1.c(43f * u, 40f * u, 46f * u, 33f * u, 50f * u, 30f * u)
        dot1.c(54f * u, 33f * u, 57f * u, 40f * u, 57f * u, 50f * u)

        // The style's first value, 4.6u, grows with the figure just like every coordinate.
        val strokeStyle = m1.h_2(u * 4.6f, 0.0f, 1, 1, 18)
        m1.d_2.Y(draw, page, color, 0.0f, strokeStyle, 52)
        m1.d_2.Y(draw, dot1, color, 0.0f, strokeStyle, 52)

        m1.d_2.i0(draw, color, 3.2f * u, a8.ba_2.a(91f * u, 9f * u), null, 120)

        return Unit
    }
}
