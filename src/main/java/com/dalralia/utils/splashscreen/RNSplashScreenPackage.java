package com.dalralia.utils.splashscreen;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class RNSplashScreenPackage extends NoModulesPackage {
}
