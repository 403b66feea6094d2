/*
 * Builds study cards inside a host container from a list of card descriptions, then appends a
 * trailing logo card. bind must run first to supply the container, lifecycle and fragment manager,
 * because setData does nothing without a container. Each card class is looked up by type in the
 * registry and created by reflection off the main thread. Each card is then configured and added
 * on the main thread in list order. Added cards are kept in cardViews so that visibility changes
 * reach every card.
 */
package com.alvetro.study.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.context2.Logger
import app.study.card.CardRegistry
import com.alvetro.study.home.bean.StudyHomeInfo
import com.alvetro.study.home.card.base.AbstractStudyCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StudyCardManager : LifecycleObserver {

    private var container: ViewGroup? = null
    private var lifecycle: Lifecycle? = null
    private var fragmentManager: FragmentManager? = null

    private var job: Job? = null

    private val scope = MainScope()

    /**
     * Holds the cards added to the container, in display order, and is cleared together with the
     * container.
     */
    val cardViews = arrayListOf<AbstractStudyCardView>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private suspend fun addItemView(
        context: Context,
        position: Int,
        cardType: String,
        cardInfo: StudyHomeInfo.CardInfo?,
        courseInfo: StudyHomeInfo.CourseInfo?
    ) {
        // Cards without data are skipped, except the logo card, which is always built with null
        // info.
        if (cardType != "card_logo" && cardInfo?.data == null) return

        val parent = container ?: return
        val view = createItemView(context, cardType) ?: return
        view.setLifeCycle(lifecycle)
        view.setPosition(position)
        view.setData(cardInfo, courseInfo, fragmentManager)
        parent.addView(view)
        cardViews.add(view)
    }

    fun dispatchVisibility(visible: Boolean) {
        cardViews.forEach {
            it.updateVisibility(visible)
        }
    }

    /**
     * 根据cardType反射创建卡片view
     */
    private suspend fun createItemView(context: Context, cardType: String): AbstractStudyCardView? =
        withContext(Dispatchers.IO) {
            try {
                val clazz = findCardClass(cardType)
                // The card class needs a public constructor that takes only a Context. A missing
                // constructor, or a class that is not a card view, yields null.
                clazz?.getConstructor(Context::class.java)?.newInstance(context) as? AbstractStudyCardView
            } catch (e: Exception) {
                Logger.error("addItemView error:" + e.message)
                null
            }
        }

    private fun findCardClass(cardType: String): Class<*>? {
        val registry = CardRegistry
        if (registry.cardClasses.containsKey(cardType)) {
            return registry.cardClasses[cardType]
        }
        return null
    }

    fun bind(lifeCycle: Lifecycle, container: ViewGroup?, fragmentManager: FragmentManager?) {
        lifeCycle.addObserver(this)
        this.lifecycle = lifeCycle
        this.container = container
        this.fragmentManager = fragmentManager
    }

    fun clearCards() {
        job?.cancel()
        cardViews.clear()
        container?.removeAllViews()
    }

    fun setData(list: List<StudyHomeInfo.CardInfo>, courseInfo: StudyHomeInfo.CourseInfo?) {
        // Cancels any earlier build so that its cards cannot be appended after the new ones.
        clearCards()
        val context = container?.context ?: return
        System.currentTimeMillis()
        job = scope.launch {
            // 只有cardType不为空的卡片才占用位置
            var position = 0
            list.forEach { cardInfo ->
                if (!this.isActive) {
                    return@launch
                }
                // A null type skips the card without using up a position. A card that is later
                // dropped in addItemView still uses one. For example, types [x, null, y] give
                // positions 0 and 1, and the logo gets 2.
                val cardType = cardInfo.cardType ?: return@forEach
                addItemView(context, position, cardType, cardInfo, courseInfo)
                position++
            }
            addItemView(context, position, "card_logo", null, null)
            container?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mainHandler.postDelayed({
                        dispatchVisibility(true)
                    }, 200L)
                    // Removing itself makes the delayed visibility dispatch run only once per
                    // build.
                    container?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }
}
