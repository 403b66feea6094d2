/*
 * Finds the running Application through four routes, two direct hidden-API calls and two
 * reflective ones. Each route catches any Exception, logs it with its own warning and returns
 * null, so one failing route only moves on to the next.
 */
package app.context2

import android.app.AppGlobals
import android.app.Application
import android.content.Context
import android.app.ActivityThread
import app.context2.Logger.logException
import app.context2.Logger.warn

object AppProvider {

    fun getAppFromDirectApi() : Application? {
        return try {
            ActivityThread.currentApplication()
        } catch (e: Exception) {
            logException(e)
            warn("getApp1 is null")
            null
        }
    }

    fun getAppFromAppGlobals() : Application? {
        return try {
            AppGlobals.getInitialApplication()
        } catch (e: Exception) {
            logException(e)
            warn("getApp2 is null")
            null
        }
    }

    fun getAppFromReflectedGlobals1() : Application? {
        return try {
            // Casting a null invoke result to Application throws, so the catch also turns a null
            // result into null.
            Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
        } catch (e: Exception) {
            logException(e)
            warn("getApp3 is null")
            null
        }
    }
    fun getAppFromReflectedCurrent() : Application? {
        return try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        } catch (e: Exception) {
            logException(e)
            warn("getApp4 is null")
            null
        }
    }

    fun getApplication() : Application? {
        // Routes run in this order and stop at the first non-null result; null comes back only
        // when all four give nothing.
        return getAppFromDirectApi() ?: getAppFromAppGlobals() ?: getAppFromReflectedGlobals1()
        ?: getAppFromReflectedCurrent()
    }

    fun getPackageNameOf(context: Context): String? {
        return try {
            val pm = context.packageManager
            val targetPackageName = context.packageName
            // Flags 0 asks for basic package info; an unknown package throws, and the method then
            // returns null.
            val targetPackageInfo = pm.getPackageInfo(targetPackageName, 0)
            targetPackageInfo.packageName
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


}
