/*
 * tr makes the same lookup as localized, forwarding the key and spread arguments to
 * StringResources.localized.
 */
package app.ui.compose

import app.gallery.ui.StringResources

fun tr(key: String, vararg args: Any?) = StringResources.localized(key, *args)
