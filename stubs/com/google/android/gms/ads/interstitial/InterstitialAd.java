// Stand-in for the ad SDK's InterstitialAd (the ad SDK is not served here and ad services are not rebuilt).
// No network: every load succeeds with an ad for the unit id it was given, and showing it writes a log line.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers the callback on the main thread, as a finished load does. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // Context and adRequest are ignored here; the SDK uses them to request an ad, and its load
        // can fail.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "ad " + adUnitId + " shown over " + activity.getClass().getSimpleName());
    }

    /** No full-screen events come from a log line, so the callback is never called. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }
}
