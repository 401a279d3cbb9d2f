/*
 * Loads and shows a full-screen interstitial ad. The constructor starts the Mobile Ads SDK with
 * the given context and builds one AdRequest. loadInterstitialAd picks a production or testing
 * unit ID from testingMode, requests an ad with that shared request, and shows the ad on the
 * caller's activity as soon as it arrives. If the load fails, the failure callback does nothing,
 * so no ad appears and no retry follows.
 */
package com.valdevik.phrasesinvietnamese;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {

    /**
     * Production IDs; only the unit ID is passed to a load call, in the branch taken when
     * testingMode is false.
     */
    final String ad_app_id = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    final String ad_interstitial_unit_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Testing IDs; only the unit ID is read, in the branch taken when testingMode is true.
     */
    final String ad_testing_app_id = "ca-app-pub-3940256099942544~3347511713";
    final String ad_testing_interstitial_unit_id = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Built once in the constructor and reused by every load, so it is non-null whenever
     * loadInterstitialAd runs.
     */
    AdRequest adRequest;
    /**
     * Context used for SDK initialisation and loading; the activity that displays the ad is passed
     * separately to loadInterstitialAd.
     */
    Context context;
    /**
     * Selects which unit ID loadInterstitialAd requests; the default false picks the production
     * unit.
     */
    boolean testingMode = false;

    public AdManager(Context context) {
        this.context = context;

        // The completion listener ignores the initialisation status, so nothing here waits for
        // initialisation before loads are requested.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //initialise the AdRequest
        adRequest = new AdRequest.Builder().build();

    }

    /**
     * Loads asynchronously, and the ad is shown later from the load callback rather than before
     * this method returns. The activity is final so both anonymous callbacks can capture it.
     */
    public void loadInterstitialAd(final Activity activity) {

        if (testingMode) {
            InterstitialAd.load(context, ad_testing_interstitial_unit_id, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd loadedInterstitialAd) {

                            // The ad is displayed the moment it loads, on the activity given by
                            // the caller, so each call to this method can produce one visible ad.
                            loadedInterstitialAd.show(activity);

                            // Each full-screen callback only delegates to the superclass, so
                            // showing, dismissing and show failures cause no extra action.
                            loadedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                }
                            });
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                            }, 5000);
                        }

                        // A load error is dropped: nothing is shown and no reload is attempted.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    });
        } else {
            // Same flow as the testing branch; only the unit ID differs.
            InterstitialAd.load(context, ad_interstitial_unit_id, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd loadedInterstitialAd) {

                            loadedInterstitialAd.show(activity);

                            loadedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                }
                            });
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {

                            }, 5000);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    });
        }
    }

}
