package com.dalralia.utils.mediametadata;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class RNMediaMetadataPackage extends NoModulesPackage {
}
