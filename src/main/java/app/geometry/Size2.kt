package app.geometry

import coil.size.Dimension

data class Size2(val width: Dimension, val height: Dimension) {
    companion object {
        /**
         * Shared instance with both dimensions set to Dimension.Undefined.
         */
        @JvmField
        val DEFAULT: Size2 = Size2(Dimension.Undefined, Dimension.Undefined)
    }

    override fun toString(): String = "Size(width=$width, height=$height)"
}
