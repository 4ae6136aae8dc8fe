/*
 * Gives every row of items(list, key) a null content type, whatever its index.
 */
package b1

/** `items(list, key)` without a content type: every row's type is null. */
class ItemTypeFunction(val kind: Int, val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** The same under its minified name. */
typealias a_2 = ItemTypeFunction
