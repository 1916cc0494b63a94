package app.haptics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import app.capture2.loadSound

/**
 * Plays one Feedback: vibrates with the given Vibration and plays the given Sound. Not thread
 * safe; Feedback calls it only on the handler from createHandler.
 */
internal class HapticsController(
    private val vibration: Vibration?,
    private val sound: Sound?,
    private val context: Context,
) {
    private val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)
    private var soundPool: SoundPool? = null
    private var soundId = 0

    fun start() {
        vibration?.let { vibrate(it) }
        sound?.let { play(it) }
    }

    fun cancel() {
        if (vibration != null && canVibrate()) vibrator?.cancel()
        soundPool?.autoPause()
    }

    /**
     * Stops everything and frees the sound pool; the next start loads the sound again.
     */
    fun reset() {
        cancel()
        release()
    }

    fun release() {
        soundPool?.release()
        soundPool = null
        soundId = 0
    }

    private fun canVibrate(): Boolean =
        vibrator != null && vibrator.hasVibrator() &&
            context.checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED

    private fun vibrate(vibration: Vibration) {
        if (!canVibrate()) return
        val timings = (vibration as? PatternVibration)?.getTimings()
        val effect = if (timings != null) {
            val amplitudes = vibration.amplitudes
            if (amplitudes != null) {
                VibrationEffect.createWaveform(timings, amplitudes, vibration.repeatCount)
            } else {
                VibrationEffect.createWaveform(timings, vibration.repeatCount)
            }
        } else {
            VibrationEffect.createOneShot(vibration.duration.toMillis(), VibrationEffect.DEFAULT_AMPLITUDE)
        }
        vibrator?.vibrate(effect)
    }

    private fun play(sound: Sound) {
        val pool = soundPool ?: SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
            .also { soundPool = it }
        if (soundId != 0) {
            pool.play(soundId, 1f, 1f, 1, 0, 1f)
            return
        }
        // Loading is asynchronous: the first start plays once the load completes.
        pool.setOnLoadCompleteListener { loaded, id, status ->
            if (status == 0 && id == soundId) loaded.play(id, 1f, 1f, 1, 0, 1f)
        }
        soundId = pool.loadSound(context, sound)
    }

    companion object {
        fun createHandler(): Handler = Handler(Looper.getMainLooper())
    }
}
