@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package content

// Invented name of the Activity library's OnBackPressedCallback (androidx.activity 1.9.3).

import androidx.activity.OnBackPressedCallback

typealias ContentBackCallback = OnBackPressedCallback

/** The callback's `enabledChangedCallback` (internal to the library). */
internal fun enabledChangedCallbackOf(callback: OnBackPressedCallback): (() -> Unit)? = callback.enabledChangedCallback
