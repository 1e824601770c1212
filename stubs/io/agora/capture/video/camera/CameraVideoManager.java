// Stand-in for Agora camera capture's CameraVideoManager (io.agora.capture, not served by any registry): holds
// the preprocessor it was set up with; there is no camera here to capture from.
package io.agora.capture.video.camera;

import android.content.Context;

import io.agora.capture.framework.modules.processors.IPreprocessor;

public class CameraVideoManager {
    private final IPreprocessor preprocessor;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        this.preprocessor = preprocessor;
    }

    public IPreprocessor getPreprocessor() {
        return preprocessor;
    }
}
