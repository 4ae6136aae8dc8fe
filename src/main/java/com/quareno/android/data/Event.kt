/*
 * Holds one event as kotlinx.serialization reads or writes it, keeping dates, times and timestamps
 * as raw strings with no parsing or checks.
 */
package com.quareno.android.data

import kotlinx.serialization.Serializable

/**
 * Fields without a default must be present when decoding, or decoding fails; the defaulted ones
 * take the values shown when absent.
 */
@Serializable
data class Event(
    val id: String,
    val name: String,
    val description: String = "",
    val date: String,
    val startTime: String,
    val endTime: String,
    val tz: String = "Europe/Istanbul",
    val startAt: String,
    val endAt: String,
    val deleteAt: String,
    val isPublic: Boolean = true,
    val code: String,
    val inviteUrl: String,
    val coverUrl: String? = null,
    val ownerName: String = "",
    val role: String = "guest",
    val status: String = "upcoming",
    val toleranceMinutes: Int = 30,
    val participation: Participation? = null,
    val allowedEmails: List<String> = emptyList(),
    val mediaCount: Int = 0,
    val participantCount: Int = 0,
    val canJoin: Boolean = true,
    val joined: Boolean = false
)
