// Stand-in for the AdMob SDK's LoadAdError: no ad network exists here.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    // The error message.
    public final String b;

    public LoadAdError(String message) {
        this.b = message;
    }
}
