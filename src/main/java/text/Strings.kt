/*
 * Concatenates strings with no separator. A null part becomes the text "null", and no parts give
 * an empty string.
 */
package text

// The R8-outlined string concatenation the Java callers name.
object Strings {
    @JvmStatic fun join(vararg parts: String?): String = parts.joinToString("")
}
