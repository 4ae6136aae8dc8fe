package com.quareno.android.data

import kotlinx.serialization.Serializable

// ===== 媒体 =====

@Serializable
data class MediaInitBody(
    val sha256: String,
    val size: Long,
    val mimeType: String,
    val takenAt: String,
    val fileName: String,
    val hasThumb: Boolean,
    val width: Int? = null,
    val height: Int? = null,
    val durationMs: Long? = null,
)
