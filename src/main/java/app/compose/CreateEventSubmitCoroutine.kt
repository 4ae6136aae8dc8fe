/*
 * Creates the event from the form state, then uploads a cover image if one was picked. The upload
 * runs in three steps: initCover, the byte upload to the returned URL, and completeCover. Reading
 * the image and uploading its bytes run on Dispatchers.IO. A cover failure is swallowed, so an
 * event that was created still opens. Any other failure becomes the error text. loadingState is
 * reset in finally whether the call succeeds or fails.
 */
package app.compose

import app.api.EventCoverUploadCoroutine
import app.api.MomentsApi
import app.core.IntBox
import app.gallery.ui.PathSanitizer
import app.textinput.ImageLoader
import app.sync.ByteArrayBody

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController

import com.quareno.android.data.EventCreate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Etkinlik oluşturulur; kapak fotoğrafı varsa init → yükleme → complete akışıyla yüklenir. */
internal suspend fun CreateEventSubmitCoroutine(
    repository: MomentsApi,
    dateFormatter: DateTimeFormatter,
    emailList: SnapshotStateList<String>,
    navController: NavHostController,
    titleState: MutableState<String>,
    descriptionState: MutableState<String>,
    dateState: MutableState<LocalDate>,
    startTimeState: MutableState<LocalTime>,
    endTimeState: MutableState<LocalTime>,
    allDayState: MutableState<Boolean>,
    imageUriState: MutableState<Uri?>,
    context: Context,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        // This is a var because a successful completeCover replaces it. The date is sent in
        // LocalDate's ISO form, the times use the shared formatter, and the zone is the device
        // default.
        var event = repository.createEvent(
            EventCreate(
                name = titleState.value.trim(),
                description = descriptionState.value.trim(),
                date = dateState.value.toString(),
                startTime = startTimeState.value.format(dateFormatter),
                endTime = endTimeState.value.format(dateFormatter),
                tz = ZoneId.systemDefault().id,
                isPublic = allDayState.value,
                allowedEmails = emailList.toList()
            )
        )

        // The URI is read into a local once, so the null check smart-casts and a later state
        // change cannot switch the image mid-upload.
        val capturedUri = imageUriState.value
        if (capturedUri != null) {
            try {
                val imgBytes = withContext(Dispatchers.IO) {
                    ImageLoader(context, capturedUri).load()
                }
                // The declared type is always image/jpeg, and the size is the exact byte count,
                // the same length passed to the upload below.
                val init = repository.initCover(event.id, "image/jpeg", imgBytes.size.toLong())
                withContext(Dispatchers.IO) {
                    EventCoverUploadCoroutine(init.uploadUrl, init.contentType, repository, imgBytes.size.toLong(), ByteArrayBody(4, imgBytes))
                }
                // The event returned by completeCover is used from here on, so the route below
                // takes its id.
                event = repository.completeCover(event.id, init.key)
            } catch (e: Exception) { /* Kapak yüklenemedi — etkinlik oluşturuldu, devam et */ }
        }

        // This is reached with or without a cover, since cover errors never escape the inner
        // catch.
        navController.navigate("event/${event.id}", IntBox.ActivityState)
    } catch (e: Exception) {
        // Turns the exception into a display message. A failed createEvent ends up here with no
        // navigation.
        errorState.value = PathSanitizer.messageFor(e)
    } finally {
        loadingState.value = false
    }
}
