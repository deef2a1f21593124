// Stand-in for the Google Mobile Ads SDK: the ad service can't be had here. Only the class is used,
// as the key of the request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
