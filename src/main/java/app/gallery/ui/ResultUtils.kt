/*
 * Hands a caught exception back unchanged as the error a load stores.
 */
package app.gallery.ui

object ResultUtils {
    /** The failure a load keeps in its error state. */
    @JvmStatic
    fun errorOf(e: Exception): Throwable = e
}
