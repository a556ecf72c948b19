// Stand-in for the Facebook Audience Network ad SDK (an ad service, not rebuilt here): the type only.
package com.facebook.ads;

public class InterstitialAd {
}
