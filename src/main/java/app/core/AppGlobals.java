/*
 * Holds three mutable static fields that start null and are shared across the process.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class AppGlobals {
    public static Boolean isReady;
    public static ImageVector config;
    public static Context appContext;
}
