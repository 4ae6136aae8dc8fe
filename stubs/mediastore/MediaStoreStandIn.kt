package mediastore

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

/**
 * Stands in for the device's MediaStore (authority "media"), which Robolectric does not have:
 * content://media/external/{images|video}/media[/id] rows in an in-memory SQLite table each, with
 * MediaStore's column names; a row's bytes are the file named in "_data", or, for a row inserted
 * without one (as an app saving a picture does), a file of its own, opened in the mode asked. An
 * insert notifies the content observers, as a camera's new photo does. Register it with
 * Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY).
 */
class MediaStoreStandIn : ContentProvider() {
    private val db = SQLiteDatabase.create(null)

    override fun onCreate(): Boolean {
        for (t in listOf("images", "video")) db.execSQL("CREATE TABLE $t(_id INTEGER PRIMARY KEY, mime_type TEXT, " +
            "datetaken INTEGER, date_added INTEGER, _size INTEGER, _display_name TEXT, duration INTEGER, width INTEGER, " +
            "height INTEGER, relative_path TEXT, _data TEXT)")
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments[1]
    private fun id(uri: Uri) = uri.pathSegments.getOrNull(3)
    private fun column(uri: Uri, name: String) = db.query(table(uri), arrayOf(name), "_id=?", arrayOf(id(uri)), null, null, null)
        .use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * With an id in the path the caller's selection is dropped, whereas MediaStore applies it
     * together with the id.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        if (id(uri) != null) db.query(table(uri), projection, "_id=?", arrayOf(id(uri)), null, null, sort)
        else db.query(table(uri), projection, selection, args, null, null, sort)

    /**
     * Stores only the given values; MediaStore fills columns such as date_added and _data itself.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert(table(uri), null, values)).also { context!!.contentResolver.notifyChange(it, null) }

    override fun getType(uri: Uri) = id(uri)?.let { column(uri, "mime_type") }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        column(uri, "_id") ?: throw FileNotFoundException(uri.toString())
        val file = column(uri, "_data")?.let(::File) ?: File(context!!.filesDir, "${table(uri)}-${id(uri)}")
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update(table(uri), values, "_id=?", arrayOf(id(uri)))

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(table(uri), "_id=?", arrayOf(id(uri)))
}
