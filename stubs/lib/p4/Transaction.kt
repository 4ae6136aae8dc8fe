@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p4

// Stands in for Room's TransactionElement key (room-ktx 2.6.1, internal): the key of a transaction
// in a coroutine context.

import kotlin.coroutines.CoroutineContext

object p_2 {
    @JvmField val e: CoroutineContext.Key<*> = androidx.room.TransactionElement.Key
}
