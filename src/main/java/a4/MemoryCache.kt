/*
 * Wraps Coil's MemoryCache.Builder: l stores the memory share and the context and returns the same
 * instance for chaining, and f builds the cache from them, so l must run before f.
 */
package a4

// Minified name of Coil's memory-cache builder (io.coil-kt coil 2.7.0, MemoryCache.Builder). R8
// merged play-services-auth's loader callbacks into the same class: there f holds the sign-in activity.

import android.content.Context
import coil.memory.MemoryCache

/** `MemoryCache.Builder`: [l] sets the share of the app's memory, [f] builds the cache. */
class a_2(kind: Int, flag: Boolean) {
    @JvmField var f: Any? = null
    private var percent = 0.0
    private var context: Context? = null

    fun l(percent: Double, context: Context): a_2 {
        this.percent = percent
        this.context = context
        return this
    }

    /**
     * context!! throws when l has not been called yet.
     */
    fun f(): MemoryCache = MemoryCache.Builder(context!!).maxSizePercent(percent).build()
}
