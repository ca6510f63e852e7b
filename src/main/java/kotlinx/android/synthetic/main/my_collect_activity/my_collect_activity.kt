// Stand-in for the Kotlin Android Extensions synthetic views of layout my_collect_activity (made by the Android Gradle
// plugin, which this Maven build lacks): only the views the code uses.
package kotlinx.android.synthetic.main.my_collect_activity

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import com.ixrodex.car.R

val Activity.srl: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.srl)!!
