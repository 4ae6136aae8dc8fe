// Maps the state holder of MainActivity to Compose runtime's mutableStateOf and
// structuralEqualityPolicy.
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * A MutableState whose value type is left open as Any?, so one alias covers state holding values
 * of any type.
 */
typealias MutableStateValue = MutableState<Any?>

object StatePolicies {
    // Structural equality: writing a value that equals the current one is not a change, so readers
    // of the state are not invalidated.
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object ComposeKeys {
    /**
     * Forwards to mutableStateOf with an explicit policy, which decides when a write counts as a
     * change.
     */
    fun <T> stateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}
