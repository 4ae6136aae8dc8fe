/*
 * Gives runtime types descriptive aliases and sends both flag helpers to r0.d_2.V, so for the same
 * flags they always agree.
 */
package runtime

// Invented names of the Compose runtime (androidx.compose.runtime 1.7.6), pointed at the library.

typealias ComposeState = androidx.compose.runtime.MutableState<Any?>
typealias DispatchingHolder = androidx.compose.runtime.DisposableEffectScope

object ComposeKeys {
    /** `updateChangedFlags`. */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = r0.d_2.V(flags)

    @JvmStatic fun changedFlags(flags: Int): Int = r0.d_2.V(flags)
}

typealias StateValue = androidx.compose.runtime.State<Any?>
