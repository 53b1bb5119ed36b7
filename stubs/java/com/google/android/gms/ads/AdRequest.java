// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, ad service not
// reachable): an empty request built by AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
