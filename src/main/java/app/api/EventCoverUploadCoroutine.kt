package app.api

import java.io.InputStream

/** PUTs a cover's bytes to the upload address that initCover handed out. */
suspend fun EventCoverUploadCoroutine(uploadUrl: String, contentType: String, api: MomentsApi, size: Long, body: () -> InputStream) =
    api.uploadToUrl(uploadUrl, contentType, size, body)
