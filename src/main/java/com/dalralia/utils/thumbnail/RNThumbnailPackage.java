package com.dalralia.utils.thumbnail;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class RNThumbnailPackage extends NoModulesPackage {
}
