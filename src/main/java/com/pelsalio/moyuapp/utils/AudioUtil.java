package com.pelsalio.moyuapp.utils;

import android.media.MediaPlayer;

/**
 * The app's one audio player.
 */
public class AudioUtil {
    private static final AudioUtil instance = new AudioUtil();
    private MediaPlayer mediaPlayer;

    public static AudioUtil getInstance() {
        return instance;
    }

    /** Stops and releases what is playing, if anything. */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
