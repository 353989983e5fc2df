// Stand-in for the Daum Ad@m SDK's listener of ad downloads.
package net.daum.mobilead;

/**
 * One callback for a finished ad download and one for a failed download.
 */
public interface AdHttpListener {
	void didDownloadAd_AdListener();

	void failedDownloadAd_AdListener(int errType, String errMsg);
}
