package p3

// Stands in for androidx.credentials' CredentialProvider (not on this class path).

interface k_2 {
    fun isAvailableOnDevice(): Boolean
}
