package jobs

// Stands in for WorkManager's TimeLimiter timeout lambda (androidx.work.impl.background.greedy,
// internal): when the time limit passes, the work of the token is stopped with the timeout reason.

import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import app.scheduler.DelayedTaskQueue

class ExpiryTask(kind: Int, private val queue: DelayedTaskQueue, private val token: StartStopToken) : Runnable {
    override fun run() = queue.listener.stopWork(token, WorkInfo.STOP_REASON_TIMEOUT)
}
