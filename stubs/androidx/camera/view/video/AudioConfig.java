package androidx.camera.view.video;

/** Stand-in for CameraX (not served; the camera is a device): whether a recording takes sound. */
public final class AudioConfig {
    private final boolean audioEnabled;

    private AudioConfig(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public static AudioConfig create(boolean enableAudio) {
        return new AudioConfig(enableAudio);
    }

    public boolean getAudioEnabled() {
        return audioEnabled;
    }
}
