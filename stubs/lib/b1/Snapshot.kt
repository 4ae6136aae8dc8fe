package b1

// Stands in for Compose runtime's snapshot globals (androidx.compose.runtime.snapshots 1.7.6): the
// apply observers and their lock (p_2), the global snapshot advance (n_2), and the handle that
// unregisters an apply observer (h_2).

object p_2 {
    @JvmField val b = Any()
    @JvmField var g: List<Any?> = emptyList()

    /** Advances the global snapshot with [action]. */
    @JvmStatic fun f(action: Any?) {}
}

object n_2 {
    @JvmField val g: Any? = null
}

class h_2(private val observer: Any?) {
    fun b() {
        synchronized(p_2.b) { p_2.g = p_2.g - observer }
    }
}
