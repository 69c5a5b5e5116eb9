// Stand-in for Google Play services' analytics Tracker, which is not served here. HomeActivity and
// QuoteApplication only declare fields of this type.
package com.google.android.gms.analytics;

public class Tracker {
}
