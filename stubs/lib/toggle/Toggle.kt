package toggle

// Stands in for unidentified library state holders: an expanded flag a lambda flips, and a node a
// lambda invalidates.

import androidx.compose.runtime.MutableState

class ToggleHolder(@JvmField val expanded: MutableState<Any?>)

interface ToggleEntry
