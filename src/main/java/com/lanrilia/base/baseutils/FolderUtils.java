/*
 * Resolves per-app storage folders, using the BaseApplication instance as the Context and
 * preferring external storage when it is mounted or not removable. getUpdate, getImage and
 * getOther pass fixed subfolder names to getDiskCacheDir, which returns a slash-terminated cache
 * path. getDiskFile instead returns a File in the app's files area.
 */
package com.lanrilia.base.baseutils;

import android.content.Context;
import android.os.Environment;

import com.lanrilia.base.app.BaseApplication;

import java.io.File;

public class FolderUtils {

    public static String getUpdate() {
       return getDiskCacheDir("update");
    }

    public static String getImage() {
       return getDiskCacheDir("image");
    }

    public static String getOther() {
       return getDiskCacheDir("other");
    }

    /**
     * Example: getDiskCacheDir("image") returns "<cache dir>/image/" and calls mkdirs on every
     * call. mkdirs returning false for an existing folder does no harm.
     */
    public static String getDiskCacheDir(String dir) {
        Context context = BaseApplication.Companion.getInstance();
        // 判断是否有sd卡或者其不可移除
        boolean isExternalStorageAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable();
        String cachePath;
        if (isExternalStorageAvailable) {
            // SD卡路径
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            // 系统数据路径
            cachePath = context.getCacheDir().getPath();
        }
        // The path always ends with "/" and the folder exists, so callers append a file name directly.
        String path = String.format("%s/%s/", cachePath, dir);
        new File(path).mkdirs();
        return path;
    }


    /**
     * Unlike getDiskCacheDir, this adds no trailing slash and makes no mkdirs call. The internal
     * branch gives a path inside the app's private files folder.
     */
    public static File  getDiskFile(String dir) {

        File  file;
        Context context = BaseApplication.Companion.getInstance();
        // 判断是否有sd卡或者其不可移除
        boolean isExternalStorageAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable();
        if (isExternalStorageAvailable) {
            // SD卡路径
            file  = context.getExternalFilesDir(dir);
        } else {
            // 系统数据路径
            file  = context.getFileStreamPath(dir);
        }

        return file;
    }

}
