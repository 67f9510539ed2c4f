/*
 * Launches the React Native UI after installing a fully configured React Native host on the
 * application object. setReactHost writes the new host into MainApplication's public
 * mReactNativeHost field, which getReactNativeHost returns, so it must run before super.onCreate
 * lets ReactActivity build its view from that host. The host combines autolinked packages with a
 * hand-added list of native modules, loads the "index" JS module, and turns developer support off.
 * After the React view is set up, the GroMore ad SDK is initialized with this activity.
 */
package com.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.dalralia.download.aria.ATRNAriaPackage;
import com.dalralia.download.okdownload.ATRNOdPackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.dalralia.gromore.GroMoreAd;
import com.dalralia.gromore.RNGroMoreAdPackage;
import com.dalralia.utils.md5.RNFileMD5Package;
import com.swmansion.reanimated.ReanimatedPackage;
import com.theweflex.react.WechatPackage;
import com.dalralia.utils.aliyun.ATRNAliyunPackage;
import com.dalralia.utils.bugly.ATRNBuglyPackage;
import com.dalralia.utils.device.ATRNDevicePackage;
import com.dalralia.utils.huaweisdk.ATRNHuaweiPackage;
import com.dalralia.utils.mediametadata.RNMediaMetadataPackage;
import com.dalralia.utils.mob.ATRNMobPackage;
import com.dalralia.utils.permission.ATRNPermissionPackage;
import com.dalralia.utils.scopedstorage.RNScopedStoragePackage;
import com.dalralia.utils.splashscreen.RNSplashScreenPackage;
import com.dalralia.utils.thumbnail.RNThumbnailPackage;
import com.dalralia.utils.umeng.ATRNUMPackage;
import com.dalralia.webSniffer.RNWebViewSnifferPackage;

import java.util.List;

public class MainActivity extends ReactActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setReactHost();
    // With pan mode the window shifts to keep the focused input visible instead of resizing the
    // React root view.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    super.onCreate(savedInstanceState);
    GroMoreAd.initSDK(this);
  }

  private void setReactHost() {
    // A host that already holds a React instance is kept: an activity created again in the same
    // process reuses that instance instead of leaving it running beside a new one.
    if (((MainApplication)getApplication()).mReactNativeHost.hasInstance()) return;
    ((MainApplication)getApplication()).mReactNativeHost = new ReactNativeHost(getApplication()) {
      @Override
      protected List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new PackageList(this).getPackages();
        // Packages that cannot be autolinked are added manually here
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
        // The static application reference is set in MainApplication.onCreate, which Android runs
        // before any activity is created, so it is already non-null when packages are built.
        packages.add(new ATRNAriaPackage(MainApplication.mApplication));
        packages.add(new ATRNOdPackage());
        packages.add(new RNMediaMetadataPackage());
        return packages;
      }

      @Override
      protected String getJSMainModuleName() {
        // Must stay in step with the placeholder host in MainApplication, which uses the same
        // entry module name.
        return "index";
      }

      @Override
      public boolean getUseDeveloperSupport() {
        // With developer support off, React Native loads the bundled JS from the app's assets
        // rather than from a development server.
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

  /**
   * Passing results to ReactActivity lets it forward them to native modules that listen for
   * activity results.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
  }

  @Override
  protected String getMainComponentName() {
    // Must match the component name the JS bundle registers, or nothing is rendered.
    return "RNTextApp";
  }
}
