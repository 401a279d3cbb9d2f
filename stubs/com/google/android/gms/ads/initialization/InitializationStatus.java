// Stand-in for the ad SDK's InitializationStatus (the ad SDK is not served here and ad services are not rebuilt).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
