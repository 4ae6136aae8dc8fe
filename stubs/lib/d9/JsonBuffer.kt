package d9

// Stands in for kotlinx.serialization's JsonToStringWriter (internal in 1.7.3): the character buffer
// JSON is written into; b is its size, c its array.

class d_2 {
    @JvmField var c: CharArray = CharArray(128)
    @JvmField var b: Int = 0

    /** Makes room for [additional] characters after [oldSize]; returns [oldSize]. */
    fun f(oldSize: Int, additional: Int): Int {
        val newSize = oldSize + additional
        // Grows the array to at least double its current size; the library's writer grows it to at
        // least double oldSize.
        if (c.size <= newSize) c = c.copyOf(maxOf(newSize, c.size * 2))
        return oldSize
    }

    /** Appends [text]. */
    fun n(text: String) {
        val length = text.length
        if (length == 0) return
        f(b, length)
        text.toCharArray(c, b, 0, length)
        b += length
    }

    override fun toString() = String(c, 0, b)
}
