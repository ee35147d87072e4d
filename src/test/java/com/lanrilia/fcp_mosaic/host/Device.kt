package com.lanrilia.fcp_mosaic.host

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import appserver.AppServer
import com.blankj.utilcode.util.EncryptUtils
import com.lanrilia.base.cache.CacheUtil
import io.microshow.rxffmpeg.AudioVideoUtils
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Taps the view [id] of this screen as a user does. */
fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

/** What the device does around the program under Robolectric: the host and the tests share it. */
object Device {
    /** The app's server replacement on a free loopback port; the app's base URL setting points at it. */
    val server: AppServer by lazy {
        AppServer(0, File("stubs/appserver"), File("target/appserver")).also {
            System.setProperty("app.base.url", it.baseUrl())
        }
    }

    /** Starts the server, the media store and the manifest's content providers, as Android does. */
    fun boot() {
        server
        Robolectric.buildContentProvider(MediaProvider::class.java).create("media")
        // the device's media player knows any real file: its duration from ffprobe
        ShadowMediaPlayer.setMediaInfoProvider { source -> ShadowMediaPlayer.MediaInfo(probeMillis(source.toString()), 0) }
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Posts multipart form [parts] to the server as the app does; answers its JSON. */
    fun post(path: String, vararg parts: Pair<String, String>): JSONObject {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        parts.forEach { body.addFormDataPart(it.first, it.second) }
        val request = Request.Builder().url(server.baseUrl() + path).post(body.build()).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** A registered user whose session the app holds, as after logging in on the login screen. */
    fun signIn(phone: String, password: String = "secret") {
        val md5 = EncryptUtils.encryptMD5ToString(password).lowercase()
        post("/app/sso/registered", "phonenumber" to phone, "password" to md5, "repassword" to md5)
        val login = post("/app/sso/login", "phonenumber" to phone, "password" to md5)
        CacheUtil.setSsoToken(login.getJSONObject("data").getString("app_sso_token"))
        CacheUtil.setIsLogin(true)
    }

    /** A video that the media store lists, made by Debian's ffmpeg: [seconds] of test picture and tone. */
    fun video(name: String, seconds: Int = 4): File {
        val dir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        val file = File(dir, name)
        val ffmpeg = ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
            "-f", "lavfi", "-i", "sine=frequency=440", "-t", "$seconds", "-pix_fmt", "yuv420p", "-shortest", file.path)
            .redirectErrorStream(true).start()
        check(ffmpeg.waitFor() == 0) { ffmpeg.inputStream.bufferedReader().readText() }
        RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Video.Media.DATA, file.path)
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
            put(MediaStore.Video.Media.TITLE, name.substringBeforeLast('.'))
            put(MediaStore.Video.Media.ARTIST, "<unknown>")
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.SIZE, file.length())
            put(MediaStore.Video.Media.DURATION, seconds * 1000L)
        })
        return file
    }

    /**
     * Prepares the screen's video views, as the media framework does once their video is loaded
     * (Robolectric's VideoView has no player of its own): the duration, then their prepared listener.
     */
    fun prepareVideos(view: View) {
        if (view is VideoView) {
            val video = shadowOf(view)
            video.videoURIString?.let { uri ->
                video.setDuration(probeMillis(uri))
                video.onPreparedListener?.onPrepared(MediaPlayer().apply { setDataSource(uri); prepare() })
            }
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { prepareVideos(view.getChildAt(it)) }
    }

    /** Draws [root] as the display does (Robolectric draws no window): its views' onDraw run; answers the frame. */
    fun display(root: View): Bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        .also { root.draw(Canvas(it)) }

    private fun probeMillis(path: String): Int = (AudioVideoUtils.getDuration(path) / 1000).toInt()

    /**
     * Touches [view] at view-local points as a finger does: down at the first, moves through the rest, up at the last.
     * The touches go through its parent, which hands moves and the release only to a view that took the down.
     */
    fun drag(view: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        val parent = view.parent as View
        val (ox, oy) = view.left to view.top
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            parent.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, ox + x, oy + y, 0))
        }
        val (x, y) = points.last()
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + points.size * 20L, MotionEvent.ACTION_UP, ox + x, oy + y, 0))
    }

    /** Runs until the app shows [text] as a toast. */
    fun toast(text: String) {
        repeat(50) { if (ShadowToast.getTextOfLatestToast() != text) run(100) }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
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
            app.nextStartedActivity?.takeIf { it.component != null }?.let { next -> // not other apps' screens
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                return Robolectric.buildActivity(cls, next).setup().get().also { prepareVideos(it.window.decorView); run(300) }
            }
        }
        error("${from.javaClass.simpleName} started no screen")
    }
}
