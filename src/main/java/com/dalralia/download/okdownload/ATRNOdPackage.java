package com.dalralia.download.okdownload;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class ATRNOdPackage extends NoModulesPackage {
}
