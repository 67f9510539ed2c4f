package com.dalralia.utils.huaweisdk;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class ATRNHuaweiPackage extends NoModulesPackage {
}
