/*
 * Serializable user record where only the id is required; other fields default to null.
 */
package com.quareno.android.data

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: String,
    val email: String? = null,
    val name: String? = null,
    val picture: String? = null,
)
