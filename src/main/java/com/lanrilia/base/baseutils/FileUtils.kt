/*
 * A singleton of stateless Android file helpers: copying an asset into the external cache,
 * resolving document, content and file Uris to filesystem paths through ContentResolver queries,
 * publishing local files into MediaStore collections, reading and writing raw bytes, and picking
 * cache or download directories with fallbacks. No state is shared between calls. Several helpers
 * chain together: copyFileToExternal first asks getDuplicateFileUri for an existing row, derives
 * the collection from getMimeType and getContentUri, streams with copy, and rolls back with
 * delete. getPath dispatches on the Uri authority or scheme and ends in getDataColumn. Most
 * failures are logged and turned into null, false or 0 rather than thrown.
 */
package com.lanrilia.base.baseutils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile

object FileUtils {

    /**
     * Copies the named asset into externalCacheDir under the same name. An existing copy longer
     * than 10 bytes is kept and counts as success without reopening the asset, while a missing or
     * 10-byte-or-shorter file is (re)written. Returns false when the file cannot be created or an
     * IOException occurs.
     */
    fun copy2Memory(context: Context, fileName: String?): Boolean {
        try {
            val cacheDir = context.externalCacheDir!!
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val outFileName: String = cacheDir.toString() + File.separator + fileName
            val file =
                File(context.externalCacheDir?.path?.let { File(it, fileName) }!!.path)
            Log.d("==>>>>", file.absolutePath)
            // Three cases: absent, so create it and copy; present but at most 10 bytes, so fall
            // through and overwrite; present and larger, so return true at once.
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return false
                }
            } else if (file.length() <= 10) {
            } else {
                return true
            }
            // The asset stream is read in 1024-byte chunks until read returns -1, so assets of any
            // size are copied without loading them whole.
            val `is` = context.assets.open(fileName!!)
            val fos = FileOutputStream(File(outFileName))
            val buffer = ByteArray(1024)
            var byteCount: Int
            while (`is`.read(buffer).also { byteCount = it } != -1) {
                fos.write(buffer, 0, byteCount)
            }
            fos.flush()
            `is`.close()
            fos.close()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    //文件截取后的名称
      fun getFileName(filePath: String): String {
        // Keeps the text after the last separator, for example "/a/b/c.mp4" gives "c.mp4". With no
        // separator, lastIndexOf gives -1, +1 makes 0, and the whole string is returned.
        return filePath.substring(filePath.lastIndexOf(File.separator) + 1)
    }

