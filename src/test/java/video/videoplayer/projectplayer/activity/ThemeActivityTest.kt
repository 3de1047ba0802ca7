/*
 * Robolectric tests that drive MainActivity and ThemeActivity together: the theme button opens the
 * picker, and a pick relaunches MainActivity on a cleared task and finishes the picker. The up
 * arrow closes the screen, and the ad container shows an admob banner unless admobActive is false.
 */
package video.videoplayer.projectplayer.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import video.videoplayer.projectplayer.R
import video.videoplayer.projectplayer.helpers.Session

@RunWith(RobolectricTestRunner::class)
class ThemeActivityTest {
    /**
     * Runs the full lifecycle up to visible, with no intent extras.
     */
    private fun open() = buildActivity(ThemeActivity::class.java).setup().get()

    @Test
    fun mainOpensThemeScreenWhosePickRelaunchesMainWithIt() {
        // Preferences persist across both passes, so the second pass checks that the theme_five
        // pick from the first pass reached MainActivity.
        for (color in listOf(R.color.theme_one_color, R.color.theme_five_color)) {
            val main = buildActivity(MainActivity::class.java).setup().get()
            val rgb = main.getColor(color)
            // Reading colorPrimary from the applied theme proves that setAppTheme ran.
            assertEquals(rgb, main.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary)).getColor(0, 0))
            // The content root's only child is MainActivity's theme button.
            main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(ThemeActivity::class.java.name, opened.component!!.className)
            val screen = buildActivity(ThemeActivity::class.java, opened).setup().get()
            val toolbar = screen.findViewById<Toolbar>(R.id.mytoolbar)
            assertEquals(rgb, screen.window.statusBarColor)
            assertEquals(rgb, (toolbar.background as ColorDrawable).color)
            assertEquals("Theme", toolbar.title)
            assertNotNull(toolbar.navigationIcon)
            screen.findViewById<View>(R.id.theme_five).performClick()
            val started = shadowOf(screen).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            // Exact equality, so any extra flag fails the check.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun upArrowClosesScreen() {
        val screen = open()
        screen.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun showsAdmobBannerByDefaultElseFacebookBanner() {
        // create() alone leaves the window unattached, so the posted load callback has not run yet
        // and the banner stays GONE.
        val created = buildActivity(ThemeActivity::class.java).create()
        val ads = created.get().findViewById<ViewGroup>(R.id.ad_container)
        // The admob banner is the container's second child.
        val admob = ads.getChildAt(1) as com.google.android.gms.ads.AdView
        assertEquals(ads.context.getString(R.string.admob_banner_id), admob.adUnitId)
        assertEquals(View.GONE, admob.visibility)
        created.visible()
        assertEquals(View.VISIBLE, admob.visibility)

        // The stored false makes the next screen use com.facebook.ads.AdView.
        Session(ads.context).prefs.edit().putBoolean("admobActive", false).apply()
        val fb = open().findViewById<ViewGroup>(R.id.ad_container)
        val banners = fb.getChildAt(0) as ViewGroup
        assertEquals(View.VISIBLE, banners.visibility)
        assertTrue(banners.getChildAt(0) is com.facebook.ads.AdView)
        // A single child shows that no admob banner was added in this mode.
        assertEquals(1, fb.childCount)
    }
}
