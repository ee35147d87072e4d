package com.lanrilia.fcp_mosaic.host

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import appserver.AppServer
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** What the device does around the program under Robolectric: the host and the tests share it. */
object Device {
    /** The app's server replacement on a free loopback port; the app's base URL setting points at it. */
    val server: AppServer by lazy {
        AppServer(0, File("stubs/appserver"), File("target/appserver")).also {
            System.setProperty("app.base.url", it.baseUrl())
        }
    }

    /** Starts the server and creates the manifest's content providers, as Android does when the process starts. */
    fun boot() {
        server
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** ARouter's statics outlive one test's application; the next one must init it again. */
    fun shutdown() = ARouter.getInstance().destroy()

    /** Lets the main looper run for [ms] while the app's other threads (network, ffmpeg) work. */
    fun run(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Runs until [from] has started another screen, then creates that screen as Android would. */
    fun follow(from: Activity, seconds: Int = 10): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(seconds * 10) {
            run(100)
            app.nextStartedActivity?.let { next ->
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                return Robolectric.buildActivity(cls, next).setup().get().also { run(300) }
            }
        }
        error("${from.javaClass.simpleName} started no screen")
    }
}
