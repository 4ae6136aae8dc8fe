/*
 * Checks the create-event form and, if it passes, launches the submission coroutine in the given
 * scope. Any email still left in the input box is added first, so it counts toward the
 * closed-event check and goes out with the invite list. When a check fails, only errorState is set
 * and the method returns; loadingState is left untouched. On success, loading is raised and the
 * old error cleared before CreateEventSubmitCoroutine runs, and that coroutine lowers loading
 * itself.
 */
package app.compose

import app.api.MomentsApi
import app.gallery.ui.StringResources

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

internal class CreateEventSubmitAction(
    private val emailList: SnapshotStateList<String>,
    private val scope: CoroutineScope,
    private val emailInputState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val titleState: MutableState<String>,
    private val allDayState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val repository: MomentsApi,
    private val dateFormatter: DateTimeFormatter,
    private val navController: NavHostController,
    private val descriptionState: MutableState<String>,
    private val dateState: MutableState<LocalDate>,
    private val startTimeState: MutableState<LocalTime>,
    private val endTimeState: MutableState<LocalTime>,
    private val imageUriState: MutableState<Uri?>,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        // Önce inputta kalan e-postayı ekle
        val currentInput = emailInputState.value
        // Blank input is skipped, so an empty box never reaches addEmail.
        if (currentInput.isNotBlank()) {
            CreateEventHelpers.addEmail(emailInputState, emailList, errorState)
        }
        if (titleState.value.isBlank()) {
            errorState.value = StringResources.resolve("Etkinlik adını yazın"); return
        }
        // allDayState is also sent as isPublic, so false means a closed event, and a closed event
        // with no invited emails is rejected here.
        if (!allDayState.value && emailList.isEmpty()) {
            errorState.value = StringResources.resolve("Kapalı etkinlik için en az bir e-posta ekleyin"); return
        }
        // This is set before launch so progress shows at once; the coroutine's finally block is
        // what clears it on every outcome.
        loadingState.value = true
        errorState.value = null
        // Only the MutableState objects are passed, so the coroutine reads their current values
        // when it runs.
        scope.launch {
            CreateEventSubmitCoroutine(
                repository,
                dateFormatter,
                emailList,
                navController,
                titleState,
                descriptionState,
                dateState,
                startTimeState,
                endTimeState,
                allDayState,
                imageUriState,
                context,
                errorState,
                loadingState
            )
        }
    }
}
