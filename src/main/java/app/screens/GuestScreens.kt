/*
 * Draws SyncScreen for the given event id into a composer the caller supplies; the changed flags
 * are not passed on.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.gallery.ui.SyncScreen
import r0.compiled

/** The `guest/{id}` route's screen, the guest's own sync of the event, in the compiled form the route table calls. */
object GuestScreens {
    fun guestScreen(nav: NavController, id: String, composer: Composer, changed: Int) = compiled(composer) { SyncScreen(nav, id) }
}
