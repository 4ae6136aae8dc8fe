/*
 * Carries the inputs for creating an event; every field is required because none has a default.
 */
package com.quareno.android.data

import kotlinx.serialization.Serializable

@Serializable
data class EventCreate(
    val name: String,
    val description: String,
    val date: String,
    val startTime: String,
    val endTime: String,
    val tz: String,
    val isPublic: Boolean,
    val allowedEmails: List<String>
)
