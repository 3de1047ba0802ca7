// Stand-in for Facebook's ad SDK: a blank banner.
package com.facebook.ads

import android.content.Context
import android.view.View

class AdView(context: Context, placementId: String, size: AdSize) : View(context) {
    fun loadAd() {}

    fun destroy() {}
}

enum class AdSize { BANNER_HEIGHT_50 }
