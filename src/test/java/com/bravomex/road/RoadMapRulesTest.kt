/*
 * Robolectric tests that build road-map lesson views and the level-switch list from server-shaped
 * JSON parsed by Gson, then check view visibility, selection and the callbacks they fire. The
 * notification test drives NotificationPermissionDialog through a FragmentManager. It moves the
 * last-show time kept in KvStore back far enough to cross the dialog's one-week limit. The shared
 * context is the Robolectric application, with a binder that answers bindService for
 * NativeGameService.
 */
package com.bravomex.road

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.road.permission.NotificationPermissionDialog
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.road.map.LevelSwitchAdapter
import com.bravomex.road.bean.MainRoadMapData
import com.bravomex.road.view.RoadLessonView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** Lock and level states of the road map as the server sends them. */
@RunWith(RobolectricTestRunner::class)
class RoadMapRulesTest {
    /**
     * Every method of this binder returns without doing anything, so a bind from lingering work is
     * answered but has no effect.
     */
    private val context = RuntimeEnvironment.getApplication().also {
        // The game process's service, which pre-download work still running from an earlier screen may reach.
        shadowOf(it).setComponentNameAndServiceForBindService(
            android.content.ComponentName(it, com.alvetro.niuwa.module.game.download.v2.NativeGameService::class.java),
            object : app.cocos.ipc.NativeGameService2.Stub() {
                override fun killProgress() {}
                override fun preStartCocosEngine(isForce: Boolean, callback: app.cocos.ipc.IEngineRestartCallback?) {}
                override fun prepareVideoHead(primaryPath: String?, secondaryPath: String?) {}
                override fun setRestartCocosFlag(reason: Int) {}
            })
    }

    private fun lesson(json: String) =
        Gson().fromJson(json, MainRoadMapData.RoadMap.Element.Lesson::class.java)

    /**
     * Every view built here adds the target of the click event its callback receives to the shared
     * clicks list, so the list shows which views passed an event on, in order.
     */
    private fun lessonView(lesson: MainRoadMapData.RoadMap.Element.Lesson, isBuy: Boolean,
                           clicks: MutableList<String?>) =
        RoadLessonView(context).apply { setData(lesson, isBuy, true) { e, _ -> clicks += e.target } }

    @Test
    fun lockFollowsLessonStatusAndPurchase() {
        val clicks = mutableListOf<String?>()
        val locked = lessonView(lesson("""{"id":"L1","status":"locked","clickEvent":{"target":"jlgg://purchase/detail"}}"""), true, clicks)
        val open = lessonView(lesson("""{"id":"L2","status":"completed","stars":3}"""), true, clicks)
        // L3 has the same completed status as L2 and differs only in isBuy being false, so its
        // visible lock comes from the purchase state alone.
        val unbought = lessonView(lesson("""{"id":"L3","status":"completed"}"""), false, clicks)
        val current = lessonView(lesson("""{"id":"L4","status":"absent","current":true}"""), true, clicks)

        assertEquals(View.VISIBLE, locked.findViewById<ImageView>(R.id.iv_road_lesson_lock).visibility)
        assertEquals(View.GONE, open.findViewById<ImageView>(R.id.iv_road_lesson_lock).visibility)
        assertEquals(View.VISIBLE, unbought.findViewById<ImageView>(R.id.iv_road_lesson_lock).visibility)
        // Only the current absent lesson swaps its stars for the learn button.
        assertEquals(View.VISIBLE, current.findViewById<View>(R.id.iv_road_lesson_learn).visibility)
        assertEquals(View.GONE, current.findViewById<View>(R.id.tv_road_lesson_start).visibility)
        assertEquals(View.GONE, open.findViewById<View>(R.id.iv_road_lesson_learn).visibility)
        // A locked lesson still hands its server click event on (the purchase prompt comes from it).
        locked.findViewById<View>(R.id.rl_road_lesson_content).performClick()
        assertEquals(listOf<String?>("jlgg://purchase/detail"), clicks)
    }

    @Test
    fun levelListMarksCurrentAndLockedLevels() {
        val levels = Gson().fromJson(
            """[{"levelId":"1","levelName":"Level 1","status":"unlocked","currentLevel":true},
                {"levelId":"2","levelName":"Level 2","status":"locked","toast":"Finish level 1 first"}]""",
            Array<MainRoadMapData.SwitchLevel>::class.java).toList()
        val picked = mutableListOf<MainRoadMapData.SwitchLevel>()
        val current = mutableListOf<MainRoadMapData.SwitchLevel>()
        // The first callback collects levels the user picks; the second collects levels the
        // adapter reports as current.
        val adapter = LevelSwitchAdapter(context, { picked += it }, { current += it })
        adapter.setLevels(levels)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // The list needs a parent and an exact 400 by 800 measure and layout before RecyclerView
        // creates and binds holders; without them findViewHolderForAdapterPosition returns null
        // and the casts below fail.
        FrameLayout(context).addView(list, 400, 800)
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)

        val first = list.findViewHolderForAdapterPosition(0) as LevelSwitchAdapter.LevelViewHolder
        val second = list.findViewHolderForAdapterPosition(1) as LevelSwitchAdapter.LevelViewHolder
        assertTrue(first.layout.isSelected)
        // The unlocked level's lock is INVISIBLE, not GONE, so this check fails if the adapter
        // hides it with GONE.
        assertEquals(View.INVISIBLE, first.lockIcon.visibility)
        assertEquals(View.VISIBLE, second.lockIcon.visibility)
        // By layout time the adapter has reported only level 1 as current, and only once.
        assertEquals(listOf("1"), current.map { it.levelId })
        second.itemView.performClick()
        // Tapping a locked level still reaches the pick callback, with the very object parsed from
        // the JSON.
        assertSame(levels[1], picked.single())
    }

    @Test
    fun notificationPromptShowsAtMostOnceAWeek() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With notifications off the prompt is needed, so the first call below shows it.
        shadowOf(manager).setNotificationsEnabled(false)

        NotificationPermissionDialog.showIfNeeded(activity, fm)
        // Runs the queued fragment transaction now, so the lookup by tag below finds the dialog.
        fm.executePendingTransactions()
        val first = fm.findFragmentByTag("NotificationPermissionDialog") as NotificationPermissionDialog
        first.dismissAllowingStateLoss()
        fm.executePendingTransactions()
        // A second call right after the dismiss finds the last-show time under a week old and adds
        // no dialog.
        NotificationPermissionDialog.showIfNeeded(activity, fm)
        fm.executePendingTransactions()
        assertEquals(null, fm.findFragmentByTag("NotificationPermissionDialog"))

        // A week later it asks again.
        app.kv.KvStore.getDefault().putLong("notification_last_show_time", System.currentTimeMillis() - 604800001L)
        // The stored time is 604800001 ms back, one millisecond more than seven days (7 × 24 ×
        // 3600 × 1000 = 604800000), so the week has passed and the dialog is added again.
        NotificationPermissionDialog.showIfNeeded(activity, fm)
        fm.executePendingTransactions()
        assertTrue(fm.findFragmentByTag("NotificationPermissionDialog") != null)
    }
}
