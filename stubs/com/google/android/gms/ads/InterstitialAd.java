// Stand-in for Google Play services' InterstitialAd, which is not served here: an ad service is not
// rebuilt. HomeActivity only declares a field of this type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
