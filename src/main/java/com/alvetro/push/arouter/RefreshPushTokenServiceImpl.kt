/*
 * Routed push service that hands token refresh and reset to one shared RefreshTokenHelper; init
 * does nothing.
 */
package com.alvetro.push.arouter

import android.content.Context
import api.push.RefreshTokenHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.common.router.RefreshPushTokenService

/**
 * 提供推送token刷新服务
 */
@Route(path = "/push/refresh_push_token")
class RefreshPushTokenServiceImpl : RefreshPushTokenService {
    override fun refreshPushToken() {
        api.refreshToken()
    }

    override fun resetPushToken() {
        api.clearLocalToken()
    }

    override fun init(context: Context?) {
    }

    /**
     * Built on the first refresh or reset call and reused by both.
     */
    private val api by lazy { RefreshTokenHelper() }
}
