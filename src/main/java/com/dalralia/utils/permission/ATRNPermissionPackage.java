package com.dalralia.utils.permission;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class ATRNPermissionPackage extends NoModulesPackage {
}
