package x5

// Stands in for Coil 3's NetworkResponseBody (not on this class path; the app uses Coil 2): a
// closeable body whose source [e] is read into a buffer.

import okio.BufferedSource
import java.io.Closeable

class r_2(@JvmField val e: BufferedSource) : Closeable {
    override fun close() = e.close()
}
