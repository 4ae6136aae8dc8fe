package app.viewmodel

/** The navigation host's model: the server client, which also keeps the session. */
typealias MainViewModel = app.api.MomentsApi
