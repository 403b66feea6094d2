package org.cocos2dx.lib;

import java.io.File;

/**
 * Stand-in for the Cocos2d-x engine's file utilities (the engine's Java library is not served).
 */
public class Utils {
    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }
}
