/*
 * Holds the app's language choice as observable state and derives its Locale, which the translator
 * and date formatting read.
 */
package app.localization

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Locale

/** The app's languages. Turkish is the source language: its texts are the translator's keys. */
enum class LanguageOption(val code: String, val flag: String, val displayName: String) {
    TR("tr", "\uD83C\uDDF9\uD83C\uDDF7", "Türkçe"),
    EN("en", "\uD83C\uDDEC\uDDE7", "English");

    /**
     * The locale is built from the code alone, so it has no region: "en" gives a plain English
     * locale.
     */
    val locale: Locale get() = Locale.forLanguageTag(code)
}

/** The chosen language as Compose state, so texts read in composition follow a change. */
class LanguageState(initial: LanguageOption) : MutableState<LanguageOption> by mutableStateOf(initial) {
    /**
     * invoke lets callers write LanguageStore.current() to get the value.
     */
    operator fun invoke(): LanguageOption = value
}

object LanguageStore {
    // QuareNo.onCreate sets the saved, device or default language before any screen shows.
    val current = LanguageState(LanguageOption.EN)

    fun locale(): Locale = current.value.locale

    fun currentLocale(): Locale = locale()
}
