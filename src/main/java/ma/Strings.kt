package ma

// Minified name of kotlin.text (StringsKt).

object k_2 {
    /** `substringBefore(delimiter)`. */
    @JvmStatic fun M(text: String, delimiter: Char): String = text.substringBefore(delimiter)

    /** `take(n)`. */
    @JvmStatic fun O(text: String, n: Int): String = text.take(n)
}
