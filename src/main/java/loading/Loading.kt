// Maps the image-loader factory of the Application class to Coil 2 (coil.ImageLoaderFactory,
// coil.ImageLoader). Coil 2 asks the Application for newImageLoader(); the app's factory takes
// the context, so the bridge hands the Application itself.
package loading

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory

typealias Loader = ImageLoader

interface LoaderFactory : ImageLoaderFactory {
    fun newLoader(context: Context): Loader

    /**
     * The cast throws ClassCastException unless the implementor is itself a Context, such as the
     * Application.
     */
    override fun newImageLoader(): ImageLoader = newLoader(this as Context)
}

/** Loader options by key, applied by builders.LoaderBuilder.build(). */
class Extras {
    /**
     * Mutable and keyed by Any; a second put under the same key replaces the first option.
     */
    val map = mutableMapOf<Any, Any>()
}
