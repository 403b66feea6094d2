/*
 * Enumerates the three failure categories a NetException can carry.
 */
package com.alvetro.base.network.common;

public enum Kind {
    /**
     * 表示是网络问题错误
     */
    NETWORK,
    /**
     * 服务器返回error错误
     */
    HTTP,
    /**
     * 程序内部出现错误
     */
    UNEXPECTED
}
