package common

import androidx.work.WorkerParameters

/** The event a worker runs for, as EventSync writes it with workDataOf("eventId" to id). */
fun WorkerParameters.getEventId(): String = inputData.getString("eventId").orEmpty()
