package com.mob;

/**
 * Stand-in for MobSDK (a sign-in and sharing service, not served): it keeps the privacy-policy
 * grant that the app reports and does nothing else.
 */
public class MobSDK {
    private static Boolean policyGrant;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGrant = granted;
    }

    /** The grant last reported, or null before any. */
    public static Boolean getPolicyGrantResult() {
        return policyGrant;
    }
}
