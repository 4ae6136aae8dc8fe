package b5

// Stands in for the Runnable that kotlinx-coroutines-android's HandlerContext posts to resume a
// delayed coroutine (internal).

class e_2(private val resume: () -> Unit) : Runnable {
    override fun run() = resume()
}
