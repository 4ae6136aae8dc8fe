/*
 * Serializable record of a key, an upload url, and a content type string.
 */
package com.quareno.android.data

import kotlinx.serialization.Serializable

@Serializable
data class CoverInitResponse(val key: String, val uploadUrl: String, val contentType: String)
