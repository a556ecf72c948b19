// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): a banner that shows "Ad".
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.TextView;

public class MaxAdView extends TextView {

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        setText("Ad");
    }

    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
