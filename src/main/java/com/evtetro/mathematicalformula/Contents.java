/*
 * Displays one page in a WebView, loading the location made from two string extras of the
 * launching intent.
 */
package com.evtetro.mathematicalformula;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows one formula page: the WebView loads the intent's http folder followed by its addr page.
 */
public class Contents extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contents);

		WebView webView = (WebView) findViewById(R.id.wv1);
		// The two extras are joined with no separator, so http must end in a slash. A missing
		// extra is null and turns into the text null in the URL.
		webView.loadUrl(getIntent().getStringExtra("http") + getIntent().getStringExtra("addr"));
	}
}
