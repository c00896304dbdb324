// Stand-in for the TopOn SDK's IATSplashEyeAd: no ad network exists here.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
