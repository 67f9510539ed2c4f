package com.dalralia.utils.scopedstorage;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class RNScopedStoragePackage extends NoModulesPackage {
}
