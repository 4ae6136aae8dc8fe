package app.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.sync.DispatchTask
import app.viewmodel.MainViewModel

/** The profile's log-out (DispatchTask 1): clears the session, the signed-in flag and the back stack. */
fun ViewModelAction(viewModel: MainViewModel, navController: NavController, signedIn: MutableState<Any?>, kind: Int) =
    DispatchTask(viewModel, navController, signedIn, kind)
