// Maps the image-loader builder to Coil 2's ImageLoader.Builder: the lazy memory and disk
// caches become its memoryCache { } and diskCache { } initializers, the option map its
// transitionFactory.
package builders

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.transition.Transition
import keys.BaseKeys
import keys.ExtraKeys
import loading.Extras

class LoaderBuilder(context: Context) {
    /**
     * The Coil builder is held until build(); each call to build() makes a new ImageLoader from
     * it.
     */
    private val builder = ImageLoader.Builder(context)
    /**
     * The extras map is read only in build(), so entries added afterwards do not affect a loader
     * already built.
     */
    val extras = Extras()
    /** The memory cache, made on first use. */
    var settingsLazy: Lazy<Any>? = null
    /** The disk cache, made on first use. */
    var cacheLazy: Lazy<Any>? = null

    /**
     * The caches are set as factory lambdas, so each Lazy is read only when Coil first asks for
     * that cache, not at build().
     */
    fun build(): ImageLoader {
        // When settingsLazy is null, the builder keeps Coil's own memory-cache setting; the same
        // holds for cacheLazy and the disk cache.
        settingsLazy?.let { memory -> builder.memoryCache { memory.value as MemoryCache } }
        cacheLazy?.let { disk -> builder.diskCache { disk.value as DiskCache } }
        // A missing or null entry under ExtraKeys.key falls back to BaseKeys.key; whichever value
        // is used must be a Transition.Factory, or the cast throws.
        builder.transitionFactory((extras.map[ExtraKeys.key] ?: BaseKeys.key) as Transition.Factory)
        return builder.build()
    }
}
