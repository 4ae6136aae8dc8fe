/*
 * Runs CacheInitializer with 2 on the IO dispatcher each time the observed lifecycle reaches the
 * started state.
 */
package app.coroutine

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.event.CacheInitializer
import com.quareno.android.QuareNo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Process-lifecycle observer of the application (kind 1). Each time the app comes to the
 * foreground, at launch or back from the camera app, the open camera sessions are closed and the
 * media taken in them is queued (CacheInitializer 2), in a coroutine off the main thread.
 */
class CoroutineTask(val kind: Int, val app: QuareNo) : DefaultLifecycleObserver {
    /**
     * onStart can fire many times in one process. The coroutine lives in the owner's
     * lifecycleScope, so it is cancelled if that lifecycle is destroyed.
     */
    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch(Dispatchers.IO) { CacheInitializer(app, 2).invoke() }
    }
}
