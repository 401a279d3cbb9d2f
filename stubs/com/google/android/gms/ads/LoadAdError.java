// Stand-in for the ad SDK's LoadAdError (the ad SDK is not served here and ad services are not rebuilt).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
