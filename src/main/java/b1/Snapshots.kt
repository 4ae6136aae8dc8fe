package b1

// Minified names of the Compose runtime's snapshot collections (androidx.compose.runtime.snapshots).

typealias u_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
