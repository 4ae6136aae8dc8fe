// Stands in for ML Kit's Barcode (com.google.mlkit.vision.barcode.common), as the code scanner
// stand-in (GmsBarcodeScanning.kt) answers with it: only the raw text and the QR format constant.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}
