package n4

// Stands in for the collector of NavHost's predictive-back progress (navigation-compose, internal
// lambda): each back event's progress goes into the progress state.

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class q_2(val backStack: MutableState<Any?>, val inPredictiveBack: MutableState<Any?>, private val progress: MutableFloatState, val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        inPredictiveBack.value = true
        progress.floatValue = (value as BackEventCompat).progress
    }
}
