// Stand-in for the Google AdMob SDK's banner view: a plain View that loads nothing, since no ad
// service is reached here.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Ignores its size and unit id, and loadAd does nothing, unlike the SDK's banner, which fetches
 * and shows an ad.
 */
public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest adRequest) { }
}
