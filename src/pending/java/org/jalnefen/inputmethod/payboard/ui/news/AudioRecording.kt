/*
 * Records microphone audio behind a single record/stop button, showing elapsed seconds and a bar
 * visualizer, then opens AudioPlaySaveFragment once a long enough recording ends. The isRecording
 * flag decides whether a tap calls startRecording or stopRecording, and the timer callbacks read
 * it to tell whether a recording is still active. A 60-second CountDownTimer created in
 * startRecording updates progressTime and the label. If the user has not stopped recording when
 * the timer runs out, the timer stops the recording itself. onDestroy stops and releases the
 * recorder only if a recording is still in progress.
 */
package org.jalnefen.inputmethod.payboard.ui.news

import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.gauravk.audiovisualizer.visualizer.BarVisualizer
import com.elrevik.common.custom_views.TextViewLocalized
import java.util.Random
import o2.r.a.c.c
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment
import s2.p.y.a.l0.l.l1
import w2.f.a.b.l.f1

class AudioRecording : AnalyticsBaseFragment() {


    /**
     * This name builds the output path in startRecording and is also passed to the play fragment
     * under the same key.
     */
    val tempAudioName = "tempAudio"

    var recorderAudio: MediaRecorder? = null
    /**
     * Whole seconds elapsed, derived from the timer's remaining time; read on a manual stop to
     * enforce MIN_TIME_IN_SEC.
     */
    var progressTime = 0
    val MIN_TIME_IN_SEC = 2
    val MAX_TIME_IN_SEC = 60
    var isRecording = false
    var timer: CountDownTimer? = null
    private var path = ""

    override fun onDestroy() {
        super.onDestroy()
        // The flag is checked because stopRecording has already released the recorder after a
        // normal stop, and stopping a released MediaRecorder throws.
        if (isRecording) {
            recorderAudio?.let {
                try {
                    it.stop()
                    it.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.create_audio
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener({
            activity?.onBackPressed()
        })

        view.findViewById<ImageView>(R.id.ivRecord)?.setOnClickListener({
            // The flag is cleared before stopping so that timer callbacks that check it no longer
            // update the label or stop the recording a second time.
            if (isRecording) {
                isRecording = false
                stopRecording()
                if (progressTime < MIN_TIME_IN_SEC) {
                    Toast.makeText(
                        context,
                        c.a.d(activity, R.string.err_min_2_sec_required_news),

                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    openPlayDialog()
                }
            } else {
                isRecording = true
                startRecording()
            }
        })


    }

    /**
     * Replaces the activity's container with the play fragment and adds the change to the back
     * stack, so pressing back returns to this screen.
     */
    fun openPlayDialog() {

        val bundle = Bundle().apply {
            putString("tempAudioName", tempAudioName)
        }

        val transaction = activity
            ?.supportFragmentManager?.beginTransaction()

        val newAudioFragment = AudioPlaySaveFragment()
        newAudioFragment.arguments = bundle
        transaction?.replace(com.money91.R.id.container, newAudioFragment)
        transaction?.addToBackStack(null)

        transaction?.commit()
    }


    // Feeds random bytes to the visualizer so it animates while recording.
    private fun passRandomByteArray() {
        val random = Random()
        val bytes = ByteArray(1024)
        random.nextBytes(bytes)
        view?.findViewById<BarVisualizer>(R.id.barVisualizer)?.setRawAudioBytes(bytes)
        view?.findViewById<BarVisualizer>(R.id.barVisualizer)?.invalidate()
    }

    fun startRecording() {

        progressTime = 0
        view?.findViewById<TextViewLocalized>(R.id.tvRecodingTime)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.ivRecord)?.setImageResource(R.drawable.ic_btn_stop)
        path = f1.b(tempAudioName)
        // MediaRecorder requires this order of calls: source, format, encoder, file, prepare,
        // start. Changing the order throws IllegalStateException.
        recorderAudio = MediaRecorder()
        recorderAudio?.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorderAudio?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        recorderAudio?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        recorderAudio?.setOutputFile(path)
        recorderAudio?.prepare()
        recorderAudio?.start()

        view?.findViewById<BarVisualizer>(R.id.barVisualizer)?.visibility = View.VISIBLE

        // The timer lasts 60,000 ms and ticks every 100 ms.
        timer = object : CountDownTimer((MAX_TIME_IN_SEC * 1000).toLong(), 100) {
            override fun onTick(l: Long) {
                // With 58,500 ms left, l/1000 truncates to 58, so progressTime is 2. The value
                // climbs as the remaining whole seconds drop.
                progressTime = MAX_TIME_IN_SEC - (l / 1000).toInt()
                if (isRecording)
                    if (activity != null) {
                        view?.findViewById<TextViewLocalized>(R.id.tvRecodingTime)?.text =
                            l1.f(progressTime - 1)

                        activity?.runOnUiThread(Runnable {
                            // This is true only while progressTime is 30 or 60, so the visualizer
                            // gets new random bytes on about ten consecutive ticks at each of
                            // those points.
                            if (progressTime % 30 == 0) {
                                passRandomByteArray()
                            }
                        })
                    }
            }

            // If recording is still active, the timer's end stops it and opens the play screen. A
            // failing fragment commit, such as one made after the state is saved, is caught here.
            override fun onFinish() {
                progressTime = MAX_TIME_IN_SEC

                if (isRecording) {
                    if (activity != null) {
                        view?.findViewById<TextViewLocalized>(R.id.tvRecodingTime)?.text =
                            l1.f(progressTime)

                    }
                    isRecording = false
                    stopRecording()

                    try {
                        openPlayDialog()

                    } catch (e: Exception) {
                        e.message

                    }
                }
            }

        }.start()

    }

    /**
     * Stopping resets the label, hides the visualizer and restores the record icon.
     */
    fun stopRecording() {


        view?.findViewById<TextViewLocalized>(R.id.tvRecodingTime)?.text = c.a.d(activity, com.money91.R.string.tap_mic_record_news)
        view?.findViewById<BarVisualizer>(R.id.barVisualizer)?.visibility = View.GONE

        // The activity is checked before the icon is changed.
        if (activity != null)
            view?.findViewById<ImageView>(R.id.ivRecord)?.setImageResource(R.drawable.ic_btn_record)

        recorderAudio?.let {
            try {
                it.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                it.release()
                timer?.cancel()
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
