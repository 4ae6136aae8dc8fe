package app.gallery.ui

import android.content.Context
import android.os.Build

object FeatureDetector {
    var isWatchFeatureCached: Boolean? = null
    var isGoogleFeatureCached: Boolean? = null

    /**
     * Caches the watch feature flag and returns whether the device reports the
     * "cn.google" system feature while running API level 30 or higher.
     */
    fun hasWearFeatures(context: Context): Boolean {
        val pm = context.packageManager
        // Both flags are cached in process-wide fields, so the package manager is queried at most
        // once per flag and later contexts are ignored.
        if (isWatchFeatureCached == null) {
            isWatchFeatureCached = pm.hasSystemFeature("android.hardware.type.watch")
        }
        isWatchFeatureCached!!
        if (isGoogleFeatureCached == null) {
            isGoogleFeatureCached = context.packageManager.hasSystemFeature("cn.google")
        }
        // The result depends only on the "cn.google" feature and the API level. The watch flag
        // does not affect it.
        return isGoogleFeatureCached!! && Build.VERSION.SDK_INT >= 30
    }

    var cachedFeatureC: Boolean? = null

    var cachedFeatureD: Boolean? = null

    suspend fun awaitSuspending(session: x5.r_2): ub.f_2 {
        // `use` closes `session` when this block exits, whether by return or by exception.
        session.use {
            val deferred = ub.f_2()
            session.e.M(deferred)
            return deferred
        }
    }
}
