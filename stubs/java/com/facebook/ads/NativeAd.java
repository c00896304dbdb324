// Stand-in for the Audience Network SDK's NativeAd: no ad network exists here.
package com.facebook.ads;

public final class NativeAd extends NativeAdBase {
}
