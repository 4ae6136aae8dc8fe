package com.quareno.android.data

import kotlinx.serialization.Serializable

/** 事件列表：创建的 + 加入的。 */
@Serializable
data class EventLists(
    val owned: List<Event> = emptyList(),
    val joined: List<Event> = emptyList(),
)
