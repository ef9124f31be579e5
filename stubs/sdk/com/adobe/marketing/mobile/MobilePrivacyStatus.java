// Stand-in for the Adobe mobile SDK (not served here): the privacy status; q is the value written
// to the "global.privacy" configuration key.
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN("optedin"),
    OPT_OUT("optedout"),
    UNKNOWN("optunknown");

    public final String q;

    MobilePrivacyStatus(String value) {
        this.q = value;
    }
}
