/*
 * Records vector path commands for Java: each method issues one PathBuilder command, absolute or
 * relative, in call order.
 */
package hb

// Minified name of Compose UI's PathBuilder (androidx.compose.ui.graphics.vector 1.7.6).

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** A [PathBuilder]; [a] holds its nodes. */
class k_2(kind: Int) {
    private val path = PathBuilder()
    @JvmField val a: List<PathNode> = path.nodes

    fun j(x: Float, y: Float) { path.moveTo(x, y) }
    fun h(x: Float, y: Float) { path.lineTo(x, y) }
    /**
     * Relative forms start from the current point: after j(2f, 3f), i(4f, 0f) draws a line to (6,
     * 3).
     */
    fun i(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun f(x: Float) { path.horizontalLineTo(x) }
    fun g(dx: Float) { path.horizontalLineToRelative(dx) }
    fun o(y: Float) { path.verticalLineTo(y) }
    fun p(dy: Float) { path.verticalLineToRelative(dy) }
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    /**
     * Smooth curve: its first control point mirrors the previous curve's second control point
     * about the current point.
     */
    fun m(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun c() { path.close() }
}
