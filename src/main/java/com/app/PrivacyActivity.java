/*
 * Gates app launch on privacy consent. If consent is already stored, it forwards straight to
 * MainActivity; otherwise it shows a dialog that cannot be cancelled. notificationBundle holds the
 * extras of the latest launch intent, refreshed in onCreate and onNewIntent, and is copied onto
 * the MainActivity intent when the user agrees, so push payloads carry through. Agreeing stores
 * the flag, reports consent to MobSDK, starts MainActivity and closes this screen. Declining ends
 * the process.
 */
package com.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalralia.privacy.LinkTouchMovementMethod;
import com.dalralia.privacy.TouchableSpan;
import com.mob.MobSDK;
import com.dalralia.privacy.StorageHelper;
import com.dalralia.utils.webview.WebViewActivity;

import www.textandroid.textcreate.R;

public class PrivacyActivity extends Activity implements View.OnClickListener {

    /**
     * Extras of the most recent intent; null when that intent had none.
     */
    private Bundle notificationBundle = null;
    /**
     * Created only by addPrivacyPolicyModal; onClick dismisses it, and the buttons exist only
     * inside this dialog.
     */
    private Dialog builder;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        super.setContentView(R.layout.privacy_layout);
        preDealPushResponse(getIntent());
        // StorageHelper was initialized in MainApplication.onCreate, which runs before this
        // activity.
        if (StorageHelper.shared().isPrivacyShowed()) {
            Intent nextActivity = new Intent(this, MainActivity.class);
            Bundle notificationData = getIntent().getExtras();
            if (notificationData != null) {
                nextActivity.putExtras(notificationData);
            }
            startActivity(nextActivity);
            // Finishing removes this screen, so pressing back in MainActivity does not return
            // here.
            finish();
        } else {
            addPrivacyPolicyModal();
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent lets later getIntent calls see the new launch data.
        setIntent(intent);
        preDealPushResponse(intent);
    }

    private void addPrivacyPolicyModal() {
        builder = new Dialog(this, R.style.ActionSheetStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View policyView = inflater.inflate(R.layout.privacy_dialog_layout, null);
        policyView.findViewById(R.id.privacy_policy_agree).setOnClickListener(this);
        policyView.findViewById(R.id.privacy_policy_notnow).setOnClickListener(this);
        String privacyText = getString(R.string.privacy_policy_content);
        TextView contentTextView = policyView.findViewById(R.id.privacy_policy_content);
        contentTextView.setMovementMethod(new LinkTouchMovementMethod());
        SpannableString privacySP = new SpannableString(privacyText);
        // indexOf returns -1 when a marker is missing, and setSpan would then throw because the
        // start is before 0, so the content string must contain both markers.
        int userAgreement = privacyText.indexOf("《服务协议》");
        int privacyPolicy = privacyText.indexOf("《隐私政策》");
        TouchableSpan userAgreementSpan = new TouchableSpan(Color.BLUE, Color.BLUE, Color.YELLOW) {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PrivacyActivity.this, WebViewActivity.class);
                // WebViewActivity receives the page address and heading as the "url" and "title"
                // extras.
                intent.putExtra("url", "http://dev.app-host.example/text_user");
                intent.putExtra("title", "用户协议");
                PrivacyActivity.this.startActivity(intent);
            }
        };
        TouchableSpan privacyPolicySpan = new TouchableSpan(Color.BLUE, Color.BLUE, Color.YELLOW) {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PrivacyActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://dev.app-host.example/text_privacy");
                intent.putExtra("title", "隐私政策");
                PrivacyActivity.this.startActivity(intent);
            }
        };
        // Each span covers the marker's six characters, closing bracket included.
        privacySP.setSpan(userAgreementSpan, userAgreement,  userAgreement + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        privacySP.setSpan(privacyPolicySpan, privacyPolicy, privacyPolicy + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        contentTextView.setText(privacySP);
        // Width is 76% of the screen, cast down to an int; on a 1080 px display, 1080 × 0.76 =
        // 820.8, giving 820 px.
        builder.setContentView(policyView, new ViewGroup.LayoutParams((int) (this.getResources().getDisplayMetrics().widthPixels * 0.76), ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dialog cannot be dismissed by tapping outside or by the back key, so the user must
        // choose one of the two buttons.
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.show();
    }

    private void preDealPushResponse(Intent intent) {
        // Overwrites any earlier value, so the newest intent's extras win.
        notificationBundle = intent.getExtras();
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id fall through and are ignored.
        switch (view.getId()) {
            case R.id.privacy_policy_agree:
                // The flag is stored before MainActivity starts, so the next launch takes the
                // forwarding branch in onCreate.
                StorageHelper.shared().setIsPrivacyShowed(true);
                MobSDK.submitPolicyGrantResult(true);
                Intent nextActivity = new Intent(PrivacyActivity.this, MainActivity.class);
                if (notificationBundle != null) {
                    nextActivity.putExtras(notificationBundle);
                }
                startActivity(nextActivity);
                // The dialog is dismissed before finish so its window is not left attached to a
                // finishing activity.
                builder.dismiss();
                finish();
                break;
            case R.id.privacy_policy_notnow:
                // Kills the whole process right away; no consent is stored, so the dialog appears
                // again on the next launch.
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
        }
    }


}
