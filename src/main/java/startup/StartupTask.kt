package startup

import android.util.Log

/** The app's start, after its services are set up and before the feature modules. */
object StartupTask {
    fun run() {
        Log.d("QW_Startup", "Application started")
    }
}
