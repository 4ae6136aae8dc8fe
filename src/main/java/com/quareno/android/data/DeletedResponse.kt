/*
 * Serializable record holding one integer field named deleted.
 */
package com.quareno.android.data

import kotlinx.serialization.Serializable

@Serializable
data class DeletedResponse(val deleted: Int)
