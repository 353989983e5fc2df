// Stand-in for the Google AdMob SDK's ad request; no ad service is reached here.
package com.google.ads;

/**
 * An empty request with no settings, unlike the SDK's request, which carries options.
 */
public class AdRequest {
}
