package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.gallery.ui.MediaEventsScreen
import app.gallery.ui.MediaSelectionScreen

/** The media routes' screens as the route table calls them, in compiled form (composer passed). */
object MediaScreens {
    /** Route `gallery/{id}`: the event's gallery. */
    @JvmStatic
    fun galleryScreen(nav: NavController, id: String, composer: Composer, changed: Int) =
        render(composer) { MediaSelectionScreen(nav, id) }

    /** Route `media`: the media tab. */
    @JvmStatic
    fun mediaScreen(nav: NavController, composer: Composer, changed: Int) =
        render(composer) { MediaEventsScreen(nav) }
}

/** Renders [content] into [composer] for a caller that passes the composer itself. */
@Suppress("UNCHECKED_CAST")
private fun render(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
