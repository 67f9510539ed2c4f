/*
 * Gates the app behind a privacy agreement stored through StorageHelper. If the flag is already
 * set, the activity forwards straight to AppMainActivity with the incoming extras and finishes.
 * Otherwise it shows a dialog the user cannot dismiss, whose text has two tappable phrases that
 * open WebViewActivity pages. Agreeing stores the flag, reports the grant to MobSDK and starts
 * AppMainActivity with the newest extras, while "not now" kills the process. notificationBundle is
 * refreshed in both onCreate and onNewIntent, so extras that arrive while the dialog is open still
 * reach the main screen.
 */
package com.dalralia.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalralia.main.AppMainActivity;
import com.dalralia.utils.webview.WebViewActivity;
import com.mob.MobSDK;

import www.textandroid.textcreate.R;

public class PrivacyActivity extends Activity implements View.OnClickListener {
    /**
     * Extras of the most recent intent; null when it carried none.
     */
    private Bundle notificationBundle = null;
    private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_layout);
        preDealPushResponse(getIntent());
        // This relies on StorageHelper.init having run earlier, because isPrivacyShowed reads
        // through its stored Context.
        if (StorageHelper.shared().isPrivacyShowed()) {
            Intent intent = new Intent(PrivacyActivity.this, AppMainActivity.class);
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            finish();
        } else {
            addPrivacyPolicyModal();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        preDealPushResponse(intent);
    }

    private void addPrivacyPolicyModal()
    {
        dialog = new Dialog(PrivacyActivity.this, R.style.ActionSheetStyle);
        View dialogView = LayoutInflater.from(PrivacyActivity.this).inflate(R.layout.privacy_dialog_layout, null);
        dialogView.findViewById(R.id.privacy_policy_agree).setOnClickListener(this);
        dialogView.findViewById(R.id.privacy_policy_notnow).setOnClickListener(this);

        String privacyPolicyContent = getString(R.string.privacy_policy_content);
        TextView privacyPolicyTextView = dialogView.findViewById(R.id.privacy_policy_content);
        // Without a movement method the spans would never receive touches.
        privacyPolicyTextView.setMovementMethod(new LinkTouchMovementMethod());
        SpannableString modifyContent = new SpannableString(privacyPolicyContent);
        // The content string must contain both bracketed phrases for the spans below to land on
        // them.
        int userProtocolStartIndex = privacyPolicyContent.indexOf("《服务协议》");
        int privacyPolicyStartIndex = privacyPolicyContent.indexOf("《隐私政策》");
        int clickColor = Color.BLUE;

        TouchableSpan userProtocolTouch = new TouchableSpan(clickColor, clickColor, Color.YELLOW) {
            public void onClick(View tv) {
                // Each span opens WebViewActivity, passing the page address and the screen title
                // as "url" and "title" extras.
                Intent intent = new Intent(PrivacyActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://app.example/text_user");
                intent.putExtra("title", "用户协议");
                PrivacyActivity.this.startActivity(intent);
            }
        };
        TouchableSpan privacyPolicyTouch = new TouchableSpan(clickColor, clickColor, Color.YELLOW) {
            public void onClick(View tv) {
                Intent intent = new Intent(PrivacyActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://app.example/text_privacy");
                intent.putExtra("title", "隐私政策");
                PrivacyActivity.this.startActivity(intent);
            }
        };

        // Each span covers six characters, which is the length of a bracketed phrase including
        // both brackets.
        modifyContent.setSpan(userProtocolTouch, userProtocolStartIndex, userProtocolStartIndex + 6, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        modifyContent.setSpan(privacyPolicyTouch, privacyPolicyStartIndex, privacyPolicyStartIndex + 6, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        privacyPolicyTextView.setText(modifyContent);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        double widthRatio = 0.76;
        // The dialog takes 76% of the screen width; for example, 1080 px gives 820 px after
        // truncation.
        int width = (int) (metrics.widthPixels * widthRatio);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogView, lp);
        // Neither touches outside the dialog nor the back key dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();
    }

    private void preDealPushResponse(Intent intent) {
        this.notificationBundle = intent.getExtras();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.privacy_policy_agree) {
            // The flag is persisted before the main screen starts, so the next launch skips the
            // dialog.
            StorageHelper.shared().setIsPrivacyShowed(true);
            MobSDK.submitPolicyGrantResult(true);
            Intent intent = new Intent(PrivacyActivity.this, AppMainActivity.class);
            if (this.notificationBundle != null) {
                intent.putExtras(this.notificationBundle);
            }
            startActivity(intent);
            // The dialog is dismissed before finish so it is not left attached to the finishing
            // activity.
            dialog.dismiss();
            finish();
        } else if (v.getId() == R.id.privacy_policy_notnow) {
            // Nothing is stored on this path, so the dialog appears again on the next launch.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
