/*
 * Works in one of two roles, chosen by the constructor. In kind 0 it appends JSON text into the
 * d9.d_2 target, using its c char array and its b write position. In kind 1 it holds an a4.a_2;
 * a() sets the result on that holder's SignInHubActivity and finishes it. finished starts true for
 * kind 0 and false for kind 1; a() sets it and reset() clears it. The writer methods need kind 0
 * and a() needs kind 1, otherwise the cast fails.
 */
package app.json

import androidx.lifecycle.d0_2
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

open class JsonWriter : d0_2<Void> {
    val kind: Int
    val target: Any?
    var finished: Boolean

    constructor(target: d9.d_2) {
        kind = 0
        this.target = target
        finished = true
    }

    constructor(source: x6.d_2, holder: a4.a_2) {
        kind = 1
        this.target = holder
        finished = false
    }

    override fun a(value: Void?) {
        val holder = target as a4.a_2
        val activity = holder.f as SignInHubActivity
        activity.setResult(activity.G, activity.H)
        activity.finish()
        finished = true
    }

    fun reset() {
        finished = false
    }

    fun beginObject() {}

    fun endObject() {}

    /**
     * Each number is widened to Long and passed to n as decimal text.
     */
    fun writeByte(i: Byte) {
        (target as d9.d_2).n(i.toLong().toString())
    }

    fun writeChar(value: Char) {
        val b = target as d9.d_2
        b.f(b.b, 1)
        (b.c as CharArray)[b.b++] = value
    }

    // Writes the value in quotes; characters flagged in the escape table are written escaped.
    open fun writeString(value: String) {
        val b = target as d9.d_2
        // b.f receives the position and the count of chars about to be written (the value plus two
        // quotes) before anything is stored.
        b.f(b.b, value.length + 2)
        val chars = b.c as CharArray
        val pos = b.b
        val start = pos + 1
        chars[pos] = '"'
        val len = value.length
        // Fast path: copy the whole value right after the opening quote, then scan the copy for
        // characters flagged in escapeMarkers.
        value.toCharArray(chars, start, 0, len)
        val end = len + start
        for (k in start until end) {
            val c = chars[k]
            // At the first flagged character the copy is redone from that character on, writing at
            // i. Each input char moves i by the number of chars it produces.
            if (c.code < ContextHolder.escapeMarkers.size && ContextHolder.escapeMarkers[c.code] != 0.toByte()) {
                var i = k
                for (index in k - start until value.length) {
                    b.f(i, 2)
                    val c1 = value[index]
                    if (c1.code < ContextHolder.escapeMarkers.size) {
                        val esc = ContextHolder.escapeMarkers[c1.code]
                        if (esc != 0.toByte()) {
                            // Marker 1 selects a full replacement string from escapeStrings. Any
                            // other nonzero marker is written as a backslash followed by the
                            // marker byte read as a char.
                            if (esc == 1.toByte()) {
                                val replacement = ContextHolder.escapeStrings[c1.code]!!
                                b.f(i, replacement.length)
                                replacement.toCharArray(b.c as CharArray, i, 0, replacement.length)
                                i += replacement.length
                                b.b = i
                                continue
                            }
                            val d = b.c as CharArray
                            d[i] = '\\'
                            d[i + 1] = esc.toInt().toChar()
                            i += 2
                            b.b = i
                            continue
                        }
                        (b.c as CharArray)[i] = c1
                        i++
                    } else {
                        (b.c as CharArray)[i] = c1
                        i++
                    }
                }
                // The closing quote goes after the last output char, and b.b moves past it.
                b.f(i, 1)
                (b.c as CharArray)[i] = '"'
                b.b = i + 1
                return
            }
        }

        // Example: writing "ab" at position 10 puts quotes at 10 and 13 and the letters at 11 and
        // 12, and leaves b.b at 14.
        chars[end] = '"'
        b.b = end + 1
    }

    fun writeInt(i: Int) {
        (target as d9.d_2).n(i.toLong().toString())
    }

    fun writeLong(value: Long) {
        (target as d9.d_2).n(value.toString())
    }

    fun writeShort(s: Short) {
        (target as d9.d_2).n(s.toLong().toString())
    }

    fun writeRaw(value: String) {
        (target as d9.d_2).n(value)
    }

    /**
     * Kind 1 prints its holder; kind 0 uses the default toString.
     */
    public override fun toString() = when (kind) {
        1 -> (target as a4.a_2).toString()
        else -> super.toString()
    }
}
