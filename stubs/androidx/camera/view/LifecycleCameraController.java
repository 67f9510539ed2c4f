package androidx.camera.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/** Stand-in for CameraX (not served; the camera is a device): a controller whose camera is open while it is bound to a lifecycle. */
public final class LifecycleCameraController extends CameraController {
    private LifecycleOwner owner;

    public LifecycleCameraController(Context context) {
    }

    public void bindToLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void unbind() {
        owner = null;
    }

    /** Whether the camera is bound, and so open. */
    public boolean isBound() {
        return owner != null;
    }
}
