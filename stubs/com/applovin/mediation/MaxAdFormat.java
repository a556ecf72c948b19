// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt here): a 50 dp high banner.
package com.applovin.mediation;

import android.content.Context;
import android.util.Size;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();

    /** The size in dp; the width fills the screen. */
    public Size getAdaptiveSize(Context context) {
        return new Size(-1, 50);
    }
}
