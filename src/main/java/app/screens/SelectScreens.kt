/*
 * Renders MediaShareComponents' share screen for the route's id through the caller's Composer, by
 * casting the composable lambda to its compiled (Composer, Int) form.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.gallery.ui.MediaShareComponents

/** Route `select/{id}`: the select-and-send screen, in compiled form (composer passed). */
object SelectScreens {
    @JvmStatic
    fun selectScreen(nav: NavController, id: String, composer: Composer, changed: Int) =
        render(composer) { MediaShareComponents.showMediaShareScreen(nav, id) }
}

@Suppress("UNCHECKED_CAST")
private fun render(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
