package app.screen

import android.content.res.Resources

/**
 * System bar insets of the screen, in pixels: the status bar (primary) and the navigation bar
 * (secondary); 0 where the system defines none.
 */
object ScreenUtil {

    private fun systemDimen(name: String): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getPrimaryInset(): Int = systemDimen("status_bar_height")

    @JvmStatic
    fun getSecondaryInset(): Int = systemDimen("navigation_bar_height")
}
