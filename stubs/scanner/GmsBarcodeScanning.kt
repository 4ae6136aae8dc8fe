// Stands in for the Google code scanner (play-services-code-scanner: GmsBarcodeScanning,
// GmsBarcodeScanner, GmsBarcodeScannerOptions and the Barcode it answers with). The scanner is a
// device; this one "reads" the text that the setting moments_settings/scanner_code names. With no
// such setting the scan ends as cancelled, as when the user closes the camera.
package com.google.mlkit.vision.codescanner

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.mlkit.vision.barcode.common.Barcode

class GmsBarcodeScannerOptions private constructor(val formats: Int) {
    class Builder {
        private var formats = 0
        fun setBarcodeFormats(format: Int, vararg more: Int) = apply { formats = more.fold(format) { a, b -> a or b } }
        fun build() = GmsBarcodeScannerOptions(formats)
    }
}

object GmsBarcodeScanning {
    @JvmStatic
    fun getClient(context: Context, options: GmsBarcodeScannerOptions) = GmsBarcodeScanner(context)
}

class GmsBarcodeScanner(private val context: Context) {
    /** Reads the setting when the scan starts; listeners run later on the main thread, as the real task's do. */
    fun startScan(): ScanTask {
        val text = context.getSharedPreferences("moments_settings", Context.MODE_PRIVATE).getString("scanner_code", null)
        // A missing setting fails the task here, whereas a real scan the user cancels ends the
        // task as cancelled, which failure listeners do not see.
        return ScanTask(text?.let { Barcode(it) }, if (text == null) Exception("Scan cancelled") else null)
    }
}

class ScanTask(private val result: Barcode?, private val error: Exception?) {
    private val main = Handler(Looper.getMainLooper())
    fun addOnSuccessListener(listener: (Barcode) -> Unit) = apply { result?.let { main.post { listener(it) } } }
    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { error?.let { main.post { listener(it) } } }
}
