/*
 * Lazily creates one c_2 and returns that same instance to every caller; the null check and the
 * creation both run while holding the INSTANCE monitor.
 */
package app.core;

import android.content.Context;

import app.discovery.c_2;

public final class DatabaseProvider {
    public static final DatabaseProvider INSTANCE;
    public c_2 database;

    static {
        DatabaseProvider _provider = new DatabaseProvider();
        _provider.database = null;
        INSTANCE = _provider;
    }

    public static c_2 getDatabase(final Context context) {
        DatabaseProvider _provider = INSTANCE;
        c_2 database;
        synchronized (_provider) {
            if (_provider.database == null) {
                // Prefers the application context so that the long-lived instance keeps it rather
                // than the caller's context; context itself must not be null.
                Context appContext = context.getApplicationContext() != null ?
                        context.getApplicationContext() : context;
                _provider.database = new c_2(appContext, 1);
            }
            database = _provider.database;
        }
        return database;
    }
}
