package w8

// Stands in for the Google code scanner's result (play-services-code-scanner, not on this class
// path): [a] holds the scanned barcode in its field f.

class a_2(@JvmField val a: Slot) {
    class Slot(@JvmField val f: Any?)
}
