/*
 * Lists the device's videos by querying MediaStore's external video table with all columns, sorted
 * by title, and copying each row's size, title, display name, artist, duration, id and file path
 * into a MediaData. The cursor is closed in finally whether the loop ends normally or by an
 * exception.
 */
package com.lanrilia.base.baseutils

import android.database.Cursor
import android.provider.MediaStore
import com.lanrilia.base.app.BaseApplication
import com.lanrilia.base.bean.MediaData

class FileReadUtils{
    companion object{

        fun getVideos(): List<MediaData>{
            var list = mutableListOf<MediaData>()
            var cursor: Cursor? = null
            try {
                cursor = BaseApplication.instance.applicationContext.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    MediaStore.Video.Media.TITLE
                )
                if (cursor == null) {
                    // A null cursor yields an empty list rather than an error.
                    MyLogUtil.e("aa", "loadMedias cursor is null ")
                    return list
                }
                list.clear()

                // Column indices are looked up on every row; getColumnIndexOrThrow throws for a
                // missing column, which lands in the catch below.
                while (cursor.moveToNext()) {
                    var item = MediaData()
                    item.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                    item.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                    item.displayName =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                    item.artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST))
                    item.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)).toLong()
                    item.id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    list.add(item)
                }

            } catch (e: Exception) {
                // Failures are printed and the rows added before the failure are returned, so a
                // short or empty list does not by itself signal an error.
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            return list

        }

    }
}
