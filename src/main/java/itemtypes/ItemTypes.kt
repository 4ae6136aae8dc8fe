/*
 * Gives every index a null content type, so Compose treats all rows as compatible for reuse.
 */
package itemtypes

/** The content-type lambda that `items(list)` builds: no content type for any element. */
@Suppress("UNUSED_PARAMETER")
class ItemTypes(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
