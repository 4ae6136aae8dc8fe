package app.geometry

data class Size2(val width: Record, val height: Record) {
    companion object {
        /**
         * Shared instance with both dimensions set to DefaultRecord.
         */
        @JvmField
        val DEFAULT: Size2 = Size2(DefaultRecord, DefaultRecord)
    }

    override fun toString(): String = "Size(width=$width, height=$height)"
}
