/*
 * Calls the getEventId extension from common as a plain function taking WorkerParameters.
 */
package util

import androidx.work.WorkerParameters
import common.getEventId

object WorkerParametersCompat {
    fun getEventId(params: WorkerParameters) = params.getEventId()
}
