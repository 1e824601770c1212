package com.pelsalio.moyuapp.rtc.preprocess;

import android.content.Context;

import io.agora.capture.framework.modules.processors.IPreprocessor;

/**
 * The camera manager's frame preprocessor (where the beauty filter would treat each frame).
 */
public class VideoPreprocessor implements IPreprocessor {
    public VideoPreprocessor(Context context) {
    }
}
