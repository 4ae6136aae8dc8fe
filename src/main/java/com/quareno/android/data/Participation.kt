/*
 * Serializable pair of a participation mode string and a Wi‑Fi-only flag.
 */
package com.quareno.android.data

import kotlinx.serialization.Serializable

@Serializable
data class Participation(
    val mode: String,
    val wifiOnly: Boolean,
)
