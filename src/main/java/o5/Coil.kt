/*
 * Lets Java show a Coil-loaded image: k_2.a runs AsyncImage inside the given composer, scaled by
 * contentScale. A null description leaves the image without an accessibility label.
 */
package o5

// Minified name of Coil's AsyncImage (io.coil-kt coil-compose 2.7.0).

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import r0.compiled

object k_2 {
    /** `AsyncImage(model, contentDescription, modifier, contentScale = …)`. */
    @JvmStatic fun a(model: Any?, description: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        compiled(composer) { AsyncImage(model, description, modifier, contentScale = contentScale) }
}
