/*
 * Glide wrappers for loading images into an ImageView with optional rounded corners, plus a helper
 * that writes a bitmap into the shared Pictures collection. load forwards a String URL as the
 * model to loadModel, which picks between a rounded and a plain request and turns any exception
 * into a log line. saveToGallery registers a MediaStore row for Pictures/imgs/fileName and streams
 * the bitmap into it as JPEG.
 */
package com.lanrilia.base.baseutils

import android.content.Context
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.lanrilia.base.app.BaseApplication
import com.lanrilia.icon.R
import java.io.File
import java.io.OutputStream

class GlideImageUtils {
    companion object {
        private const val TAG = "ImageUtils"
        fun load(
            context: Context,
            url: String?,
            view: ImageView?,
            roundingCornersDP: Int? = 0,
            placeHolder: Int? = R.mipmap.ic_launcher,
            listener: RequestListener<Drawable?>? = null,
            option: RequestOptions? = RequestOptions(),
        ) {
            loadModel(context, url, view, roundingCornersDP, placeHolder, listener, option)
        }

        fun loadModel(
            context: Context,
            model: Any?,
            view: ImageView?,
            roundingCornersDP: Int? = 0,
            placeHolder: Int? = R.mipmap.ic_launcher,
            listener: RequestListener<Drawable?>? = null,
            option: RequestOptions? = RequestOptions(),
        ) {

            // A null roundingCornersDP, placeHolder or view fails one of the !! checks inside this
            // try, so the call only logs the exception message and loads nothing.
            try {

                //设置圆角  长宽一致的图片 想要形成一个正圆 半径 = 长/2 ，圆角弧度 = 半径 即可
                val requestOptions: MutableList<Transformation<Bitmap>> = ArrayList()
                //判断 圆角大小 - 传过来的小于0，则不需要设置圆角
                if (roundingCornersDP!! > 0) {
                    //圆角大小 dp转px后再设置圆角
                    requestOptions.add(RoundedCorners(SizeUtils.dp2px(roundingCornersDP.toFloat())))
                }
                // The list holds at most the one RoundedCorners; for example 8 dp at a density of
                // 2 becomes a 16 px radius, while a radius of 0 leaves it empty and takes the
                // plain branch.
                if (requestOptions.size > 0) {
                    // The request starts from the application context, not the passed context, so
                    // Glide ties it to the app's lifecycle rather than the caller's; a null option
                    // falls back to an empty RequestOptions.
                    Glide.with(BaseApplication.instance.applicationContext)
                        .load(model)
                        //.transform（）允许传入一个或多个Transformation对象，通过MultiTransformation组合而成
                        .transform(MultiTransformation(requestOptions))
                        .listener(listener)
                        .placeholder(placeHolder!!)
                        .apply(if (option != null) option else RequestOptions())
                        .into(view!!)
                } else {
                    //不设置圆角或圆角大小错误，则按普通的图片加载
                    Glide.with(BaseApplication.instance.applicationContext)
                        .load(model)
                        .listener(listener)
                        .placeholder(placeHolder!!)
                        .apply(if (option != null) option else RequestOptions())
                        .into(view!!)
                }
            } catch (e: Exception) {
                // Only the message is logged; an exception whose message is null leaves no log
                // line.
                e.message?.let { Log.e(TAG, it) }
            }
        }

        fun saveToGallery(
            context: Context,
            bitmap: Bitmap,
            fileName: String? = System.currentTimeMillis().toString() + ".jpg"

        ): Boolean {
            // Pictures/imgs is created first because the row's DATA column points at a file inside
            // it.
            val imageDir =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "imgs")
            try {
                if (!imageDir.exists()) {
                    imageDir.mkdirs()
                }
                // A null fileName fails the !! here, and the catch turns that into false.
                val file = File(imageDir, fileName!!)
                val fileSavePath = file.absolutePath
                val values = ContentValues()
                val contentResolver = context.contentResolver
                values.put(MediaStore.MediaColumns.DATA, fileSavePath)
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                //设置文件类型为image/JPEG
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis().toString())
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                var outputStream: OutputStream? = null
                if (uri != null) {
                    outputStream = context.contentResolver.openOutputStream(uri)
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream?.close()
                // True means nothing threw between creating the directory and closing the stream;
                // any exception on that path returns false.
                return true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return false
        }


    }
}
