// Stand-in for the ad SDK's AdError (the ad SDK is not served here and ad services are not rebuilt).
package com.google.android.gms.ads;

public class AdError {
}
