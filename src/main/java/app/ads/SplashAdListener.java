/*
 * Listener for a TopOn (AnyThink) splash ad bound to one activity and one FrameLayout. When
 * loading finishes, it shows the static AppOpen.splashAd in that layout on that activity. A
 * no-fill error is only logged with its full error info, and the remaining events are ignored.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.pesonal.adsdk.AppOpen;

public final class SplashAdListener implements ATSplashAdListener {
    public final Activity activity;
    public final FrameLayout layout;

    @Override
    public void onAdClick(ATAdInfo adInfo) {

    }

    @Override
    public void onAdDismiss(ATAdInfo adInfo, IATSplashEyeAd splashEyeAd) {

    }

    @Override
    public void onAdLoadTimeout() {

    }

    @Override
    public void onAdLoaded(boolean status) {
        // AppOpen.splashAd is shown whatever the status flag says, so that shared field must
        // already hold the loaded ad when this fires.
        AppOpen.splashAd.show(activity, layout);
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {

    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.e("topon", "onNoAdError: " + adError.getFullErrorInfo());
    }


    public SplashAdListener(Activity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;

    }

}
