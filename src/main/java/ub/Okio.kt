package ub

// Minified names of okio (okio 3.9.0).

import okio.FileSystem

typealias f_2 = okio.Buffer

object l_2 {
    @JvmField val e: FileSystem = FileSystem.SYSTEM
}
