/*
 * Checks StringResources against LanguageStore's current language. format fills {0} from an array,
 * and the same key gives Turkish or English text. translate takes its arguments as varargs.
 * localize falls back to the key when it has no entry for it.
 */
package app.gallery.ui

import app.localization.LanguageOption
import app.localization.LanguageStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StringResourcesTest {
    @Test
    fun followsTheChosenLanguageFillsPlaceholdersAndFallsBackToTheKey() {
        LanguageStore.current.value = LanguageOption.TR
        assertEquals("3 medya silindi", StringResources.format("{0} medya silindi", arrayOf<Any?>(3)))
        LanguageStore.current.value = LanguageOption.EN
        assertEquals("3 media deleted", StringResources.format("{0} medya silindi", arrayOf<Any?>(3)))
        assertEquals("Will be deleted: 5 May · 2 days", translate("Silinecek: {0} · {1}", "5 May", "2 days"))
        // An unknown key is still filled where it can be: {0} becomes x, while {1} has no argument
        // and stays as written.
        assertEquals("Yok böyle x {1}", StringResources.localize("Yok böyle {0} {1}", "x"))
    }
}
