/*
 * Reports and clears the app's internal and external cache directories; size and clearing share
 * cacheDirs, and sizes are summed recursively over files and formatted with two decimals.
 */
package com.lanrilia.base.baseutils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * 缓存大小与清除：应用的内部缓存目录与外部缓存目录
 */
object CleanDataUtils {
    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    fun getTotalCacheSize(context: Context): String = formatSize(cacheDirs(context).sumOf { folderSize(it) })

    fun clearAllCache(context: Context) {
        // Deletes each directory's contents but keeps the directories themselves.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0 else file.length()

    private fun formatSize(size: Long): String {
        // Example: 1536 bytes gives kb 1.5, so "1.50KB"; 512 bytes gives kb 0.5, so "512B".
        val kb = size / 1024.0
        return when {
            kb < 1 -> "${size}B"
            kb < 1024 -> String.format(Locale.ROOT, "%.2fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.ROOT, "%.2fMB", kb / 1024)
            else -> String.format(Locale.ROOT, "%.2fGB", kb / 1024 / 1024)
        }
    }
}
