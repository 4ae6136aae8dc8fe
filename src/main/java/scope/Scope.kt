package scope

// Invented name of kotlinx.coroutines' CoroutineScope (kotlinx-coroutines-core 1.9.0).

typealias ScopeHolder = kotlinx.coroutines.CoroutineScope

/** A layout scope singleton: `ColumnScopeInstance` (guess). */
object SessionTag {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    val instance: androidx.compose.foundation.layout.ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}
