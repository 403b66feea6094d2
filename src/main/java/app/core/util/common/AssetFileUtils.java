/*
 * Copies files out of the APK's assets into the file system, either one file or a whole asset
 * folder by recursion, and finds the base game package bundled under the "basegamepackage" asset
 * folder. copyAssetDir calls copyAsset for each leaf, and getBaseGamePackageName reads the listing
 * from listBaseGamePackages. Empty source or target paths make both copy methods return without
 * doing anything.
 */
package app.core.util.common;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility methods for Files.
 */
public class AssetFileUtils {

  public static void copyAsset(Context context, String srcAssetPath, String destFilePath) throws IOException {
    if (TextUtils.isEmpty(srcAssetPath) || TextUtils.isEmpty(destFilePath)) {
      return;
    }
    File destFile = new File(destFilePath);
    // Parent folders are created first, since FileOutputStream cannot create missing directories.
    destFile.getParentFile().mkdirs();
    InputStream in = null;
    OutputStream out = null;
    try {
      in = new BufferedInputStream(context.getAssets().open(srcAssetPath));
      out = new BufferedOutputStream(new FileOutputStream(destFile));
      // Copies in 1 KB chunks until read returns -1 at the end of the asset.
      byte[] buffer = new byte[1024];
      int len;
      while ((len = in.read(buffer)) != -1) {
        out.write(buffer, 0, len);
      }
      out.flush();
    } finally {
      try {
        if (in != null) in.close();
        if (out != null) out.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public static void copyAssetDir(Context context, String fromAssetPath, String toPath) throws IOException {
    if (TextUtils.isEmpty(fromAssetPath) || TextUtils.isEmpty(toPath)) {
      return;
    }
    String SEPARATOR = File.separator;
    String[] files = context.getResources().getAssets().list(fromAssetPath);
    if (files == null) {
      return;
    }
    // The asset listing returns no entries for a plain file, so an empty list is taken to be a
    // file and copied; otherwise the folder is created and each entry is copied to the same
    // relative path under toPath.
    if (files.length <= 0) {
      copyAsset(context, fromAssetPath, toPath);
    } else {
      File dir = new File(toPath);
      if (!dir.exists() && !dir.mkdirs()) {
        return;
      }
      for (String file : files) {
        copyAssetDir(context, fromAssetPath + SEPARATOR + file, toPath + SEPARATOR + file);
      }
    }
  }

  /**
   * Returns the name of the first listed entry ending in ".zip", cut at its last dot, so
   * "lesson.v2.zip" gives "lesson.v2"; returns "" when there is no such entry or the listing
   * fails.
   */
  public static String getBaseGamePackageName(Context context) {
    String[] basegames = listBaseGamePackages(context);
    if (basegames != null) {
      for (String name : basegames) {
        if (name.endsWith(".zip")) {
          int flash = name.lastIndexOf(".");
          String basedir = name.substring(0, flash);
          return basedir;
        }
      }
    }
    return "";
  }

  public static String[] listBaseGamePackages(Context context) {
    try {
      return context.getResources().getAssets().list("basegamepackage");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
