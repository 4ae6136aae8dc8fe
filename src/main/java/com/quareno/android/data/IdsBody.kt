package com.quareno.android.data

import kotlinx.serialization.Serializable

/** 批量操作的 ID 列表请求体。 */
@Serializable
data class IdsBody(val ids: List<String>)
