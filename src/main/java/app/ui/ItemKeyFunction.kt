/*
 * Gets a row's key by taking the list element at that index and applying the selector; an index
 * outside the list throws.
 */
package app.ui

/** `items(list, key)`: the key of row [index] is [selector] of that element. */
class ItemKeyFunction(val kind: Int, private val selector: (Any?) -> Any, private val list: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(list[index])
}

/** `items(list, key)`'s key function under its minified name. */
typealias y0_2 = ItemKeyFunction
