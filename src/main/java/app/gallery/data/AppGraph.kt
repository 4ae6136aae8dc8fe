package app.gallery.data

/** The media screens' name for the server client. */
typealias AppGraph = app.api.MomentsApi
