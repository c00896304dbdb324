// Stand-in for the TopOn SDK's ATSplashAdListener: no ad network exists here.
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onAdClick(ATAdInfo adInfo);

    void onAdDismiss(ATAdInfo adInfo, IATSplashEyeAd splashEyeAd);

    void onAdLoadTimeout();

    void onAdLoaded(boolean isTimeout);

    void onAdShow(ATAdInfo adInfo);

    void onNoAdError(AdError adError);
}
