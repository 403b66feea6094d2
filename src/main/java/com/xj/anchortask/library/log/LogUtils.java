/*
 * Static logging helper that prefixes tags and filters debug output by a global level. The prefix
 * and level are static fields, so every caller shares them, and the getter and setter on INSTANCE
 * read and write that same static level.
 */
package com.xj.anchortask.library.log;

import android.util.Log;

import kotlin.text.StringsKt;

/**
 * 日志工具类
 * <pre>
 * 例如 {@link #tagPrefix} = "Tag"
 *     {@param tag} = "Main"
 *     则 tag = "TagMain"
 * </pre>
 *
 */
public final class LogUtils
{
    /** 日志等级枚举 */
    public enum LogLevel
    {
        /** 无日志输出 */
        NONE
        {
            @Override
            public int getValue()
            {
                return -1;
            }
        },

        /** 仅输出错误日志 */
        ERROR
        {
            @Override
            public int getValue()
            {
                return 0;
            }
        },

        /** 输出警告日志及更高日志 */
        WARN
        {
            @Override
            public int getValue()
            {
                return 1;
            }
        },

        /** 输出信息日志及更高日志 */
        INFO
        {
            @Override
            public int getValue()
            {
                return 2;
            }
        },

        /** 输出调试日志 */
        DEBUG
        {
            @Override
            public int getValue()
            {
                return 3;
            }
        };

        /**
         * Higher values are more verbose; a message prints only when its level's value does not
         * exceed the current level's value.
         */
        public abstract int getValue();

        LogLevel()
        {
        }
    }

    /** 单例 */
    public static final LogUtils INSTANCE = new LogUtils();

    /** tag 前缀 <pre>
     * {@link #tagPrefix} = "Tag"
     * tag = "Main" ==> "TagMain"
     * </pre>
     */
    public static String              tagPrefix = "SAF_L";

    public static LogLevel           level     = LogLevel.INFO;

    /** Debug级别日志 */
    public static final void debug(String tag, String msg)
    {
        // With the default INFO, 3 > 2, so debug returns early; NONE (-1) also blocks it, while
        // DEBUG (3) lets it through.
        if (LogLevel.DEBUG.getValue() > level.getValue())
        {
            return;
        }
        // Messages that are empty or only whitespace are dropped even when debug output is
        // enabled.
        if (StringsKt.isBlank(msg))
        {
            return;
        }

        // The prefix is joined to the tag as is; a null prefix would print as the text null.
        Log.d(tagPrefix + tag, msg);
    }

    public static final void setTagPrefix(String tag)
    {
        tagPrefix = tag;
    }

    public final LogLevel getLevel()
    {
        return level;
    }

    public final void setLevel(LogLevel level)
    {
        LogUtils.level = level;
    }
}
