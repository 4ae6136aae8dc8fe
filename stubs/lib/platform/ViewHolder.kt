package platform

// Stands in for Compose UI's AndroidView holder internals (androidx.compose.ui.viewinterop 1.7.6):
// the holder's coroutine scope and its pending update.

import kotlinx.coroutines.CoroutineScope

class ViewHolderSlot(@JvmField val scope: CoroutineScope)

class ViewHolderSlotState {
    @JvmField var pending: Any? = null
}
