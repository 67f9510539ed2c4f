package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * What React Native's autolinking generates from node_modules. None of the app's npm libraries
 * are linked here, so React Native's own MainReactPackage is the only package.
 */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  public ArrayList<ReactPackage> getPackages() {
    // A new list on each call, so callers may add the app's own packages to it.
    return new ArrayList<>(Arrays.<ReactPackage>asList(new MainReactPackage()));
  }
}
