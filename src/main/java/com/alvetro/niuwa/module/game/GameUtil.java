/*
 * Static helpers for game screens: a background color resource per item type, device memory in
 * gigabytes, and a flat map copy of a JSONObject.
 */
package com.alvetro.niuwa.module.game;

import android.app.ActivityManager;
import android.content.Context;

import com.alvetro.game.R;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class GameUtil {

    /**
     * itemType must not be null, since a switch on a null String throws NullPointerException.
     * Unknown types get dragGameColor, the same as tap and drag.
     */
    public static int getBgColorByType(String itemType){
        switch (itemType) {
            case "point":
                return R.color.color_60D0EA; // 点读
            case "speak":
                return R.color.speakGameColor; // 说
            case "write":
                return R.color.writeGameColor; // 写
            case "listen":
                return R.color.color_60D0EA; // 听
            case "read":
                return R.color.color_60D0EA; // 跟读
            case "tap":
                return R.color.dragGameColor;
            case "drag":
                return R.color.dragGameColor; // 拖拽
            default:
                break;
        }
        return R.color.dragGameColor; // 拖拽
    }

    public static float[] getCurrentMemoryInfo(Context context){ // 获取系统内存信息
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Returns {total, available}. Bytes are divided by 1024 three times, so 4294967296 bytes
        // gives 4.0.
        return new float[]{memoryInfo.totalMem / 1024.0F / 1024.0F / 1024.0F, memoryInfo.availMem / 1024.0F / 1024.0F / 1024.0F};
    }

    public static HashMap<String,Object> jsonObjectToHashMap(JSONObject jsonObject) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keyIterator = jsonObject.keys();
        while(keyIterator.hasNext()){
            String key = keyIterator.next();
            Object value = null;
            // Copies one level only: nested objects and arrays stay JSON values. A key whose read
            // fails is still stored, mapped to null.
            try {
                value = jsonObject.get(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put(key, value);
        }

        return map;
    }
}
