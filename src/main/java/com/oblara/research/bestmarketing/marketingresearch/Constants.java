package com.oblara.research.bestmarketing.marketingresearch;

/**
 * Names shared between screens and the requests they send.
 */
public class Constants {
    /** Request parameter name of the referral code that FragmentVerifyReferral sends. */
    public static final String refrell_code = "referral_code";
}
