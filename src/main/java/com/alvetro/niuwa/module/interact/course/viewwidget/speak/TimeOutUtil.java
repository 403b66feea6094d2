/*
 * Estimates the maximum recording time in milliseconds as 2000 plus 600 per character, so "hi you"
 * gives 5600.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak;

import android.text.TextUtils;

public class TimeOutUtil {

    /**获取语音最大时间**/
    public static int getMaxTime(String text) {
        int maxTime = 2000;
        if (!TextUtils.isEmpty(text)) {
            text.split(" ");
            maxTime += text.length() * 600;
        }
        return maxTime;
    }
}
