/*
 * Holds media-store rows in memory and serves them to the app through the ContentProvider
 * interface. Every insert, query, update, delete, type lookup and file open goes through the same
 * rows list. Each row records the collection name taken from its insert URI, and select matches a
 * later URI against it by collection, optional trailing id and simple equality selections. A row
 * can therefore be found only by a URI that names the same collection it was inserted under.
 */
package com.lanrilia.fcp_mosaic.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import java.io.File

/**
 * The device's media store (Robolectric has none): rows per collection (images, video, audio,
 * files) over real files on the external storage. Selections of the form "a=? AND b=?" are
 * honoured; inserted rows get their file under RELATIVE_PATH, which openFile writes.
 */
class MediaProvider : ContentProvider() {
    /**
     * Rows are kept in insertion order, and query returns matches in that order.
     */
    private val rows = mutableListOf<ContentValues>()

    override fun onCreate() = true

    private fun collection(uri: Uri) = uri.pathSegments.getOrElse(1) { "files" }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The caller's values are copied, so later changes to the passed object do not reach the
        // stored row.
        val row = ContentValues(values)
        // Ids come from the number of rows held, so the first insert gets 1.
        val id = rows.size + 1L
        row.put(MediaColumns._ID, id)
        // The collection is stored as an ordinary column, so a query without projection also
        // returns it.
        row.put("collection", collection(uri))
        if (!row.containsKey(MediaColumns.DATA)) {
            // With no DATA value, the file path becomes external storage / RELATIVE_PATH /
            // DISPLAY_NAME. For example, "Pictures/out" with "a.png" gives
            // <external>/Pictures/out/a.png. The directory is created so openFile can write there,
            // and DISPLAY_NAME must be present.
            val dir = File(Environment.getExternalStorageDirectory(), row.getAsString(MediaColumns.RELATIVE_PATH) ?: "")
            row.put(MediaColumns.DATA, File(dir.apply { mkdirs() }, row.getAsString(MediaColumns.DISPLAY_NAME)).path)
        }
        rows.add(row)
        // The returned URI always uses the external volume and the row's collection, so select
        // finds the row again by collection and id.
        return ContentUris.withAppendedId(Uri.parse("content://media/external/${collection(uri)}/media"), id)
    }

    private fun select(uri: Uri, selection: String?, args: Array<out String>?): List<ContentValues> {
        // Only a numeric last segment selects one row; a URI ending in "media" matches every row
        // of its collection.
        val id = uri.lastPathSegment?.toLongOrNull()
        // Only "column=?" terms joined by " AND " are understood. "a=? AND b=?" gives [a, b], and
        // each is compared as a string with args[0] and args[1]. A null selection matches every
        // row.
        val columns = selection?.split(" AND ")?.map { it.substringBefore("=").trim() } ?: emptyList()
        return rows.filter { row ->
            row.getAsString("collection") == collection(uri) && (id == null || row.getAsLong(MediaColumns._ID) == id) &&
                columns.withIndex().all { (i, c) -> row.getAsString(c) == args?.get(i) }
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val found = select(uri, selection, args)
        // Without a projection, the columns are the union of the keys of the matched rows; a row
        // lacking a column gives null there.
        val names = projection ?: found.flatMap { it.keySet() }.distinct().toTypedArray()
        return MatrixCursor(names).apply { found.forEach { row -> addRow(names.map { row.get(it) }) } }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        select(uri, selection, args).onEach { it.putAll(values) }.size

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int =
        select(uri, selection, args).also { rows.removeAll(it) }.size

    /**
     * Answers the MIME type of the first matching row, or null when nothing matches.
     */
    override fun getType(uri: Uri): String? = select(uri, null, null).firstOrNull()?.getAsString(MediaColumns.MIME_TYPE)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // single() needs exactly one match, so the URI must carry a row id; otherwise it throws.
        val file = File(select(uri, null, null).single().getAsString(MediaColumns.DATA))
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }
}
