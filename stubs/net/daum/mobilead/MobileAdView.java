// Stand-in for the Daum Ad@m SDK's ad view: a plain View. No ad server can be reached here, so once
// attached to a window it tells its listener, in a posted call, that no ad came.
package net.daum.mobilead;

import android.content.Context;
import android.view.View;

/**
 * The listener is read when the posted call runs, not when it is posted. A listener set after
 * attachment is still told, while destroy() before that moment silences the report.
 */
public class MobileAdView extends View {
	private AdHttpListener listener;

	public MobileAdView(Context context) {
		super(context);
	}

	public void setAdListener(AdHttpListener listener) {
		this.listener = listener;
	}

	public void destroy() {
		listener = null;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.failedDownloadAd_AdListener(0, "no ad server");
				}
			}
		});
	}
}
