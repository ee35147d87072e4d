/*
 * Decodes an image Uri at reduced resolution. A first pass reads only the bounds. The real decode
 * then uses the largest power-of-two sample that keeps both sides at or above the requested size.
 */
package com.lanrilia.base.baseutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * 按目标尺寸采样解码图片，避免大图占用过多内存
 */
class ImageToBitmap {
    companion object {
        fun decodeUri(context: Context, uri: Uri?, reqWidth: Int, reqHeight: Int): Bitmap? {
            if (uri == null) return null
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            var sample = 1
            // For 4000x3000 into 1000x1000, halving gives 2000x1500, so sample becomes 2;
            // quartering gives 1000x750, so it stops at 2.
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2
            }
            val decode = BitmapFactory.Options().apply { inSampleSize = sample }
            return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, decode) }
        }
    }
}
