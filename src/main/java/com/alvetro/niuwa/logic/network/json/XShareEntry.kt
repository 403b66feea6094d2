/*
 * Carries one share entry sent by the server; it is Serializable, and toString returns the entry
 * serialized to JSON by a fresh Gson instance.
 */
package com.alvetro.niuwa.logic.network.json

import com.google.gson.Gson

import java.io.Serializable

/**
 * 服务端传过来的,分享条目数据实体类
 */
data class XShareEntry(
    val icon: String, // 图标
    val target: String, // 分享目标
    val enabled: Boolean// 是否可分享
) : Serializable {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
