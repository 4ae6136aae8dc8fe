/*
 * Wraps two platform lookups so that callers get a fallback instead of a failure: one builds a
 * network request and skips capabilities the builder rejects, the other reads the emoji
 * consistency set by reflection.
 */
package app.gallery.ui

import android.net.NetworkRequest
import android.util.Log

object NetworkCompat {
    @JvmStatic
    fun createNetworkRequest(capabilities: IntArray, transports: IntArray): k5.e_2 {
        val builder = NetworkRequest.Builder()
        for (capability in capabilities) {
            try {
                builder.addCapability(capability)
            } catch (e: IllegalArgumentException) {
                val logger = a5.z_2.d()
                val tag = k5.e_2.b
                if (logger.a <= Log.WARN) {
                    Log.w(tag, "Ignoring adding capability '$capability'", e)
                }
            }
        }
        for (transport in transports) {
            builder.addTransportType(transport)
        }
        return k5.e_2(builder.build())
    }

    @JvmStatic
    fun loadEmojiConsistencySet(): Set<*> {
        return try {
            val cls = Class.forName("android.text.EmojiConsistency")
            val method = cls.getMethod("getEmojiConsistencySet")
            // A null or non-set result also gives an empty set.
            val result = method.invoke(null) as? Set<*> ?: return emptySet<Any>()
            // Only a set made up entirely of code point arrays is usable.
            if (result.all { it is IntArray }) {
                result
            } else {
                emptySet<Any>()
            }
        } catch (_: Throwable) {
            emptySet<Any>()
        }
    }
}
