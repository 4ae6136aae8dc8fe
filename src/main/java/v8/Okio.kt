package v8

// Minified name of okio's Path factory (okio 3.9.0).

import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

object a_2 {
    /** `File.toOkioPath()`. */
    @JvmStatic fun g(file: File): Path = file.toOkioPath()
}
