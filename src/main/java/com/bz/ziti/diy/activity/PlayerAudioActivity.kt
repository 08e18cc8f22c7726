/*
 * Plays one audio file named by the launching intent and shows its cover image, title, seek bar,
 * and elapsed and total time. startPlayback prepares a MediaPlayer asynchronously, and once it is
 * prepared the listener sizes the seek bar to the duration and starts playback. Meanwhile a
 * background executor posts a tick every 50 ms to a main-thread handler, which copies the current
 * position into the seek bar and time label. The seeking flag, set while the user drags the bar,
 * makes the handler skip updates; on release the player seeks to the chosen position. onDestroy
 * releases the player and stops the ticks.
 */
package com.bz.ziti.diy.activity

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.SeekBar

import com.bumptech.glide.Glide
import com.bz.ziti.diy.ad.AdActivity
import com.doris.media.picker.utils.MediaUtils
import com.jaltetix.uaun.yrm.R
import kotlinx.android.synthetic.main.activity_idiom_audio.*

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PlayerAudioActivity : AdActivity() {
    /**
     * Null before startPlayback and after onDestroy; the handler and the toggle check it, so late
     * ticks or taps do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var title = ""
    private var imageUrl = ""
    private var audioPath = ""
    /**
     * True from touch start to touch stop on the seek bar, and read by the handler on the main
     * thread.
     */
    private var seeking = false
    private var progressTimer: ScheduledThreadPoolExecutor? = null
    override fun init() {
        title = intent.getStringExtra("title").toString()
        topBar.setTitle(title)
        intent.getIntExtra("type",0)
        showLoading("加载中")
        topBar.addLeftBackImageButton().setOnClickListener { view -> onBackClicked(this, view) }
        initListeners()
        startPlayback()
    }

    private fun initListeners() {
        sb_idiom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            // Progress is in milliseconds because max is set to the duration, so the same value
            // feeds seekTo and the time label; e.g. releasing at 30000 on a 60000 ms track seeks
            // to the midpoint.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                mediaPlayer?.seekTo(sb_idiom.progress)
                tv_time1.text = MediaUtils.formatTime(sb_idiom.progress)
            }
        })

        qib_play.setOnClickListener { view ->
            togglePlayPause(
                    this,
                    view
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        // The ticks stop with the screen and nothing queued keeps it.
        progressTimer?.shutdownNow()
        progressHandler.removeCallbacksAndMessages(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_idiom_audio
    }

    private fun startPlayback() {
        imageUrl = intent.getStringExtra("img").toString()
        if(imageUrl.isNotEmpty()){
            Glide.with(this@PlayerAudioActivity).load(imageUrl).placeholder(R.mipmap.ic_launcher).into(iv)
        }

        mediaPlayer?.let {
            mediaPlayer?.stop()
            mediaPlayer = null
        }
        // Each run of the scheduled task only posts a message, so all view work happens on the
        // main thread.
        progressTimer = ScheduledThreadPoolExecutor(2)
        mediaPlayer = MediaPlayer()

        audioPath = intent.getStringExtra("path").toString()
        try {
            mediaPlayer?.setDataSource(
                    audioPath
            )
            // prepareAsync returns at once; playback starts only in onPrepared, which also hides
            // the loading shown in init.
            mediaPlayer?.prepareAsync()

            mediaPlayer?.setOnPreparedListener { mp -> onPrepared(this, mp) }
            mediaPlayer?.setOnCompletionListener { mp -> onCompletion(this, mp) }

            // 每 50ms 刷新一次播放进度
            progressTimer?.scheduleAtFixedRate(
                    Runnable { sendProgressTick(this) },
                    0,
                    50L,
                    TimeUnit.MILLISECONDS
            )
        } catch (e: Exception) {
            // On a data-source or prepare failure, the play icon is set and the loading gives way
            // to an error tip.
            qib_play.setImageResource(R.mipmap.ic_music_play)
            hideLoading()
            showErrorTip(topBar, "加载失败，请重试！")
        }
    }

    /**
     * Bound to the main looper, so ticks sent from executor threads are handled on the UI thread,
     * where the seek bar and label may be changed.
     */
    private val progressHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Either check makes the tick a no-op: after onDestroy the player is null, and during
            // a drag the user's thumb position is kept.
            if (mediaPlayer == null) return
            if (seeking) return

            val progress = if (mediaPlayer == null) 0 else mediaPlayer?.currentPosition
            sb_idiom.progress = progress!!
            tv_time1.text = MediaUtils.formatTime(progress)
        }
    }

    companion object {
        private fun onBackClicked(activity: PlayerAudioActivity, view: View) {
            activity.finish()
        }

        private fun sendProgressTick(activity: PlayerAudioActivity) {
            activity.progressHandler.sendEmptyMessage(0)
        }

        /**
         * When preparation completes, max becomes the duration in ms so seek bar progress and
         * player position share units; then the button shows the pause icon and playback begins.
         */
        private fun onPrepared(activity: PlayerAudioActivity, mp: MediaPlayer) {
            activity.hideLoading()
            val duration = mp.duration
            activity.sb_idiom.max = duration
            activity.tv_time2.text = MediaUtils.formatTime(duration)
            activity.qib_play.setImageResource(R.mipmap.ic_music_pause)
            mp.start()
        }

        /**
         * Only the icon changes; the seek bar stays where the last tick left it, and a later
         * toggle calls start() on the completed player, which MediaPlayer plays again from the
         * beginning.
         */
        private fun onCompletion(activity: PlayerAudioActivity, mp: MediaPlayer) {
            activity.qib_play.setImageResource(R.mipmap.ic_music_play)
        }

        /**
         * The icon shows what the next tap will do: pausing sets the play icon, starting sets the
         * pause icon. A null or not-playing player takes the start branch.
         */
        private fun togglePlayPause(activity: PlayerAudioActivity, view: View) {
            if (activity.mediaPlayer?.isPlaying == true) {
                activity.qib_play.setImageResource(R.mipmap.ic_music_play)
                activity.mediaPlayer?.pause()
            } else {
                activity.qib_play.setImageResource(R.mipmap.ic_music_pause)
                activity.mediaPlayer?.start()
            }
        }
    }
}
