package x0

// Stands in for the persistent ordered set inside Compose runtime (a copy of
// kotlinx.collections.immutable): the set (b_2: first e, last f, links g) and an element's links
// (a_2: previous a, next b). u0.b_2 is the set's interface and y0.b_2.a the end-of-chain marker.

class b_2(@JvmField val e: Any?, @JvmField val f: Any?, @JvmField val g: Links) : u0.b_2 {
    override fun isEmpty() = g.isEmpty()

    fun without(element: Any?): b_2 = if (!g.containsKey(element)) this else {
        val rest = g.keys.filter { it != element }
        rest.fold(empty()) { set, key -> set.plus(key) }
    }

    private fun plus(element: Any?): b_2 = if (isEmpty()) {
        b_2(element, element, g.a(element, a_2(y0.b_2.a, y0.b_2.a)))
    } else {
        val lastLinks = g[f] as a_2
        b_2(e, element, g.a(f, a_2(lastLinks.a, element)).a(element, a_2(f, y0.b_2.a)))
    }

    companion object {
        fun empty() = b_2(y0.b_2.a, y0.b_2.a, Links(emptyMap()))
    }

    /** An immutable map; [a] returns it with one more entry. */
    class Links(private val map: Map<Any?, Any?>) : Map<Any?, Any?> by map {
        fun a(key: Any?, value: Any?) = Links(map + (key to value))
    }
}

class a_2(@JvmField val a: Any?, @JvmField val b: Any?)
