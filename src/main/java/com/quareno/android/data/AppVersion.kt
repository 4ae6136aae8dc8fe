/*
 * Serializable record holding an integer version code, a version name, and a url string.
 */
package com.quareno.android.data

import kotlinx.serialization.Serializable

@Serializable
data class AppVersion(val versionCode: Int, val versionName: String, val url: String)
