package com.quareno.android.data

import kotlinx.serialization.Serializable

/** A gallery item. */
@Serializable
data class MediaItem(
    val id: String,
    val mimeType: String,
    val isVideo: Boolean,
    val size: Long,
    val takenAt: String,
    val uploaderName: String = "",
    val mine: Boolean = false,
    val fileName: String? = null,
    val durationMs: Long? = null,
    val thumbUrl: String? = null,
    val url: String,
    val downloadUrl: String,
)
