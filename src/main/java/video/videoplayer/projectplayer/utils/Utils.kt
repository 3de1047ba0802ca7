/*
 * Turns the saved theme name into a style resource and applies it to a Context, and offers static
 * lookups for the status bar color, the ad network choice and the banner unit ids.
 */
package video.videoplayer.projectplayer.utils

import android.content.Context
import video.videoplayer.projectplayer.R
import video.videoplayer.projectplayer.helpers.Session

class Utils(private val context: Context) {
    fun setAppTheme() {
        // The style is found by its stored name at runtime; an unknown name makes getIdentifier
        // return 0.
        val style = context.resources.getIdentifier(Session(context).getAppTheme(), "style", context.packageName)
        context.setTheme(style)
    }

    companion object {
        fun getStatusBarColor(context: Context) = Session(context).getThemeColor()

        /**
         * An absent key means the admob banner is used; only a stored false switches away from it.
         */
        fun isAdmobActive(context: Context) = Session(context).prefs.getBoolean("admobActive", true)

        fun getAdmobBannerId(context: Context) = context.getString(R.string.admob_banner_id)

        fun getFbBannerId(context: Context) = context.getString(R.string.fb_banner_id)
    }
}
