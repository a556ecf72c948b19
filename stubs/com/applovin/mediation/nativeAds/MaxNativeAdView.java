// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): a native ad that shows "Ad".
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.TextView;

public class MaxNativeAdView extends TextView {

    public MaxNativeAdView(Context context) {
        super(context);
        setText("Ad");
    }
}
