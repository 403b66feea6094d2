/*
 * Holds a lazily created shared instance with a copying flag and a composite of Rx subscriptions
 * that cancelCopy clears.
 */
package app.permission

import app.log.compat.LegacyLog

class StoragePermissionManager {

    private val permissionSub = rx.subscriptions.CompositeSubscription()

    private var isCopying = false

    fun isCopying() = isCopying

    fun cancelCopy() {
        isCopying = false
        LegacyLog.logDebug("StoragePermissionMgr", "cancelCopy")
        // Once unsubscribed, the composite stays that way, and anything added to it later is
        // unsubscribed at once.
        if (!permissionSub.isUnsubscribed) {
            permissionSub.unsubscribe()
        }
    }

    companion object {
        val instance by lazy { StoragePermissionManager() }
    }

}
