/*
 * setEnabledUseCases does nothing here, unlike in CameraX, which applies the chosen use cases.
 */
package androidx.camera.view;

import androidx.camera.core.CameraSelector;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Recording;
import androidx.camera.view.video.AudioConfig;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** Stand-in for CameraX (not served; the camera is a device): the camera's settings and video recording. */
public abstract class CameraController {
    public static final int VIDEO_CAPTURE = 4;

    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

    public void setCameraSelector(CameraSelector cameraSelector) {
        this.cameraSelector = cameraSelector;
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public void setEnabledUseCases(int useCases) {
    }

    public Recording startRecording(FileOutputOptions options, AudioConfig audioConfig, Executor executor,
            Consumer<androidx.camera.video.VideoRecordEvent> listener) {
        return new Recording(options, executor, listener);
    }
}
