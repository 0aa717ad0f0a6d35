/*
 * Gives a short vibration and plays the sound loaded for a ring type. It depends on soundPool,
 * soundIds and loadedIds being filled in elsewhere first, and stays silent until they are.
 */
package app.feedback

import android.content.Context
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.branorel.app.data.RingType

object RingPlayer {
    var soundPool: SoundPool? = null
    val soundIds = mutableMapOf<RingType, Int>()
    val loadedIds = mutableSetOf<Int>()
    /**
     * Waveform timings in milliseconds, alternating off and on: start at once, buzz 60, pause 80,
     * buzz 120. The -1 passed with it means no repeat.
     */
    private val timings = longArrayOf(0, 60, 80, 120)

    fun play(context: Context, type: RingType) {
        // Any failure to get or use the vibrator is swallowed, so the sound below still plays.
        runCatching {
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vm.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
        }
        val pool = soundPool ?: return
        // A sample that has not finished loading, or failed to load, is skipped silently.
        soundIds[type]?.let { if (it in loadedIds) pool.play(it, 1f, 1f, 1, 0, 1f) }
    }
}
