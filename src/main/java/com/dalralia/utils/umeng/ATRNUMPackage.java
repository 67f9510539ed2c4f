package com.dalralia.utils.umeng;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class ATRNUMPackage extends NoModulesPackage {
}
