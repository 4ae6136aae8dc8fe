package com.quareno.android.data

import kotlinx.serialization.Serializable

/** The media of an event's gallery. */
@Serializable
data class MediaList(
    val eventId: String,
    val role: String,
    val deleteAt: String,
    val status: String,
    val totalBytes: Long = 0,
    val items: List<MediaItem> = emptyList(),
)
