package handles

// Stands in for an unidentified Compose UI node whose pending request a lambda clears.

class FocusOwnerHolder {
    @JvmField var request: Any? = null
}
