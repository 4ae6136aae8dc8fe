/*
 * Static Java access to OkHttp's closeQuietly, which ignores checked exceptions from close but
 * rethrows runtime ones.
 */
package ib

// Minified name of OkHttp's utilities (okhttp3.internal, okhttp 4.12.0).

import okhttp3.internal.closeQuietly
import java.io.Closeable

object b_2 {
    /** `Closeable.closeQuietly()`. */
    @JvmStatic fun c(closeable: Closeable) = closeable.closeQuietly()
}
