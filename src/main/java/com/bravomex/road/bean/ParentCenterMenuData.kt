/*
 * Serializable response model for the parent center: one Menu with a UserInfo card and an optional
 * list of MenuItem entries. Every property has a default, so each class can be built with no
 * arguments.
 */
package com.bravomex.road.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 家长中心菜单：用户卡片与快捷菜单
 */
@Keep
data class ParentCenterMenuData(
    val menu: Menu = Menu()
) : Serializable {
    /**
     * menus defaults to null, not to an empty list.
     */
    data class Menu(
        val userInfo: UserInfo = UserInfo(),
        val menus: List<MenuItem>? = null
    ) : Serializable {
        /**
         * userStatus: 1 可领取试用, 2 试用中, 3 试用过期, 4 会员中, 5 会员过期
         */
        data class UserInfo(
            val headImg: String? = null,
            val nick: String? = null,
            val userDesc: String? = null,
            val userStatus: Int? = null
        ) : Serializable

        data class MenuItem(
            val menuNo: String? = null,
            val menuName: String? = null,
            val menuDesc: String? = null,
            val icon: String? = null,
            val showRedPoint: Boolean? = false,
            val link: String = ""
        ) : Serializable
    }
}
