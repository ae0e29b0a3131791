/*
 * Application class that runs Hilt injection and asks for garbage collection when memory is low.
 */
package kk.usj.waittime

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class USJApplication : Hilt_USJApplication() {

    override fun onLowMemory() {
        super.onLowMemory()
        System.gc()
    }

}
