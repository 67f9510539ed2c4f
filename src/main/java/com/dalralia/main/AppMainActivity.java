/*
 * Boots the React Native screen. Before the base ReactActivity builds its React view, it replaces
 * the application's ReactNativeHost, which starts with an empty package list, with one that
 * registers the autolinked packages plus the app's own native modules. It skips this when a host
 * with a live instance already exists. It then makes the window pan over the soft keyboard and
 * starts the GroMore ad SDK with this activity. The other lifecycle overrides only pass through to
 * the base class, and the JS side must register a component under the name returned by
 * getMainComponentName.
 */
package com.dalralia.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.dalralia.download.aria.ATRNAriaPackage;
import com.dalralia.download.okdownload.ATRNOdPackage;
import com.dalralia.gromore.GroMoreAd;
import com.dalralia.gromore.RNGroMoreAdPackage;
import com.dalralia.utils.aliyun.ATRNAliyunPackage;
import com.dalralia.utils.bugly.ATRNBuglyPackage;
import com.dalralia.utils.device.ATRNDevicePackage;
import com.dalralia.utils.huaweisdk.ATRNHuaweiPackage;
import com.dalralia.utils.md5.RNFileMD5Package;
import com.dalralia.utils.mediametadata.RNMediaMetadataPackage;
import com.dalralia.utils.mob.ATRNMobPackage;
import com.dalralia.utils.permission.ATRNPermissionPackage;
import com.dalralia.utils.prompt.ATRNPromptPackage;
import com.dalralia.utils.scopedstorage.RNScopedStoragePackage;
import com.dalralia.utils.splashscreen.RNSplashScreenPackage;
import com.dalralia.utils.thumbnail.RNThumbnailPackage;
import com.dalralia.utils.umeng.ATRNUMPackage;
import com.dalralia.webSniffer.RNWebViewSnifferPackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.theweflex.react.WechatPackage;

import java.util.List;

public class AppMainActivity extends ReactActivity {
 
        @Override
    protected  void onCreate(Bundle savedInstanceState){
            // Must come before super.onCreate, because the base ReactActivity starts the React app
            // from the application's host during onCreate, so a host replaced later would not be
            // used for this launch.
            setReactHost();
            
            // Pan mode shifts the window so a focused input stays visible above the keyboard,
            // instead of resizing the layout.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            super.onCreate(savedInstanceState);

            // Init Gromore
            GroMoreAd.initSDK(this);
    }

    private void setReactHost(){
        // A host that already holds a React instance is kept: an activity created again in the
        // same process reuses that instance instead of leaving it running beside a new one.
        if (((AppMainApplication)getApplication()).mReactNativeHost.hasInstance()) return;
        ((AppMainApplication)getApplication()).mReactNativeHost = new ReactNativeHost(getApplication()) {
        @Override
        protected List<ReactPackage> getPackages() {
            @SuppressWarnings("UnnecessaryLocalVariable")
            List<ReactPackage> packages = new PackageList(this).getPackages();
            packages.add(new ATRNUMPackage());
            packages.add(new ATRNDevicePackage());
            packages.add(new ATRNAliyunPackage());
            packages.add(new ATRNBuglyPackage());
            packages.add(new ATRNMobPackage());
            packages.add(new RNScopedStoragePackage());
            packages.add(new ReanimatedPackage());
            packages.add(new RNSplashScreenPackage());
            packages.add(new RNThumbnailPackage());
            packages.add(new RNWebViewSnifferPackage());
            packages.add(new RNGroMoreAdPackage());
            packages.add(new RNFileMD5Package());
            packages.add(new WechatPackage());
            packages.add(new ATRNHuaweiPackage());
            packages.add(new ATRNPermissionPackage());
            // Reads the static field set in AppMainApplication.onCreate, which runs before any
            // activity is created, so the Aria package gets a non-null application.
            packages.add(new ATRNAriaPackage(AppMainApplication.mApplication));
            packages.add(new ATRNOdPackage());
            packages.add(new RNMediaMetadataPackage());
            packages.add(new ATRNPromptPackage());
            return packages;
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }

        @Override
        public boolean getUseDeveloperSupport() {
            // False makes the host load the JS bundle packaged with the app rather than one served
            // by a development server.
            return false;
        }
    };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String getMainComponentName() {
        // The JS entry module "index" must register its root component under this exact name.
        return "RNTextApp";
    }
}
