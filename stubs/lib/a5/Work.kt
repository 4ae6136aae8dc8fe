package a5

// Stands in for WorkManager internals (work-runtime 2.10.0): the logger's minimum level, and the
// thread factory of its default executors, both private.

import android.util.Log
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** WorkManager's logger: [a] is the minimum level it logs (INFO unless configured). */
class z_2(@JvmField val a: Int) {
    companion object {
        /**
         * Always INFO, whatever minimum level WorkManager was configured with.
         */
        @JvmStatic fun d() = z_2(Log.INFO)
    }
}

/** Names the threads of WorkManager's default executors: task threads or work threads. */
class b_2(private val isTaskExecutor: Boolean) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, (if (isTaskExecutor) "WM.task-" else "androidx.work-") + count.incrementAndGet())
}
