package app.geometry

// Invented names of Coil's size types (io.coil-kt coil 2.7.0, coil.size); Size2 is coil.size.Size.

import coil.size.Dimension

typealias Record = Dimension

val DefaultRecord: Dimension = Dimension.Undefined
