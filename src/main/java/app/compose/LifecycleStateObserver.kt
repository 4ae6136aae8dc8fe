package app.compose

import android.content.Context
import androidx.compose.runtime.MutableState

/** The route table's name for the battery and exact-alarm observer (NavHostContent kind 2). */
@Suppress("UNCHECKED_CAST")
fun LifecycleStateObserver(context: Context, battery: MutableState<Any?>, alarm: MutableState<Any?>) =
    BatteryAlarmStateObserver(context, battery as MutableState<Boolean?>, alarm as MutableState<Boolean?>)
