package ub

// Minified names of okio (okio 3.9.0).

typealias f_2 = okio.Buffer
