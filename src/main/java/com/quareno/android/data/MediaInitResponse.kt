/*
 * Serializable reply holding a duplicate flag, media id and optional upload URLs.
 */
package com.quareno.android.data

import kotlinx.serialization.Serializable

/**
 * Null-defaulted fields may be absent when decoding.
 */
@Serializable
data class MediaInitResponse(
    val duplicate: Boolean,
    val mediaId: String,
    val uploadUrl: String? = null,
    val contentType: String? = null,
    val thumbUploadUrl: String? = null,
)
