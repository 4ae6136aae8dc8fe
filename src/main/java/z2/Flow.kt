package z2

// Minified name of a flow type (kotlinx.coroutines.flow; guess from its producer).

typealias l_2 = kotlinx.coroutines.flow.Flow<Any?>
