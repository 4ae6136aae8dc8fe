/*
 * Serializable pair of a MIME type string and a size stored as Long.
 */
package com.quareno.android.data

import kotlinx.serialization.Serializable

@Serializable
data class CoverInitBody(val mimeType: String, val size: Long)
