package ir.dorbenor

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * The application class: the root of the Hilt graph (Hilt generates `Hilt_CustomApplication`).
 */
@HiltAndroidApp(Application::class)
class CustomApplication : Hilt_CustomApplication()
