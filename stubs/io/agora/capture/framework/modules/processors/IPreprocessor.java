// Stand-in for Agora camera capture's frame preprocessor type (io.agora.capture, not served by any registry):
// what CameraVideoManager is given to treat each captured frame.
package io.agora.capture.framework.modules.processors;

public interface IPreprocessor {
}
