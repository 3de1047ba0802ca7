/*
 * Shows one button that opens ThemeActivity, after applying the saved theme so that colorPrimary
 * matches the stored choice.
 */
package video.videoplayer.projectplayer.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import video.videoplayer.projectplayer.R
import video.videoplayer.projectplayer.utils.Utils

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView because views built earlier would keep the
        // manifest theme.
        Utils(this).setAppTheme()
        setContentView(Button(this).apply {
            text = getString(R.string.theme)
            setOnClickListener { startActivity(Intent(context, ThemeActivity::class.java)) }
        })
    }
}
