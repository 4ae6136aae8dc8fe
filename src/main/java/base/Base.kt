@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package base

// Invented names of the Kotlin standard library (kotlin.Unit, kotlin.Result).

/** [Unit]. */
class Done {
    companion object {
        @JvmField val INSTANCE: Unit = Unit
    }
}

object ResultUtils {
    /** `Result.throwOnFailure`. */
    @JvmStatic fun throwOnFailure(result: Any?) = Result<Any?>(result).throwOnFailure()
}
