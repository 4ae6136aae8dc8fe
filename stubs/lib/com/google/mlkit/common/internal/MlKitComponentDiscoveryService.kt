package com.google.mlkit.common.internal

// Stands in for ML Kit's component-discovery service (not on this class path), whose manifest
// metadata names the component registrars.

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MlKitComponentDiscoveryService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
