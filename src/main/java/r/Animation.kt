/*
 * Names animation-core types and exposes IntSize's converter, which animates width and height as a
 * two-dimensional vector.
 */
package r

// Minified names of Compose animation-core (androidx.compose.animation.core 1.7.6).

import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.IntSize

typealias l1_2<T> = androidx.compose.animation.core.Transition<T>
typealias l_2 = androidx.compose.animation.core.AnimationVector1D

/** `IntSize.VectorConverter`. */
object r1_2 {
    @JvmField val h = IntSize.VectorConverter
}
