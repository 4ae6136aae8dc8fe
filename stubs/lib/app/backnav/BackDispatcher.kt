package app.backnav

// Stands in for the Activity library's OnBackPressedDispatcher internals (androidx.activity 1.9.3):
// its private callback list and in-progress callback, which its back-gesture lambdas use.

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback

class BackDispatcher {
    val callbacks = ArrayDeque<OnBackPressedCallback>()
    var inProgressCallback: OnBackPressedCallback? = null

    /** `onBackPressed`: the last enabled callback handles the back press. */
    fun dispatchBack() {
        val callback = inProgressCallback ?: callbacks.lastOrNull { it.isEnabled }
        inProgressCallback = null
        // With no callback nothing runs; the library's dispatcher then runs its fallback instead.
        callback?.handleOnBackPressed()
    }

    /** `onBackCancelled`: the gesture in progress is cancelled. */
    fun cancelInProgress() {
        val callback = inProgressCallback ?: callbacks.lastOrNull { it.isEnabled }
        inProgressCallback = null
        callback?.handleOnBackCancelled()
    }
}

val OnBackPressedCallback.enabled: Boolean get() = isEnabled
fun OnBackPressedCallback.onStarted(event: BackEventCompat) = handleOnBackStarted(event)
fun OnBackPressedCallback.onProgressed(event: BackEventCompat) = handleOnBackProgressed(event)
