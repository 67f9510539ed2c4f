package com.dalralia.utils.bugly;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class ATRNBuglyPackage extends NoModulesPackage {
}
