// Stand-in for the Daum Ad@m SDK's settings; no ad service is reached here.
package net.daum.mobilead;

/**
 * setClientId ignores the given id and stores nothing.
 */
public class AdConfig {
	public static void setClientId(String clientId) { }
}
