package scope

// Invented name of kotlinx.coroutines' CoroutineScope (kotlinx-coroutines-core 1.9.0).

typealias ScopeHolder = kotlinx.coroutines.CoroutineScope
