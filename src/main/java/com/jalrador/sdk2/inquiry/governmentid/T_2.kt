package com.jalrador.sdk2.inquiry.governmentid

import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureConfig

/**
 * The government-ID step.
 */
class T_2 {

    /**
     * What the government-ID step is rendered with.
     */
    class a_2(private val videoCaptureConfig: VideoCaptureConfig) {

        fun v(): VideoCaptureConfig = videoCaptureConfig
    }
}
