/*
 * Supplies lazy-list keys from Event ids; any other item throws ClassCastException.
 */
package eb

import com.quareno.android.data.Event

/** The lazy-list key of an event row: its id. [kind] is the merged-lambda kind the callers pass. */
class EventKeyFunction(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as Event).id
}
