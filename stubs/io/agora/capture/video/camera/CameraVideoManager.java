// Stand-in for Agora camera capture's CameraVideoManager (io.agora.capture, not served by any registry): made
// with the preprocessor for its frames; there is no camera here to capture from.
package io.agora.capture.video.camera;

import android.content.Context;

import io.agora.capture.framework.modules.processors.IPreprocessor;

public class CameraVideoManager {
    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
    }
}
