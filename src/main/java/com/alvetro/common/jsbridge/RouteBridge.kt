/*
 * Handles the "openPage" action by handing the path parameter to DeepLinkRouter. When the bridge
 * context is an AppCompatActivity, it uses the purchase route with that activity's fragment
 * manager.
 */
package com.alvetro.common.jsbridge

import androidx.appcompat.app.AppCompatActivity
import app.deeplink.DeepLinkRouter
import com.bravomex.bridge.BasePlugin
import org.json.JSONObject

class RouteBridge : BasePlugin() {
    override fun call(): JSONObject {
        if (getAction() == "openPage") {
            openRoute(getParam().optString("path"))
        }
        return super.call()
    }

    /**
     * If the purchase route throws, or the context is not an AppCompatActivity, the path is opened
     * with openUrl instead.
     */
    private fun openRoute(path: String?) {
        if (getBridgeContext().getCtx() is AppCompatActivity) {
            try {
                DeepLinkRouter.openPurchaseUrl(getBridgeContext().ctx,
                    path,
                    15,
                    (getBridgeContext().getCtx() as AppCompatActivity).supportFragmentManager)
            } catch (e: Exception) {
                DeepLinkRouter.openUrl(getBridgeContext().ctx, path)
            }
        } else {
            DeepLinkRouter.openUrl(getBridgeContext().ctx, path)
        }
    }

}
