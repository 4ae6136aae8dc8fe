package a8

// Stands in for the code scanner's internal barcode (play-services-code-scanner, not on this class
// path): [g] is its raw value.

class cd(@JvmField val g: String?)
