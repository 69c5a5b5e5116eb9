// Stand-in for the Facebook sign-in SDK's Facebook class, which no registry serves: a sign-in
// service is not rebuilt here. It only keeps the app id that FragmentQuoteRending gives it.
package com.melnenix.nityaniyam.facebook;

public class Facebook {
    private final String appId;

    public Facebook(String appId) {
        this.appId = appId;
    }
}
