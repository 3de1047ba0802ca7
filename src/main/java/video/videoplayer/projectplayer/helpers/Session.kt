/*
 * Keeps the chosen theme style name and its color in the private "session" SharedPreferences,
 * which Utils reads to style screens and to choose the ad network.
 */
package video.videoplayer.projectplayer.helpers

import android.content.Context
import video.videoplayer.projectplayer.R

class Session(private val context: Context) {
    val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    fun setAppTheme(theme: String) = prefs.edit().putString("appTheme", theme).apply()

    /**
     * The default is non-null, so an absent key yields "themeOne" and the !! does not throw.
     */
    fun getAppTheme() = prefs.getString("appTheme", "themeOne")!!

    fun setThemeColor(color: Int) = prefs.edit().putInt("themeColor", color).apply()

    fun getThemeColor() = prefs.getInt("themeColor", context.resources.getColor(R.color.theme_one_color))
}
