// A thread that runs one block: kotlin.concurrent's thread { } in the form the app calls.
package threads

/**
 * Once started, runs the block on this thread and discards the block's return value.
 */
class BlockThread(private val block: () -> Any) : Thread() {
    override fun run() {
        block()
    }
}
