package ob

// Stands in for OkHttp's HTTP/2 internals (okhttp3.internal.http2, okhttp 4.12.0) that its reader
// loop calls: the connection's close (internal) and the frame reader. Error codes are passed as
// ErrorCode ordinal + 1.

import java.io.Closeable
import java.io.IOException

/** `Http2Connection`: [b] closes it with a connection and a stream error code. */
abstract class n_2 {
    abstract fun b(connectionCode: Int, streamCode: Int, cause: IOException?)
}

/** `Http2Reader`: [b] reads the next frame for [handler], false at the end of the stream. */
abstract class r_2 : Closeable {
    abstract fun b(requireSettings: Boolean, handler: Any): Boolean
}
