/*
 * File helpers for deleting trees and moving a directory's contents. Each entry is moved by rename
 * first, then by a commons-io move, then by copying and deleting when the target already exists.
 * Paths that could not be moved are collected, and an empty list means success.
 */
package com.alvetro.niuwa.module.game.download;

import android.util.Log;

import i.p.q.g.g.common.CollectionUtils;
import app.log.compat.LegacyLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileExistsException;
import org.apache.commons.io.FileUtils;

public class CocosFileUtils {

    /**
     * Recursive delete; null or a missing path does nothing, an unreadable directory is treated as
     * empty, and failed deletes are not reported.
     */
    public static void deleteFile(File beRemovedFile) {
        if (beRemovedFile == null || !beRemovedFile.exists()) {
            return;
        }
        if (beRemovedFile.isFile()) {
            beRemovedFile.delete();
        } else {
            // 递规的方式删除文件夹
            File files[] = beRemovedFile.listFiles();
            int len = files == null ? 0 : files.length;

            for (int i = 0; i < len; i++) {
                deleteFile(files[i]);
            }
            beRemovedFile.delete();
        }
    }


    /**
     * Creates the destination if it is missing and returns the source paths that failed to move; a
     * source that is not a directory moves nothing and gives an empty list.
     */
    public static List<String> moveDirectory(String sourceString, String destString, String... exceptString) {
        List<String> results = new ArrayList<>();
        File destFile = new File(destString);
        if (!destFile.exists()) {
            destFile.mkdirs();
        }
        moveFile(sourceString, destString, results, exceptString);
        return results;
    }

    private static void moveFile(String lastSource, String lastTarget, List<String> results, String... exceptString) {
        File file = new File(lastSource);
        if (file.isDirectory()) {
            File[] nextSources = file.listFiles();
            if (nextSources == null) {
                return;
            }
            for (File newSource : nextSources) {

                //跳过被排除的文件
                if (exceptString != null) {
                    boolean found = false;
                    for (String exceptedPath : exceptString) {
                        if (newSource.getAbsolutePath().equals(exceptedPath)) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        continue;
                    }
                }

                //实际处理内容
                String newTarget = newSource.toString().replace(lastSource, lastTarget);
                // A successful rename moves a whole subtree at once, so recursion is needed only
                // when the rename fails.
                boolean flag = newSource.renameTo(new File(newTarget));
                if (!flag) {
                    if (newSource.isFile()) {
                        try {
                            FileUtils.moveFile(newSource, new File(newTarget));
                        } catch (IOException e) {
                            // The destination already exists, so its contents are overwritten by
                            // copying and the source is then force-deleted.
                            if (e instanceof FileExistsException) { //目录下有移动部分文件
                                try {
                                    FileUtils.copyFile(newSource, new File(newTarget));
                                    FileUtils.forceDelete(newSource);
                                } catch (IOException ie) {
                                    LegacyLog.logInfo(CocosDownloadConstants.TAG, Log.getStackTraceString(e));
                                    results.add(newSource.toString());
                                }
                            } else {
                                LegacyLog.logInfo(CocosDownloadConstants.TAG, Log.getStackTraceString(e));
                                results.add(newSource.toString());
                            }
                        }
                    }
                    // For a file the recursive call returns immediately because it is not a
                    // directory, while for a directory it moves the children one by one into
                    // newTarget.
                    moveFile(newSource.toString(), newTarget, results, exceptString);
                }
            }
        }
    }


    /**
     * 移动src到dest下
     *
     * @param src        例如"/data/data/com/test/test"
     * @param dest       例如"/sdcard/test"
     * @param exceptPath 例如/sdcard/test/1.apk 为一个文件
     * @return 是否成功
     */
    public static boolean moveFile2(String src, String dest, String... exceptPath) {
        // Returns false if even one file could not be moved; files already moved stay at the
        // destination.
        List<String> result = moveDirectory(src, dest, exceptPath);
        if (CollectionUtils.isEmpty(result)) {
            return true;
        }
        LegacyLog.logInfo(CocosDownloadConstants.TAG, "Move Files[" + result.toString() + "] fail!");
        return false;
    }


    /**
     * Same fallback as the directory walk, but the copied source is removed with deleteFile; any
     * other IOException returns false without logging.
     */
    public static boolean moveFile(File srcFile, File destFile) {
        try {
            FileUtils.moveFile(srcFile, destFile);
            return true;
        } catch (IOException e) {
            if (e instanceof FileExistsException) { //目录下有移动部分文件
                try {
                    FileUtils.copyFile(srcFile, destFile);
                    deleteFile(srcFile);
                } catch (IOException ie) {
                    LegacyLog.logInfo(CocosDownloadConstants.TAG, "Move Files["+srcFile.getAbsolutePath()+"] fail!,reason:"+Log.getStackTraceString(e));
                    return false;
                }
                return true;
            }
        }
        return false;
    }
}
