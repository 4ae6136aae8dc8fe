package com.quareno.android.data

import kotlinx.serialization.Serializable

// ===== 认证 =====

@Serializable
data class LoginResponse(val token: String, val user: User)
