package text

// An R8-outlined string concatenation.

object Strings {
    @JvmStatic fun join(a: String, b: String, c: String): String = a + b + c
}
