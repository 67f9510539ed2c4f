package androidx.camera.video;

import android.net.Uri;

/** Stand-in for CameraX (not served; the camera is a device): what a recording reports: Finalize once its file is written. */
public class VideoRecordEvent {

    public static final class Finalize extends VideoRecordEvent {
        private final Uri outputUri;

        Finalize(Uri outputUri) {
            this.outputUri = outputUri;
        }

        public Uri getOutputUri() {
            return outputUri;
        }
    }
}
