// Stand-in for the ad SDK's OnInitializationCompleteListener (the ad SDK is not served here and ad services are not rebuilt).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
