// Stand-in for the TopOn SDK's ATNetworkConfirmInfo: no ad network exists here.
package com.anythink.core.api;

public final class ATNetworkConfirmInfo {
}
