/*
 * Lets code in app.ui2 call library members by short names, each forwarding to the real member.
 * The drawing helpers take colours and offsets packed as Long. Their mask bits restore defaults: Y
 * with bit 4 set draws at alpha 1 and with bit 8 set draws as Fill. i0 with bit 4 set centres on
 * the draw area, and with bit 16 set or a null style it fills.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

// Minified member names of library classes called in this package, served by the real members.

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

// androidx.compose.ui.graphics.Path
val Path.a: android.graphics.Path get() = asAndroidPath()
/**
 * Adds a cubic curve from the current point, through control points (x1, y1) and (x2, y2), to the
 * end point (x3, y3).
 */
fun Path.c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = cubicTo(x1, y1, x2, y2, x3, y3)
/**
 * Adds a straight segment from the current point to (x, y).
 */
fun Path.d(x: Float, y: Float) = lineTo(x, y)

// androidx.compose.ui.graphics.drawscope.DrawScope, colours and offsets packed
fun DrawScope.d(): Long = size.packedValue

/** `drawPath$default`: the set bits of [mask] leave alpha, style, colorFilter and blendMode at their defaults. */
fun DrawScope.Companion.Y(draw: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle, mask: Int) =
    draw.drawPath(path, Color(color.toULong()), if (mask and 4 == 0) alpha else 1f, if (mask and 8 == 0) style else Fill)

/** `drawCircle$default`: the set bits of [mask] leave the later parameters at their defaults. */
fun DrawScope.Companion.i0(draw: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    draw.drawCircle(Color(color.toULong()), radius, if (mask and 4 == 0) Offset(center) else draw.center, style = if (mask and 16 == 0 && style != null) style else Fill)

// kotlin.coroutines.CoroutineContext
fun kotlin.coroutines.CoroutineContext.r(key: kotlin.coroutines.CoroutineContext.Key<*>) = get(key)
