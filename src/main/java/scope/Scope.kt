/*
 * Exposes Compose's internal ColumnScopeInstance singleton as a public ColumnScope value. The
 * suppressions let this file read that internal member.
 */
package scope

// Invented name of a Compose layout scope singleton (androidx.compose.foundation.layout 1.7.6).

/** A layout scope singleton: `ColumnScopeInstance` (guess). */
object SessionTag {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    val instance: androidx.compose.foundation.layout.ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}
