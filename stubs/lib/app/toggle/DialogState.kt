package app.toggle

// Stands in for Compose foundation's toggleable node (internal): its click lambda flips checked.

class DialogState(@JvmField val checked: Boolean, @JvmField val onToggle: (Boolean) -> Any?)
