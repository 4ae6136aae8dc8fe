package measure

// Stands in for an unidentified Compose text internal: a cache looked up by size.

class TextMeasurer {
    private val cache = HashMap<Int, Any?>()

    fun lookup(size: Int): Any? = cache[size]
}
