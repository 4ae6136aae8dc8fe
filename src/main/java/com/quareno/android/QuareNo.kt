/*
 * Application that restores the saved UI language at start-up, starts event sync and cache setup,
 * and acts as the loader factory. Each loader gets an extra option and lazily created settings and
 * cache.
 */
package com.quareno.android

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.coroutine.CoroutineTask
import app.event.CacheInitializer
import app.event.SettingsLauncher
import app.localization.LanguageOption
import app.localization.LanguageStore
import app.sync.EventSync
import builders.LoaderBuilder
import keys.BaseKeys
import keys.ExtraKeys
import loading.Extras
import loading.Loader
import loading.LoaderFactory
import options.ValueOption
import threads.BlockThread
import java.util.Locale

class QuareNo : Application(), LoaderFactory {
    companion object {
        @JvmField
        val NONE: Int = 0
    }

    override fun newLoader(context: Context): Loader {
        val builder = LoaderBuilder(context)
        val baseKey = BaseKeys.key
        val extraKey = ExtraKeys.key
        val option = ValueOption(200)
        val extras = builder.extras as Extras
        // The option with value 200 is stored under ExtraKeys.key in the builder's extras map.
        extras.map.put(ExtraKeys.key, option)
        builder.settingsLazy = lazy(SettingsLauncher(context, 0))
        // The lazy wrappers delay both initializers until the loader first uses them.
        builder.cacheLazy = lazy(CacheInitializer(this, 1))
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        val current = LanguageStore.current
        val saved = getSharedPreferences("moments_settings", 0).getString("lang", null)
        // The saved code is tried first, then the device locale's language, then EN. For example,
        // nothing saved and an unlisted locale gives EN.
        current.value =
            LanguageOption.entries.firstOrNull { it.code == saved }
                ?: LanguageOption.entries
                    .firstOrNull { it.code == Locale.getDefault().language } ?: LanguageOption.EN
        EventSync.initialize(this)
        // Cache setup runs on its own thread, so onCreate does not wait for it.
        BlockThread(CacheInitializer(this, 0)).start()
        ProcessLifecycleOwner.get().lifecycle.addObserver(CoroutineTask(1, this))
    }
}
