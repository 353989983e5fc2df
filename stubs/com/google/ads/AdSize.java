// Stand-in for the Google AdMob SDK's banner sizes; no ad service is reached here.
package com.google.ads;

/**
 * BANNER is a bare object with none of the SDK's width or height.
 */
public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
