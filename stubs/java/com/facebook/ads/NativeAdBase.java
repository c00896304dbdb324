// Stand-in for the Audience Network SDK's NativeAdBase: no ad network exists here.
package com.facebook.ads;

/**
 * downloadMedia below never calls onMediaDownloaded, unlike Audience Network, where it fetches the
 * media and then does.
 */
public abstract class NativeAdBase implements Ad {
    /**
     * No ad network: there is no media to download.
     */
    public void downloadMedia() {
    }
}