     /**
      * Writes input.txt in externalCacheDir with one line per given path and returns its absolute
      * path, or null if writing throws.
      */
     fun createInputFile(context: Context, vararg filePaths: String): String? {
        val inputFile = File(context.externalCacheDir, "input.txt")
        var inputContext = ""
        for (file in filePaths) {
            // After trimIndent drops the blank first and last lines and the shared indent, each
            // entry adds "file <path>" and a newline. Paths a.mp4 and b.mp4 therefore produce
            // "file a.mp4\nfile b.mp4\n".
            inputContext += """
                file $file
                
                """.trimIndent()
        }
        // Only a file that does not yet exist is written. An existing one is deleted and the
        // function calls itself, so the content always replaces, and never extends, an older list.
        return if (!inputFile.exists()) {
            try {
                inputFile.createNewFile()
                // Mode "rwd" makes each write reach the device synchronously. Seeking to the
                // length of a freshly created file is seeking to 0.
                val raf = RandomAccessFile(inputFile, "rwd")
                raf.seek(inputFile.length())
                raf.write(inputContext.toByteArray(charset("UTF-8")))
                raf.close()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            inputFile.absolutePath
        } else {
            inputFile.delete()
            createInputFile(context, *filePaths)
        }
    }

    //获取文件提供者的authority
    fun getAuthority(context: Context): String {
        // This string must equal the authority declared for the FileProvider in the manifest,
        // otherwise FileProvider.getUriForFile throws IllegalArgumentException.
        return context.packageName + ".FileProvider"
    }

    fun getFileUri(context: Context, file: File?): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, getAuthority(context), file!!)
        } else Uri.fromFile(file)
    }

    /**
     * Get a content uri from a file path.
     */
    fun getContentUri(context: Context, file: File?): Uri? {
        // Looks up the MediaStore row whose DATA column equals the file's absolute path, in the
        // collection chosen from the extension's mime type. The first match's _ID is appended to
        // the collection Uri. Otherwise the result is null, including for a null or missing file.
        var videoUri: Uri? = null
        if (file != null && file.exists()) {
            val path = file.absolutePath
            val name = file.name
            val mimeType = getMimeType(name)
            val contentResolver = context.contentResolver
            val uri = getContentUri(mimeType)
            val cursor = contentResolver.query(uri,
                arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + "=?",
                arrayOf(path), null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                    if (idIndex >= 0) {
                        //如果缓存了
                        val id = cursor.getLong(idIndex)
                        videoUri = ContentUris.withAppendedId(uri, id)
                    }
                }
                cursor.close()
            }
        }
        return videoUri
    }

    /**
     * Finds an existing MediaStore row with the same display name and byte size, for example
     * "a.jpg" and "2048", so copyFileToExternal can reuse it instead of inserting a second copy.
     * Only the first matching row is used, and the size is compared as its decimal string.
     */
    fun getDuplicateFileUri(context: Context, file: File?): Uri? {
        var videoUri: Uri? = null
        if (file != null && file.exists()) {
            val name = file.name
            val size = file.length()
            val mimeType = getMimeType(name)
            val contentResolver = context.contentResolver
            val uri = getContentUri(mimeType)
            val cursor = contentResolver.query(uri,
                arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DISPLAY_NAME + "=? AND "
                        + MediaStore.Images.Media.SIZE + "=?",
                arrayOf(name, size.toString()), null)

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)

                    if (idIndex >= 0) {
                        //如果缓存了
                        val id = cursor.getLong(idIndex)
                        videoUri = ContentUris.withAppendedId(uri, id)
                    }
                }

                cursor.close()
            }
        }
        return videoUri
    }

    /**
     * Resolves a Uri to a filesystem path by authority for document Uris, or else by scheme. Any
     * case not handled returns null, including non-primary external volumes.
     */
    fun getPath(context: Context, uri: Uri): String? {
        var returnUri: Uri? = null
        //DocumentProvider
        if (DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            if (isExternalStorageDocument(uri)) {// ExternalStorageProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // Document ids look like "primary:DCIM/x.jpg". The part before the colon picks the
                // volume and the rest becomes a path under the external storage directory.
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {// DownloadsProvider
                val id = DocumentsContract.getDocumentId(uri)
                // A "raw:" id holds the file path itself; any other id that is not numeric gives null.
                if (id.startsWith("raw:")) return id.substring(4)
                returnUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                    id.toLongOrNull() ?: return null)
                return getDataColumn(context, returnUri, null, null)
            } else if (isMediaDocument(uri)) {// MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // Media document ids look like "image:42". The prefix selects the image, video or
                // audio collection and the number is matched against _id in that collection.
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                returnUri = if ("image" == type) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    null
                }
                return getDataColumn(context, returnUri, "_id=?", arrayOf(split[1]))
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {// MediaStore (and general)
            // A content Uri that is not a document is queried directly for its _data column. A
            // file Uri already carries the path.
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {// File
            return uri.path
        }
        return null
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?,
                      selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(
            column
        )
        try {
            // No exception is caught here, so query errors propagate to the caller. The finally
            // block still closes the cursor, and only the first row is read.
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider does not
                // expose _data.
                val column_index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    //根据uri获取文件名
    fun getName(context: Context?, uri: Uri?): String? {
        // Asks DocumentFile for the provider's display name, which can be null when the provider
        // reports none.
        return if (uri == null) {
            null
        } else DocumentFile.fromSingleUri(context!!, uri!!)?.name
    }

    //根据文件名获取扩展名
    fun getExtension(name: String): String {
        val lastDot = name.lastIndexOf(".")
        // A dot at index 0 does not count, so ".nomedia" gives "", "a.tar.gz" gives "gz" and
        // "readme" gives "".
        return if (lastDot > 0) name.substring(lastDot + 1) else ""
    }

    //根据文件名获取类型

    fun getMimeType(name: String): String? {
        val extension = getExtension(name)
        // MimeTypeMap returns null for an extension it does not know, including the empty one.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    //根据uri获取类型
    fun getMimeType(context: Context, uri: Uri?): String? {
        return if (uri == null) {
            null
        } else context.contentResolver.getType(uri!!)
    }

    //根据类型获取系统媒体库Uri
    fun getContentUri(mimeType: String?): Uri {
        var uri: Uri
        when {
            // Chosen by prefix of the mime type: "video/mp4" gives the Video collection, and
            // anything not image, video or audio, such as "application/pdf", gives the generic
            // "external" Files collection.
            mimeType!!.startsWith("image") -> {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            mimeType.startsWith("video") -> {
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            mimeType.startsWith("audio") -> {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            else -> {
                uri = MediaStore.Files.getContentUri("external")
            }
        }
        return uri
    }


    /**
     * Maps a mime type to the matching standard public directory in the same order as
     * getContentUri. On Android Q and later it is the root of RELATIVE_PATH, so the collection and
     * the folder stay consistent.
     */
    fun getDirName(mimeType: String?): String {
        val dirName: String
        when {
            mimeType!!.startsWith("image") -> {
                dirName = Environment.DIRECTORY_PICTURES
            }
            mimeType.startsWith("video") -> {
                dirName = Environment.DIRECTORY_MOVIES
            }
            mimeType.startsWith("audio") -> {
                dirName = Environment.DIRECTORY_MUSIC
            }
            else -> {
                dirName = Environment.DIRECTORY_DOCUMENTS
            }
        }
        return dirName
    }

    /**
     * 复制一份本地文件到公有媒体库
     */
    fun copyFileToExternal(context: Context, dirName: String, file: File?): Uri? {
        // Returns the existing row's Uri when getDuplicateFileUri finds one. Otherwise it inserts
        // a new row, streams the file into it and returns its Uri, or returns null on any failure
        // or a missing file.
        return if (file != null && file.exists()) {
            val duplicateFileUri = getDuplicateFileUri(context, file)
            // The "return null" statements inside this run block leave copyFileToExternal itself,
            // because run is inline.
            duplicateFileUri ?: run {
                val fileName = file.name
                val mimeType = getMimeType(fileName)
                val resolver = context.contentResolver
                //添加到系统相册
                val collection = getContentUri(mimeType)
                val ops = ContentValues()
                ops.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                ops.put(MediaStore.Images.Media.MIME_TYPE, mimeType)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val relativePath = getDirName(mimeType)
                    // For example a png with dirName "MyApp" gives "Pictures/MyApp", and an empty
                    // dirName gives just "Pictures".
                    val relativeDir = if (TextUtils.isEmpty(dirName)) relativePath else relativePath + File.separatorChar + dirName
                    ops.put(MediaStore.Images.Media.RELATIVE_PATH, relativeDir)
                    // IS_PENDING 1 keeps the new item hidden from other apps while its bytes are
                    // still being written. It is reset to 0 only after a successful copy.
                    ops.put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                // insert may return null, in which case nothing was created and null is returned.
                val uri: Uri = resolver.insert(collection, ops) ?: return null
                var saved = false
                try {
                    // Both streams are closed by use even if copying throws. Any exception leaves
                    // saved false.
                    resolver.openOutputStream(uri).use { outputStream ->
                        FileInputStream(file).use {
                            saved = copy(it, outputStream!!)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A failed copy would leave an empty or partial row, so the inserted row is
                // deleted before returning null.
                if (!saved) {
                    delete(context, uri)
                    return null
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ops.clear()
                    ops.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, ops, null, null)
                }
                uri
            }
        } else null
    }

    /**
     * Streams in 8 KB chunks and flushes, but closes neither stream; callers own them. Returns
     * false instead of throwing when a read or write fails.
     */
    fun copy(inputStream: InputStream, outputStream: OutputStream): Boolean {
        return try {
            val buffer = ByteArray(8192)
            var len: Int
            // read returns -1 at end of stream, which ends the loop.
            while (inputStream.read(buffer).also { len = it } > 0) {
                outputStream.write(buffer, 0, len)
            }
            outputStream.flush()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * For document Uris from a DocumentsProvider. Any exception, including a null Uri or an
     * unsupported provider, gives false.
     */
    fun deleteSystem(context: Context, uri: Uri?): Boolean {
        val resolver = context.contentResolver
        return try {
            DocumentsContract.deleteDocument(resolver, uri!!)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Deletes through the ContentResolver and reports success only when at least one row was
     * removed. Exceptions count as zero rows.
     */
    fun delete(context: Context, uri: Uri?): Boolean {
        val resolver = context.contentResolver
        var deleted = 0
        try {
            deleted = resolver.delete(uri!!, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deleted > 0
    }

    /**
     * 获取一个文件的的字节输入流
     * @param path
     * @return
     */
    fun getFileInputStream(path: String?): InputStream? {
        // Returns null when the file cannot be opened for reading.
        var inputStream: InputStream? = null
        try {
            inputStream = FileInputStream(File(path))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return inputStream
    }

    /**
     * Treats the Uri's path as a local file path and sizes the array from available(). Any
     * exception, including the NullPointerException from a file that could not be opened, yields
     * null, and the stream is closed either way.
     */
    fun getByteFromUri(uri: Uri): ByteArray? {
        var array: ByteArray? = ByteArray(0)
        val stream = getFileInputStream(uri.path)
        return try {
            val length = stream!!.available()
            array = ByteArray(length)
            stream.read(array)
            array
        } catch (e: Exception) {
            null
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
            }
        }
    }

    fun writeByte(uri: Uri, data: ByteArray?) {
        // The directory part is everything before the last "/", so "/sdcard/a/b.bin" first creates
        // "/sdcard/a" and then writes b.bin. IO errors are only printed.
        val file = File(uri.path!!.substring(0, uri.path!!.lastIndexOf("/")))
        file.mkdirs()
        val finalFile = File(uri.path)
        try {
            val output = FileOutputStream(finalFile)
            val stream2 = BufferedOutputStream(output)
            stream2.write(data)
            stream2.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 将图片Bitmap转换成文件,保存于指定目录中
     *
     * @param bm
     * @param dir
     * @param name
     * @return
     */
    fun convertBitmap2File(bm: Bitmap, dir: String?, name: String): File? {
        // Saves the bitmap as PNG, where Bitmap.compress ignores the quality value of 100, and
        // returns the resulting File, or null if writing throws.
        val folder = File(dir)
        if (!folder.exists()) {
            Log.e("wenjian", "convertBitmap2File: dir does not exist! -" + folder.absolutePath)
            folder.mkdirs()
        }
        //files directory
        val file = File(folder.path + File.separator + name)
        // Any previous target is removed first so that the later rename does not collide with it.
        if (file.exists()) file.delete()
        // Writing to "<name>.tmp" and renaming afterwards means the final name only ever holds a
        // fully written image. If the rename fails, the temporary file is returned instead.
        val tmpFile = File(folder.path + File.separator + name + ".tmp")
        try {
            //write to a file with temporary name
            BufferedOutputStream(FileOutputStream(tmpFile)).use { stream ->
                bm.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("wenjian", "convertBitmap2File: Exception!")
            tmpFile.delete()
            return null
        }

        //rename to destination
        return if (tmpFile.renameTo(File(folder.path + File.separator + name))) {
            File(folder.path + File.separator + name)
        } else tmpFile
    }

    /**
     * 复制文件
     * @param src
     * @param path
     * @param name
     */
    fun copyFile(src: File, path: String, name: String): File? {
        // Returns null only when src is missing. Otherwise the target File is returned, even if
        // the copy threw.
        var target: File? = null
        val dir: File
        if (!src.exists()) {
            Log.e("wenjian", "copyFile: src file does not exist! -" + src.absolutePath)
            return null
        }
        dir = File(path)
        if (!dir.exists()) {
            Log.d("wenjian", "copyFile: dir does not exist!")
            dir.mkdirs()
        }
        // path and name are joined with no separator, so path must end with one, as in "/data/x/"
        // + "a.txt".
        target = File(path + name)
        try {
            val `in` = FileInputStream(src)
            val out = FileOutputStream(target)
            val buffer = ByteArray(1024)
            var len: Int
            while (`in`.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
            out.flush()
            out.close()
            `in`.close()
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("wenjian", "copyFile: Exception!")
        }
        return target
    }

    /**
     * 读取文件，以字节返回
     *
     * @param file
     * @return
     */
    fun  file2byte(file: File): ByteArray? {
        // Reads the whole file into memory through a ByteArrayOutputStream. A missing file or any
        // exception gives null.
        var data: ByteArray? = null
        if (!file.exists()) {
            Log.e("wenjian", "file2byte: src file does not exist! -" + file.absolutePath)
            return null
        }
        try {
            val `in` = FileInputStream(file)
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len: Int
            while (`in`.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
            data = out.toByteArray()
            `in`.close()
            out.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("wenjian", "file2byte: Exception!")
        }
        return data
    }

    /**
     * 根据byte数组，生成文件
     */
    fun byte2File(buf: ByteArray?, filePath: String?, fileName: String): File? {
        // Writes buf to filePath/fileName, creating the directory if needed, and returns the File.
        // It is null only if an exception occurs before the File is built.
        var bos: BufferedOutputStream? = null
        var fos: FileOutputStream? = null
        var file: File? = null
        try {
            val dir = File(filePath)
            //判断文件目录是否存在
            if (!dir.exists()) {
                Log.d("wenjian", "byte2File: dir does not exist!")
                dir.mkdirs()
            }
            file = File(dir.path + File.separator + fileName)
            fos = FileOutputStream(file)
            bos = BufferedOutputStream(fos)
            bos.write(buf)
            bos.close()
            fos.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("wenjian", "byte2File: Exception!")
        } finally {
            // Closing again in finally covers the case where an exception skipped the close calls
            // above. Closing an already-closed stream has no effect.
            if (bos != null) {
                try {
                    bos!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (fos != null) {
                try {
                    fos!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return file
    }

    /**
     * 功能描述：获取缓存文件目录
     * 获取Sdcard缓存文件路径，如果外部存储不可用，将获取内部存储缓存文件路径. 使用条件：需要在AndroidManifest.xml里加上相应的权限：
     * <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"/>
     *
     * @param context：上下文对象
     * @return 路径
     */
    fun getCachePath(context: Context): String? {
        // With an empty dir the path is built as "<cache>/", and File drops the trailing
        // separator, so the cache directory itself is returned.
        return getCachePath(context, "")
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE for the calling process or this app.
     */
    private fun hasFilePermission(context: Context): Boolean {
        val permission = "android.permission.WRITE_EXTERNAL_STORAGE"
        val res = context.checkCallingOrSelfPermission(permission)
        return res == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 功能描述：获取缓存文件目录
     * 获取Sdcard缓存文件路径，如果外部存储不可用，将获取内部存储缓存文件路径.
     * 使用条件：需要在AndroidManifest.xml里加上相应的权限：
     * <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"/>
     *
     * @param context：上下文对象
     * @return 路径
     */
    fun getCachePath(context: Context, dir: String): String? {
        // Creates and returns a cache subdirectory, falling back step by step when the preferred
        // location is unusable. The path is returned even if every creation attempt failed.
        var cache: File? = null
        var makeDir = false
        try {
            //判断手机是否有SD存储卡
            makeDir = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        } catch (e: java.lang.ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // Before KitKat, writing to external cache needs the storage permission, so without it the
        // internal cacheDir is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !hasFilePermission(context)) {
            cache = context.cacheDir
        } else {
            try {
                //外部存储缓存目录
                cache = context.externalCacheDir
            } catch (e: java.lang.ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        // The internal cacheDir is used if external storage is not mounted, externalCacheDir is
        // null, or the directory neither exists nor can be created.
        if (!makeDir || cache == null || !(cache.exists() || cache.mkdirs())) {
            cache = context.cacheDir
        }
        var cachePath =
            if (cache == null) context.cacheDir.path + File.separator + dir else cache.path + File.separator + dir
        var file = File(cachePath)
        //如果是一个文件，删除它
        if (file.exists() && file.isFile) {
            // A regular file occupying the directory's name is removed so the directory can be
            // created there.
            file.delete()
        }
        if (!file.exists()) {
            // mkdir creates only the last level, so it fails when the parent is missing.
            var result = file.mkdir()
            Log.w("wenjian", "getCachePath = " + file.path + ", result = " + result)
            if (!result) {
                // On Android M and later with the storage permission, the fallback is a fixed path
                // on shared storage. Otherwise it is a subdirectory of internal filesDir, and both
                // fallbacks use mkdirs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasFilePermission(context)) {
                    cachePath = "/sdcard/cache/$dir"
                    file = File(cachePath)
                    if (!file.exists()) {
                        result = file.mkdirs()
                    }
                } else {
                    cache = context.filesDir
                    cachePath = File(cache, dir).getPath()
                    file = File(cachePath)
                    if (!file.exists()) {
                        result = file.mkdirs()
                    }
                }
                Log.e("wenjian", "change path = " + file.path + ", result = " + result)
            }
        }
        return file.path
    }

    /**
     * 功能描述：获取缓存文件目录 获取内部存储缓存文件路径.
     *
     * @param context：上下文对象
     * @return 路径
     */
    fun getInternalCachePath(context: Context, dir: String): String? {
        // Always under internal cacheDir. The mkdir result is only logged, and the path is
        // returned either way.
        val filePath = context.cacheDir.path + File.separator + dir
        val file = File(filePath)
        if (!file.exists()) {
            val result = file.mkdir()
            Log.w("wenjian", "getInternalCachePath = " + file.path + ", result = " + result)
        }
        return file.path
    }

    /**
     * 获取下载路径
     */
    fun getMediaDownloadDir(context: Context): String {
        // The base is the external storage directory when it is mounted, otherwise the literal
        // "/sdcard".
        val makeDir = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        val dir = if (makeDir) Environment.getExternalStorageDirectory()
            .path else "/sdcard"
        //特别策略，需要对应其将来在 res 里的定义
        var filePath = ""
        try {
            // The string resource is found by name at runtime. If it is absent, getIdentifier
            // returns 0 and getString throws Resources.NotFoundException, which leads to the
            // "/sdcard" result below.
            filePath = context.resources.getString(context.resources.getIdentifier(
                "rc_media_message_default_save_path", "string", context.packageName))
            Log.i("wenjian", "getMediaDownloadDir: filePath=$filePath")
            // Joined with no separator, so the resource value must begin with "/", for example
            // "/storage/emulated/0" + "/Download/app".
            val path = dir + filePath
            val file = File(path)
            if (file.exists() || file.mkdirs()) {
                return path
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        // Reached when the resource is missing or the directory can neither be found nor created.
        return "/sdcard"
    }

    /**
     * 获取文件大小
     */
    fun getFileSize(file: File): Long {
        // Returns 0 for a missing file or on any exception.
        var size: Long = 0
        try {
            if (file.exists()) {
                val fis = FileInputStream(file)
                // For a freshly opened local file, available() is the number of bytes left, which
                // is the full length, returned as an Int widened to Long.
                size = fis.available().toLong()
                fis.close()
            } else {
                Log.d("wenjian", "file doesn't exist")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return size
    }
}
