package app.ui

// Stands in for Compose runtime-saveable internals (androidx.compose.runtime.saveable 1.7.6): the
// lazy state holder made over a registry with the restored values.

import androidx.compose.runtime.saveable.SaveableStateRegistry

class ResourceHolder(@JvmField val registry: SaveableStateRegistry, @JvmField val restored: Map<String, List<Any?>>)
