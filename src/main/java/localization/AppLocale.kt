/*
 * Returns LanguageStore's current locale, read afresh on every call.
 */
package localization

import app.localization.LanguageStore

fun appLocale() = LanguageStore.locale()
