package app.actions

/** The profile route's action, `ViewModelAction(viewModel, navController, loggedIn, 1)`: `DispatchTask` 1, log out. */
typealias ViewModelAction = app.sync.DispatchTask
