/*
 * Builds a three-tab screen whose tabs each run one list activity, and puts an ad banner under the
 * tabs. The MobileAdView created in onCreate reports back through this activity's listener
 * methods. On a failed download it is destroyed and replaced by an AdView banner in the same
 * adview layout. The adView field is the state shared between onCreate and that failure callback,
 * and it is null once the fallback has run.
 */
package com.evtetro.mathematicalformula;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import net.daum.mobilead.AdConfig;
import net.daum.mobilead.AdHttpListener;
import net.daum.mobilead.MobileAdView;

public class Main extends TabActivity implements AdHttpListener {
	private MobileAdView adView = null;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        TabHost tabHost = getTabHost();
        
        // Each tab's content is an Intent, so the TabActivity runs that activity inside the tab;
        // the first tab added is the one shown first.
        TabHost.TabSpec gongtongSpec = tabHost.newTabSpec("gongtong");
        gongtongSpec.setIndicator("공통수학");
        Intent gongtongIntent = new Intent(this, Gongtong.class);
        gongtongSpec.setContent(gongtongIntent);
        
        TabHost.TabSpec su1Spec = tabHost.newTabSpec("su1");
        su1Spec.setIndicator("수학1");
        Intent su1Intent = new Intent(this, Su1.class);
        su1Spec.setContent(su1Intent);
 
        TabHost.TabSpec su2Spec = tabHost.newTabSpec("su2");        
        su2Spec.setIndicator("수학2");
        Intent su2Intent = new Intent(this, Su2.class);
        su2Spec.setContent(su2Intent);
 
        // Adding all TabSpec to TabHost
        tabHost.addTab(gongtongSpec);
        tabHost.addTab(su1Spec);
        tabHost.addTab(su2Spec);
        
        AdConfig.setClientId("YOUR_ADAM_CLIENT_ID");
        adView = new MobileAdView(this);
        // Registers this activity so download results reach didDownloadAd_AdListener and
        // failedDownloadAd_AdListener below.
        adView.setAdListener(this);
        adView.setVisibility(View.VISIBLE);
        
        LinearLayout adLayer = (LinearLayout) findViewById(R.id.adview);
        adLayer.addView(adView);
	}

	@Override
	public void didDownloadAd_AdListener() { }

	@Override
	public void failedDownloadAd_AdListener(int errType, String errMsg) {
		//광고가 없을시 구글광고를 다운로드
		Log.i("adam", "no");
        // After a first failure adView is already null, so a repeated failure skips destroy
        // instead of calling it on null.
        if (adView != null) {
                adView.destroy();
                adView = null;
        }
        AdView adViewGG = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        LinearLayout adLayer = (LinearLayout) findViewById(R.id.adview);
        // Clears the failed banner first, so the layout holds only the replacement.
        adLayer.removeAllViews();
        adLayer.addView(adViewGG);
        AdRequest adRequest = new AdRequest();
        adViewGG.loadAd(adRequest);		
	}
}
