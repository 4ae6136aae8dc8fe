/*
 * Serializable request body holding a join mode and a Wi-Fi-only flag.
 */
package com.quareno.android.data

import kotlinx.serialization.Serializable

@Serializable
data class JoinBody(val mode: String, val wifiOnly: Boolean)
