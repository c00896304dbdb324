/*
 * TopOn splash callbacks for a load started elsewhere. A loaded ad is shown from the static splash
 * ad into the given container, and a dismissal or a no-ad error lets the splash continue through
 * the listener. Click, show and timeout events do nothing.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AppOpen;
import com.pesonal.adsdk.GETApplication;

public final class TopOnSplashListener implements ATSplashAdListener {

	public final SplashListener listener;

	public final Activity activity;
	public final FrameLayout frameLayout;

	@Override
	public final void onAdClick(ATAdInfo aTAdInfo) {
	}

	@Override
	public final void onAdDismiss(ATAdInfo aTAdInfo, IATSplashEyeAd iATSplashEyeAd) {
		this.listener.onSuccess();
		// After the splash continues, an AppOpen is built on the application instance with the
		// same listener, once for each dismissal.
		new AppOpen(GETApplication.getInstance(), this.listener);
	}

	@Override
	public final void onAdLoadTimeout() {
	}

	@Override
	public final void onAdLoaded(boolean z) {
		ADS_SplashActivity.splashAd.show(this.activity, this.frameLayout);
	}

	@Override
	public final void onAdShow(ATAdInfo aTAdInfo) {
	}

	@Override
	public final void onNoAdError(AdError adError) {
		Log.e("topon",
				new StringBuilder("onNoAdError: ")
						.append(adError.getFullErrorInfo())
						.toString());
		this.listener.onSuccess();
	}

	public TopOnSplashListener(Activity act, FrameLayout frameLayout, SplashListener listener) {
		this.activity = act;
		this.frameLayout = frameLayout;
		this.listener = listener;
	}
}
