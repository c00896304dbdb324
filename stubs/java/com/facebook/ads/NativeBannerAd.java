// Stand-in for the Audience Network SDK's NativeBannerAd: no ad network exists here.
package com.facebook.ads;

public final class NativeBannerAd extends NativeAdBase {
}
