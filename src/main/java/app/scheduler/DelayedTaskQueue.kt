/*
 * Keeps one delayed runnable per StartStopToken in a map guarded by lock. schedule posts the
 * runnable on the scheduler's Handler, and cancel removes it from both the map and the Handler. A
 * token must be scheduled before cancel can find anything.
 */
package app.scheduler

import android.os.Handler
import androidx.work.impl.DefaultRunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import jobs.ExpiryTask
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

// Posts one delayed runnable per token and removes it again when the token is cancelled.
class DelayedTaskQueue(runnableScheduler: DefaultRunnableScheduler, val listener: WorkLauncher) {
    val scheduler: DefaultRunnableScheduler = runnableScheduler
    /**
     * 90 minutes, or 5,400,000 ms, is the delay before each posted ExpiryTask runs.
     */
    val limit: Long = TimeUnit.MINUTES.toMillis(90L)
    val lock: Any = Any()
    val schedules: LinkedHashMap<StartStopToken, Runnable> = LinkedHashMap()

    fun cancel(token: StartStopToken) {
        var runnable: Runnable? = null
        synchronized(lock) {
            runnable = schedules.remove(token)
        }
        // The Handler removal runs outside the lock. An unknown token yields null, so nothing is
        // removed.
        runnable?.let { (scheduler.handler as Handler).removeCallbacks(it) }
    }

    fun schedule(token: StartStopToken) {
        val runnable = ExpiryTask(2, this, token)
        synchronized(lock) {
            schedules[token] = runnable
        }
        (scheduler.handler as Handler).postDelayed(runnable, limit)
    }
}
