// Stand-in for Google's ad SDK: a blank banner that always loads.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

class AdView(context: Context) : View(context) {
    var adUnitId = ""
    var adListener: AdListener? = null

    fun setAdSize(size: AdSize) {}

    fun loadAd(request: AdRequest) {
        post { adListener?.onAdLoaded() }
    }
}

enum class AdSize { BANNER }

class AdRequest {
    class Builder { fun build() = AdRequest() }
}

abstract class AdListener {
    open fun onAdLoaded() {}
}
