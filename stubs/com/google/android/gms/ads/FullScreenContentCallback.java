// Stand-in for the ad SDK's FullScreenContentCallback (the ad SDK is not served here and ad services are not rebuilt).
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
