// Stand-in for the Facebook sign-in SDK's AsyncFacebookRunner, which no registry serves: a sign-in
// service is not rebuilt here. It only keeps the Facebook object that FragmentQuoteRending gives it.
package com.melnenix.nityaniyam.facebook;

public class AsyncFacebookRunner {
    private final Facebook facebook;

    public AsyncFacebookRunner(Facebook facebook) {
        this.facebook = facebook;
    }
}
