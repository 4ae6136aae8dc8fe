/*
 * Turns an index into the key of items[index]; an out-of-range index throws.
 */
package itemkeys

/** The key lambda that `items(list, key)` builds: the key of the list's element at an index. */
class LazyItemFactory(val kind: Int, val key: (Any?) -> Any, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
