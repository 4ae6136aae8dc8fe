/*
 * Writes strings quoted and escaped when quoteStrings is true, otherwise unquoted through
 * writeRaw.
 */
package app.json

class LenientJsonWriter(out: d9.d_2, val quoteStrings: Boolean) : JsonWriter(out) {
    override fun writeString(value: String) {
        if (quoteStrings) {
            super.writeString(value)
        } else {
            writeRaw(value)
        }
    }
}
