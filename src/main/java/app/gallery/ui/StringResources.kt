/*
 * Translates Turkish source strings into the chosen language, loading each language's table once
 * and filling numbered placeholders. Every wrapper object and top-level function below forwards to
 * localized, so all callers share one cache and one lookup.
 */
package app.gallery.ui

import app.localization.LanguageStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's translator. The Turkish source text is the key and is shown for Turkish; every other
 * language reads its texts from the Java resource `i18n/<code>.json` (key to text). A key missing
 * there shows as itself. `{0}`, `{1}`… are replaced by the arguments in order.
 */
object StringResources {
    /**
     * Tables are cached per language code for the life of the process; a language with no resource
     * caches an empty map, so each of its keys shows as itself.
     */
    private val tables = ConcurrentHashMap<String, Map<String, String>>()
    private val placeholder = Regex("\\{(\\d+)\\}")

    @JvmStatic
    fun localized(key: String, vararg args: Any?): String {
        // The code is read on every call, so a language change applies to the next lookup, and a
        // read during composition follows the state.
        val code = LanguageStore.current.value.code
        val text = tables.getOrPut(code) { load(code) }[key] ?: key
        return placeholder.replace(text) { m ->
            val index = m.groupValues[1].toInt()
            // An index with no argument keeps its placeholder: localized("{0} of {1}", 3) gives "3
            // of {1}"; a null argument becomes "null".
            if (index < args.size) args[index].toString() else m.value
        }
    }

    private fun load(code: String): Map<String, String> {
        val stream = StringResources::class.java.getResourceAsStream("/i18n/$code.json") ?: return emptyMap()
        val json = stream.use { it.readBytes().toString(Charsets.UTF_8) }
        // Every value must be a JSON primitive: jsonPrimitive throws for an object or an array,
        // and malformed JSON throws while parsing.
        return Json.parseToJsonElement(json).jsonObject.mapValues { it.value.jsonPrimitive.content }
    }

    fun localize(key: String, vararg args: Any?) = localized(key, *args)
    fun resolve(key: String, vararg args: Any?) = localized(key, *args)
    fun format(key: String, vararg args: Any?) = localized(key, *args)
    @JvmName("formatArray") fun format(key: String, args: Array<Any?>) = localized(key, *args)
    fun get(key: String, vararg args: Any?) = localized(key, *args)
    fun getString(key: String, vararg args: Any?) = localized(key, *args)
    fun text(key: String, vararg args: Any?) = localized(key, *args)
}

object StringResource {
    fun localized(key: String, vararg args: Any?) = StringResources.localized(key, *args)
}

object Strings {
    fun t(key: String, vararg args: Any?) = StringResources.localized(key, *args)
}

object Translator {
    fun translate(key: String, vararg args: Any?) = StringResources.localized(key, *args)
}

// The name the minified Java callers use.
object y8_2 {
    @JvmStatic fun b(key: String, vararg args: Any?) = StringResources.localized(key, *args)
}

fun translate(key: String, vararg args: Any?) = StringResources.localized(key, *args)

fun stringResource(key: String, vararg args: Any?) = StringResources.localized(key, *args)
