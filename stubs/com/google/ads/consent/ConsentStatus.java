// Stand-in for the ad-consent SDK, which no registry serves: the one status that it answers.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN
}
