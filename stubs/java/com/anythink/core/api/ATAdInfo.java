// Stand-in for the TopOn SDK's ATAdInfo: no ad network exists here.
package com.anythink.core.api;

public final class ATAdInfo {
}
