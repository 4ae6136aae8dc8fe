/*
 * An entry point that draws the event detail screen into a composer that the route table passes
 * in.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.gallery.ui.EventDetailScreen
import r0.compiled

/** The `event/{id}` route's screen, called in compiled form by the route table. */
object EventScreens {
    @JvmStatic fun eventScreen(nav: NavController, id: String, composer: Composer, changed: Int) =
        compiled(composer) { EventDetailScreen(nav, id) }
}
