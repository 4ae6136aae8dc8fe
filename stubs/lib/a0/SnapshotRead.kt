package a0

// Stands in for a snapshot-read lambda of CoreTextField's effect (internal): it reads the state.

class e0_2(private val state: androidx.compose.runtime.MutableState<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
