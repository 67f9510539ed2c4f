package com.dalralia.utils.md5;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class RNFileMD5Package extends NoModulesPackage {
}
