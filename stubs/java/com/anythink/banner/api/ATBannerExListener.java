// Stand-in for the TopOn SDK's ATBannerExListener: no ad network exists here.
package com.anythink.banner.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface ATBannerExListener {
    void onBannerAutoRefreshFail(AdError error);

    void onBannerAutoRefreshed(ATAdInfo adInfo);

    void onBannerClicked(ATAdInfo adInfo);

    void onBannerClose(ATAdInfo adInfo);

    void onBannerFailed(AdError error);

    void onBannerLoaded();

    void onBannerShow(ATAdInfo adInfo);

    void onDeeplinkCallback(boolean isSuccess, ATAdInfo adInfo, boolean status);

    void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo);
}
