package androidx.camera.video;

/** Stand-in for CameraX (not served; the camera is a device): what a recording reports: Finalize once its file is written. */
public class VideoRecordEvent {

    public static final class Finalize extends VideoRecordEvent {
        Finalize() {
        }
    }
}
