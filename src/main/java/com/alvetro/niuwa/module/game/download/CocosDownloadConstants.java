/*
 * Shared constants: log tags, path segments for package and hotfix directories, and a native game
 * folder name.
 */
package com.alvetro.niuwa.module.game.download;

public class CocosDownloadConstants {
    public static final String TAG = "Cocos_New_Download";
    public static final String SO_TAG = "Cocos_Second_Open";
    public static final String RESOURCE_PATH = "/package";
    public static final String HOTFIX_PATH = "/hotfix";
    public static final String NATIVE_GAME_PATH = "NativeGame";
}
