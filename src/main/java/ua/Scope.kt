package ua

// Minified name of kotlinx.coroutines' CoroutineScope (kotlinx-coroutines-core 1.9.0).

typealias c_2 = kotlinx.coroutines.CoroutineScope
