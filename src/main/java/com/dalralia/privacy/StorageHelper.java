/*
 * Process-wide singleton that keeps the privacy agreement flag as a boolean in the "LONGMAO_DATA"
 * SharedPreferences file. init must be given a Context before either accessor is used, since both
 * read through mContext.
 */
package com.dalralia.privacy;

import android.content.Context;
import android.content.SharedPreferences;

public class StorageHelper {

    private static final StorageHelper instance = new StorageHelper();

    private Context mContext;

    public static StorageHelper shared() {
        return instance;
    }

    private final String PRIVACY_DIALOG_IS_SHOWED = "PRIVACY_DIALOG_IS_SHOWED";

    public StorageHelper() {
    }

    public void init(Context context) {
        mContext = context;
    }

    public boolean isPrivacyShowed()
    {
        SharedPreferences preferenceManager = mContext.getSharedPreferences("LONGMAO_DATA", mContext.MODE_PRIVATE);
        // With nothing stored yet this returns false, so a first run shows the dialog.
        return preferenceManager.getBoolean(PRIVACY_DIALOG_IS_SHOWED, false);
    }

    public void setIsPrivacyShowed(boolean isAgree)
    {
        SharedPreferences dalraliaPreferences = mContext.getSharedPreferences("LONGMAO_DATA", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = dalraliaPreferences.edit();
        editor.putBoolean(PRIVACY_DIALOG_IS_SHOWED, isAgree);
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        editor.apply();
    }
}
