package app.core;

import android.content.Context;

import p1.e_2;

/**
 * Process-wide mutable fields; each stays null until some caller assigns it.
 */
public abstract class AppGlobals {
    public static Boolean isReady;
    public static e_2 config;
    public static Context appContext;
}
