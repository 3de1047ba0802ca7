/*
 * Lets the user pick one of nine app themes and shows a banner ad. Each theme tile saves a theme
 * name and color in Session, then calls themeSetting, which applies the theme and restarts
 * MainActivity without an animation. loadAds picks AdMob or Facebook depending on
 * Utils.isAdmobActive. The Facebook banner is kept in a field so that onDestroy can release it.
 */
package video.videoplayer.projectplayer.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import video.videoplayer.projectplayer.R
import video.videoplayer.projectplayer.helpers.Session
import video.videoplayer.projectplayer.utils.Utils

class ThemeActivity : AppCompatActivity() {
    /**
     * Set only on the Facebook path. It stays null when AdMob is used, so the safe call in
     * onDestroy does nothing then.
     */
    private var fbBannerAdView: com.facebook.ads.AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the layout is inflated under whatever theme it sets. On
        // Android a theme change after inflation does not restyle views that already exist.
        Utils(this).setAppTheme()
        // Window.statusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Utils.getStatusBarColor(this)
        }
        setContentView(R.layout.activity_theme)
        val toolbar = findViewById<Toolbar>(R.id.mytoolbar)
        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar just above. Without that call the action bar would
        // be null and this line would throw.
        supportActionBar!!.title = getString(R.string.theme)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        //BANNER AD
        loadAds()
        // One Session is shared by all nine listeners. Each listener writes the theme name, then
        // the color, before calling themeSetting, so both values are stored before it runs. For
        // example, tapping theme_three stores "themeThree" and R.color.theme_three_color.
        val session = Session(this)
        findViewById<RelativeLayout>(R.id.theme_one).setOnClickListener {
            session.setAppTheme("themeOne")
            session.setThemeColor(resources.getColor(R.color.theme_one_color))
            themeSetting()
        }
        findViewById<RelativeLayout>(R.id.theme_two).setOnClickListener {
            session.setAppTheme("themeTwo")
            session.setThemeColor(resources.getColor(R.color.theme_two_color))
            themeSetting()
        }
        findViewById<RelativeLayout>(R.id.theme_three).setOnClickListener {
            session.setAppTheme("themeThree")
            session.setThemeColor(
                    resources.getColor(R.color.theme_three_color)
            )
            themeSetting()
        }
        findViewById<RelativeLayout>(R.id.theme_four).setOnClickListener {
            session.setAppTheme("themeFour")
            session.setThemeColor(
                    resources.getColor(R.color.theme_four_color)
            )
            themeSetting()
        }
        findViewById<RelativeLayout>(R.id.theme_five).setOnClickListener {
            session.setAppTheme("themeFive")
            session.setThemeColor(resources.getColor(R.color.theme_five_color))
            themeSetting()
        }
        findViewById<RelativeLayout>(R.id.theme_six).setOnClickListener {
            session.setAppTheme("themeSix")
            session.setThemeColor(resources.getColor(R.color.theme_six_color))
            themeSetting()
        }
        findViewById<RelativeLayout>(R.id.theme_seven).setOnClickListener {
            session.setAppTheme("themeSeven")
            session.setThemeColor(resources.getColor(R.color.theme_seven_color))
            themeSetting()
        }
        findViewById<RelativeLayout>(R.id.theme_eight).setOnClickListener {
            session.setAppTheme("themeEight")
            session.setThemeColor(
                    resources.getColor(R.color.theme_eight_color)
            )
            themeSetting()
        }
        findViewById<RelativeLayout>(R.id.theme_nine).setOnClickListener {
            session.setAppTheme("themeNine")
            session.setThemeColor(resources.getColor(R.color.theme_nine_color))
            themeSetting()
        }
    }

    // BACK BUTTON IN APP BAR
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow behaves like the back button. The result still falls through to super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun themeSetting() {
        // Applies the newly stored choice to this activity before MainActivity is relaunched.
        Utils(this).setAppTheme()
        val intent = Intent(this, MainActivity::class.java)
        // Clears the activities in the task so that MainActivity is rebuilt with the new theme,
        // instead of an old instance being resumed.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // Passing 0 for both animations makes the restart look instant. finish then removes this
        // screen.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun loadAds() {
        Log.i("mytag", "load banner")
        // Only one network loads a banner per screen. If AdMob is active, no Facebook view is
        // created.
        if (Utils.isAdmobActive(this)) {
            loadAdmobBanner()
        } else {
            loadFbBanner()
        }
    }

    // ADMOB
    private fun loadAdmobBanner() {
        val bannerAdView = AdView(this)
        bannerAdView.setAdSize(AdSize.BANNER)
        bannerAdView.adUnitId = Utils.getAdmobBannerId(this)
        // Kept GONE so that an empty banner takes no space until onAdLoaded makes it visible.
        bannerAdView.visibility = View.GONE
        val adContainer = findViewById<LinearLayout>(R.id.ad_container)
        adContainer.addView(bannerAdView)
        val bannerAdContainer = findViewById<LinearLayout>(R.id.banner_container)
        // Empties the container the Facebook path uses, so only one network's banner shows.
        bannerAdContainer.removeAllViews()
        val adRequest = AdRequest.Builder().build()
        bannerAdView.loadAd(adRequest)
        // Banner stays hidden until an ad has been loaded
        bannerAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                bannerAdView.visibility = View.VISIBLE
            }
        }
    }

    // FACEBOOK
    fun loadFbBanner() {
        var adContainer = findViewById<LinearLayout>(R.id.ad_container)
        // If ad_container holds more than one child, the child at index 1 is removed. For example,
        // with childCount 2 the second view goes and the first stays.
        if (adContainer.childCount > 1) {
            adContainer.removeViewAt(1)
        }
        val bannerAdView = com.facebook.ads.AdView(
                this, Utils.getFbBannerId(
                this
        ), com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )
        fbBannerAdView = bannerAdView
        adContainer = findViewById(R.id.banner_container)
        adContainer.addView(bannerAdView)
        // No load listener is attached here, so the container becomes visible before the ad
        // content arrives.
        adContainer.visibility = View.VISIBLE
        bannerAdView.loadAd()
    }

    override fun onDestroy() {
        // Releases the Facebook banner before the activity is torn down. This does nothing when
        // the AdMob path was used.
        fbBannerAdView?.destroy()
        super.onDestroy()
    }
}
