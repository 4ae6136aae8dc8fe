/*
 * Builds a new stream over the same bytes on every call, so an upload body can be opened and read
 * more than once.
 */
package app.sync

import java.io.ByteArrayInputStream
import java.io.InputStream

/** Opens the given bytes for an upload body; [kind] is the merged-lambda kind the callers pass. */
class ByteArrayBody(val kind: Int, private val bytes: ByteArray) : () -> InputStream {
    override fun invoke(): InputStream = ByteArrayInputStream(bytes)
}
