package app.viewmodel

/**
 * What the route table hands to the profile route: the server client with its session store, which
 * `ViewModelAction` 1 (log out) clears.
 */
typealias MainViewModel = app.api.MomentsApi
