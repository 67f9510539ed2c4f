package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the ad SDK (an ad service, not served): only the members the app calls. The placeholder every ad shows: a solid view that says 广告; a tap closes it. */
final class PlaceholderAd {
    private PlaceholderAd() {
    }

    static TextView view(Context context, Runnable onClose) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(32);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(255, 112, 67));
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> onClose.run());
        return view;
    }

    /** A full-screen ad: the placeholder in a dialog over the activity. */
    static void showFullScreen(Activity activity, Runnable onShow, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(activity, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        onShow.run();
    }
}
