/*
 * Serializable wrapper around one string key, with no other fields.
 */
package com.quareno.android.data

import kotlinx.serialization.Serializable

@Serializable
data class CoverCompleteBody(val key: String)
