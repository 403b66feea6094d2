/*
 * Two entries, each pairing an enum constant with its lowercase source string.
 */
package com.bravomex.road.utils

/**
 * 试用会员领取入口，source 为埋点上报的值
 */
enum class VipSource(val source: String) {
    PARENT_CENTER("parent_center"),
    PARENT_MENU("parent_menu")
}
