package app.gallery.ui

// Stands in for an unidentified process-wide singleton getter (library or app): one object per
// application context.

import android.content.Context

object ContextResolver {
    private var instance: Any? = null

    @Synchronized
    fun resolve(context: Context): Any = instance ?: context.applicationContext.also { instance = it }
}
