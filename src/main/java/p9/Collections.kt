/*
 * Static Java access to Kotlin collection helpers; none alters its input, and each returns a value
 * or a collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p9

// Minified names of kotlin.collections (SetsKt, CollectionsKt, MapsKt, EmptySet, EmptyMap).

object a0_2 {
    @JvmStatic fun <T> c(set: Set<T>, element: T): Set<T> = set + element

    @JvmStatic fun <T> d(set: Set<T>, element: T): Set<T> = set - element
}

/** `EmptySet`. */
object v {
    @JvmField val e: Set<Any?> = emptySet()
}

/** `EmptyMap`. */
object u_2 {
    @JvmField val e: Map<Any?, Any?> = emptyMap()
}

object n_2 {
    /**
     * Returns size for a Collection and default otherwise, as a capacity hint: a three-element
     * list gives 3.
     */
    @JvmStatic fun <T> l(iterable: Iterable<T>, default: Int): Int = iterable.collectionSizeOrDefault(default)
}

object l_2 {
    @JvmStatic fun <T> L(iterable: Iterable<T>): Set<T> = iterable.toSet()

    @JvmStatic fun <T> I(iterable: Iterable<T>): List<T> = iterable.toList()
}

object m_2 {
    @JvmStatic fun <T> h(vararg elements: T): List<T> = listOf(*elements)
}

object z_2 {
    /**
     * The key comes first; an absent key throws NoSuchElementException instead of returning null.
     */
    @JvmStatic fun <K, V> c(key: K, map: Map<K, V>): V = map.getValue(key)
}
