package androidx.camera.video;

import androidx.core.util.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX (not served; the camera is a device): a recording under way. There is no camera to record: stop writes a
 * placeholder into the output file and reports it saved.
 */
public final class Recording implements AutoCloseable {
    private final File file;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private boolean paused;
    private boolean stopped;

    public Recording(FileOutputOptions options, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.file = options.getFile();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Unlike CameraX, pausing and resuming send no Pause or Resume event to the listener.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize()));
    }

    @Override
    public void close() {
        stop();
    }
}
