package app.toggle

// Member names of library classes called in this package, served by the real members.

import androidx.activity.OnBackPressedCallback

// androidx.activity.OnBackPressedCallback
var OnBackPressedCallback.enabled: Boolean
    get() = isEnabled
    set(value) { isEnabled = value }
val OnBackPressedCallback.enabledChangedCallback: (() -> Unit)?
    get() = content.enabledChangedCallbackOf(this)
