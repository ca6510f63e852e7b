// Stand-in for the Kotlin Android Extensions synthetic views of layout web_activity (made by the Android Gradle
// plugin, which this Maven build lacks): only the views the code uses.
package kotlinx.android.synthetic.main.web_activity

import android.app.Activity
import android.webkit.WebView
import com.ixrodex.car.R

// The layout's WebView id is wv_http (WebActivityBinding looks it up by that id too)
val Activity.wvHttp: WebView get() = findViewById<WebView>(R.id.wv_http)!!
