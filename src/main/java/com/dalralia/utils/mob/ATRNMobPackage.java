package com.dalralia.utils.mob;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class ATRNMobPackage extends NoModulesPackage {
}
