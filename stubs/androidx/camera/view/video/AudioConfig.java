package androidx.camera.view.video;

/** Stand-in for CameraX (not served; the camera is a device): whether a recording takes sound. */
public final class AudioConfig {
    private AudioConfig() {
    }

    /** With no microphone to record, sound or none makes no difference here. */
    public static AudioConfig create(boolean enableAudio) {
        return new AudioConfig();
    }
}
