// Stand-in for the ad SDK's MobileAds (the ad SDK is not served here and ad services are not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Nothing to start here, so the listener is answered at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener before returning; the SDK answers asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
