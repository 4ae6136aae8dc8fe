package app.effects

/** The DisposableEffect result that takes an observer off its owner's lifecycle again. */
typealias DisposeHelper = app.ui.DisposeCallback
