package com.dalralia.webSniffer;

import com.dalralia.utils.NoModulesPackage;

/** Registered by AppMainActivity; adds no modules (see NoModulesPackage). */
public class RNWebViewSnifferPackage extends NoModulesPackage {
}
