/*
 * Re-exposes SerialKind.ENUM as the static field c of g_2.
 */
package bb

// Minified name of kotlinx.serialization's SerialKind (kotlinx-serialization-core 1.7.3).

import kotlinx.serialization.descriptors.SerialKind

object g_2 {
    @JvmField val c: SerialKind = SerialKind.ENUM
}
