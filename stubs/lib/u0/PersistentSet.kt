package u0

// Stands in for the persistent set interface inside Compose runtime (kotlinx.collections.immutable copy).

interface b_2 {
    fun isEmpty(): Boolean
}
