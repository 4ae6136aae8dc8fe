package a1

// Stands in for library merged lambdas: the Recomposer's apply observer (a_2), which marks the
// changed states for recomposition, and a drag node's start lambda (i).

class a_2(val kind: Int, private val recomposer: r0.k1_2) : (Set<Any>, androidx.compose.runtime.snapshots.Snapshot) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: androidx.compose.runtime.snapshots.Snapshot) {
        // Only the set's emptiness is used; the Recomposer keeps the changed sets themselves.
        if (changed.isNotEmpty()) recomposer.t()
    }
}

class i(val node: u.i, val job: kotlinx.coroutines.Job, val scope: u.g1_2, val kind: Int)
