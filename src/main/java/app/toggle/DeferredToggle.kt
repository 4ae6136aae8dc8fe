@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.toggle

import androidx.activity.OnBackPressedCallback

// Kind 0 passes the negated flag to a callback, kind 1 updates a back callback's enabled state,
// any other kind runs the action only when the flag is set.
class DeferredToggle : Function0<Unit> {
    val kind: Int
    val target: Any?
    val enabled: Boolean
    constructor(kind: Int, target: Any?, enabled: Boolean) {
        this.kind = kind
        this.target = target
        this.enabled = enabled
    }
    /**
     * Builds kind 2, where target must be a no-argument action.
     */
    constructor(enabled: Boolean, target: Function0<Unit>) {
        this.kind = 2
        this.enabled = enabled
        this.target = target
    }
    override fun invoke(): Unit =
        when (kind) {
            0 ->
                run {
                    // The callback receives the negation: enabled true passes false.
                    @Suppress("UNCHECKED_CAST")
                    (target as (Boolean) -> Unit).invoke(!enabled)
                }
            1 ->
                run {
                    val backCallback = target as OnBackPressedCallback
                    // Stored before the change callback runs, so that callback reads the new
                    // value.
                    backCallback.isEnabled = enabled
                    val onChanged = backCallback.enabledChangedCallback
                    if (onChanged != null) (onChanged as Function0<*>).invoke()
                }
            else ->
                run {
                    // A false flag makes this a no-op.
                    if (enabled) {
                        @Suppress("UNCHECKED_CAST")
                        (target as Function0<Unit>).invoke()
                    }
                }
        }
}
