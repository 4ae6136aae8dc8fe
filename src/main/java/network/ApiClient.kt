package network

/** The leave call's name for the server client (its generic request). */
typealias ApiClient = app.api.MomentsApi
