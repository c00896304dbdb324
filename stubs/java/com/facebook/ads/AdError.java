// Stand-in for the Audience Network SDK's AdError: no ad network exists here.
package com.facebook.ads;

public final class AdError {
}
