// Stand-in for the AppLovin ad SDK (an ad service, not rebuilt here).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
