/*
 * Looks up a localized string by forwarding the key and its spread arguments to
 * StringResources.localized.
 */
package app.ui

import app.gallery.ui.StringResources

fun localized(key: String, vararg args: Any?) = StringResources.localized(key, *args)
