/*
 * A lifecycle observer that refreshes three permission flags whenever its owner resumes, so the
 * permission UI follows changes made outside the app.
 */
package app.lifecycle

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.PermissionScreens

/** Re-reads the media permission states on each resume: the user may have changed them in settings. */
class LifecycleObserverCallback(
    private val context: Context,
    private val granted: MutableState<Boolean>,
    private val asked: MutableState<Boolean>,
    private val rationale: MutableState<Boolean>,
    kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other event is ignored; refreshPermissionStates writes the three states.
        if (event == Lifecycle.Event.ON_RESUME) PermissionScreens.refreshPermissionStates(context, granted, asked, rationale)
    }
}
