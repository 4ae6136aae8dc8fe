package app.textinput

// Stands in for Compose UI's text-input internals (androidx.compose.ui.text.input 1.7.6):
// InputMethodManagerImpl (its lazy InputMethodManager) and TextInputServiceAndroid (its
// BaseInputConnection), both holding their view.

import android.view.View

class WindowHolder(@JvmField val view: View)

class InputHolder(@JvmField val view: View)
