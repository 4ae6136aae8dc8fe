/*
 * Runs one deferred action chosen by navigationType. Kinds 0 to 3 come from the first constructor
 * and pass a route built from the event id to m4.c0_2.m. The second constructor fixes the kind at
 * 4 and stores the connection in payload and the reader in target, the reverse of the first. Any
 * value other than 0 to 3 selects the read loop, so the first constructor must be given 0 to 3, or
 * the casts there fail.
 */
package app.compose

import com.quareno.android.data.Event
import java.io.IOException

class EventNavigation : Function0<Any> {

    @JvmField val navigationType: Int
    @JvmField val target: Any
    @JvmField val payload: Any

    constructor(
        navController: m4.c0_2,
        event: Event,
        navigationType: Int
    ) {
        this.navigationType = navigationType
        this.target = navController
        this.payload = event
    }

    constructor(connection: ob.n_2, reader: ob.r_2) {
        this.navigationType = 4
        this.payload = connection
        this.target = reader
    }

    override fun invoke(): Any {
        when (navigationType) {
            0 -> {
                val navController = target as m4.c0_2
                val id = (payload as Event).id
                // Example: an event with id 42 gives "event/42". The null and 6 arguments are the
                // same for every kind.
                m4.c0_2.m(navController, "event/".plus(id), null, 6)
                return Unit
            }

            1 -> {
                val navController = target as m4.c0_2
                val id = (payload as Event).id
                m4.c0_2.m(navController, "guest/".plus(id), null, 6)
                return Unit
            }

            2 -> {
                val navController = target as m4.c0_2
                val id = (payload as Event).id
                m4.c0_2.m(navController, "gallery/".plus(id), null, 6)
                return Unit
            }

            // Kinds 2 and 3 build the same "gallery/" route.
            3 -> {
                val navController = target as m4.c0_2
                val id = (payload as Event).id
                m4.c0_2.m(navController, "gallery/".plus(id), null, 6)
                return Unit
            }

            else -> {
                val connection = payload as ob.n_2
                val reader = target as ob.r_2
                // Reads frames until the stream ends, then closes the connection with the matching codes
                try {
                    // The first call passes true, and a false result becomes an IOException, so it
                    // leaves by the same close path as a failed read.
                    if (!reader.b(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (reader.b(false, this)) {
                    }
                } catch (e: IOException) {
                    // Every exit calls ib.b_2.c(reader) after connection.b. An IOException passes
                    // 2, 2 and the exception and returns normally. Any other Throwable passes 3, 3
                    // and is rethrown. A clean end passes 1, 9.
                    connection.b(2, 2, e)
                    ib.b_2.c(reader)
                    return Unit
                } catch (e: Throwable) {
                    connection.b(3, 3, null)
                    ib.b_2.c(reader)
                    throw e
                }
                connection.b(1, 9, null)
                ib.b_2.c(reader)
                return Unit
            }
        }
    }
}
