package com.dalralia.utils.aliyun;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class ATRNAliyunPackage extends NoModulesPackage {
}
