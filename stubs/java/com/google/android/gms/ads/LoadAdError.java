// Stand-in for the AdMob SDK's LoadAdError: no ad network exists here.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
