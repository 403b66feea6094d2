package com.alvetro.intl

import android.content.Context
import java.io.File

/**
 * ARouter finds its route tables (Root, Providers and Interceptors classes in
 * com.alibaba.android.arouter.routes) by scanning the app's dex files. Where the app runs from
 * class folders instead (the JVM host), there are no dex files: this lists the tables from those
 * folders into the cache ARouter reads at init. On a device the folders are not found and nothing
 * is written.
 */
object RouteTableIndex {
    private const val ROUTES = "com/alibaba/android/arouter/routes"

    fun write(context: Context) {
        val names = HashSet<String>()
        val folders = RouteTableIndex::class.java.classLoader?.getResources(ROUTES) ?: return
        for (url in folders) {
            if (url.protocol != "file") continue
            File(url.toURI()).list()?.filter { it.endsWith(".class") }?.forEach {
                names.add(ROUTES.replace('/', '.') + "." + it.removeSuffix(".class"))
            }
        }
        if (names.isEmpty()) return
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", names)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
    }
}
