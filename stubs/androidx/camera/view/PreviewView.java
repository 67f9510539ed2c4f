package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for CameraX (not served; the camera is a device): the preview. With no camera, it shows a plain grey area that says 相机预览. */
public class PreviewView extends FrameLayout {
    private CameraController controller;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(69, 90, 100));
        TextView label = new TextView(context);
        label.setText("相机预览");
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * This is only stored, whereas CameraX also shows the camera's picture through it.
     */
    public void setController(CameraController controller) {
        this.controller = controller;
    }

    public CameraController getController() {
        return controller;
    }
}
