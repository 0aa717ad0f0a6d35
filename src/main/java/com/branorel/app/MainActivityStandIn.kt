package com.branorel.app

import androidx.activity.ComponentActivity

/**
 * Stand-in so that notifications and the service can name the activity while MainActivity.java is
 * not yet in the build. Delete this file when MainActivity.java joins the build.
 */
class MainActivity : ComponentActivity()
