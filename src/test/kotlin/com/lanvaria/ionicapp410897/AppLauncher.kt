package com.lanvaria.ionicapp410897

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program under Robolectric, our host: the backend stand-in with its seed, then PodiumApp and
 * MainActivity with the launcher intent (or -Dlaunch.action=<an action MainActivity handles>), and writes a
 * PNG of the screen to -Dlaunch.png (default target/screen.png). Not part of the test run: README says how to start it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val action = System.getProperty("launch.action") ?: Intent.ACTION_MAIN
        val png = File(System.getProperty("launch.png") ?: "target/screen.png").absoluteFile
        AppDriver().use { app ->
            println("Backend stand-in at ${app.backend.url()}; a seed user: alice@acme.example / alice-pass-1")
            app.launch(Intent(action))
            app.settle(3000)
            val screen = app.activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            png.parentFile?.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen of ${app.activity.javaClass.simpleName} written to $png")
            println("On screen: ${app.texts()}")
        }
    }
}
