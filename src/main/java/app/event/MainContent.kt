/*
 * Wraps the app shell as a (Composer, Int) function, giving it the activity's pending destination.
 */
package app.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.quareno.android.MainActivity

/**
 * The Compose root of MainActivity (kind 1), in compiled form: the app's shell
 * (app.navigation.MainContent), which opens the activity's destination and then clears it.
 */
class MainContent(val activity: MainActivity, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The shell receives the pending destination and a callback that sets it back to null, so a
     * destination is opened only once.
     */
    private val content: @Composable () -> Unit = {
        app.navigation.MainContent(activity.destination.value as Destination?) { activity.destination.value = null }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
