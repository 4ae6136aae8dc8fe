package com.google.android.gms.auth.api.signin.internal

// Stands in for play-services-auth's SignInHubActivity (not on this class path): G and H are its
// (obfuscated) result code and result data.

open class SignInHubActivity : android.app.Activity() {
    @JvmField var G: Int = 0
    @JvmField var H: android.content.Intent? = null
}
