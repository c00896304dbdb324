// Stand-in for the AdMob SDK's AdError: no ad network exists here.
package com.google.android.gms.ads;

public class AdError {
}
