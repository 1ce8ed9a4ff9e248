// Stand-in for the ad-consent SDK, which no registry serves: the statuses that the app reads.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED
}
