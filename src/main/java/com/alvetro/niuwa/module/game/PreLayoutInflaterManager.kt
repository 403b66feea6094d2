/*
 * Keeps a per-layout pool of views inflated against the application context, so callers can take a
 * ready view instead of inflating one. preInflateLayout finds or creates an idle entry,
 * getInflatedLayout marks it in use, and recycleInflateLayout marks a view idle again and trims
 * surplus idle entries.
 */
package com.alvetro.niuwa.module.game

import android.view.LayoutInflater
import android.view.View
import app.core.AppContext
import java.util.Collections
import java.util.HashMap

object PreLayoutInflaterManager {

    /**
     * Keyed by layout resource id; each list is wrapped with Collections.synchronizedList, and
     * every public method is also synchronized on this object.
     */
    private val mCachedLayoutMap = Collections.synchronizedMap(HashMap<Int, MutableList<CacheView>?>())

    data class CacheView(val view: View, var inUsed: Boolean)

    @Synchronized
    fun getInflatedLayout(layoutId: Int): View {
        val iLayout = preInflateLayout(layoutId)
        iLayout.inUsed = true
        return iLayout.view
    }

    @Synchronized
    fun preInflateLayout(layoutId: Int): CacheView {
        if (mCachedLayoutMap.containsKey(layoutId)) {
            return mCachedLayoutMap.get(layoutId)?.firstOrNull { !it.inUsed } ?: run {
                val cacheView = CacheView(LayoutInflater.from(AppContext.getContext()).inflate(layoutId, null), false)
                mCachedLayoutMap.get(layoutId)?.add(cacheView) ?: run {
                    val list = ArrayList<CacheView>()
                    list.add(cacheView)
                    mCachedLayoutMap.put(layoutId, Collections.synchronizedList(list))
                }
                cacheView
            }
        } else {
            val cacheView = CacheView(LayoutInflater.from(AppContext.getContext()).inflate(layoutId, null), false)
            val list = ArrayList<CacheView>()
            list.add(cacheView)
            mCachedLayoutMap.put(layoutId, Collections.synchronizedList(list))
            return cacheView
        }
    }

    @Synchronized
    fun recycleInflateLayout(view: View) {
        for ((_, list) in mCachedLayoutMap) {
            list?.forEach {
                if (it.view == view) {
                    it.inUsed = false
                }
            }
            val outDate = list?.filter {
                !it.inUsed
            }

            // Drop surplus idle views, keeping the first and the last idle one
            if ((outDate?.size ?: 0) >= 2) {
                // With idle entries A, B, C and D, subList(1, 3) removes B and C and keeps A and
                // D; with exactly two idle entries the sublist is empty and nothing is removed.
                val needRemove = outDate?.subList(1, outDate.size - 1)
                list?.removeAll(needRemove!!)
            }
        }
    }

}
