package com.nornetro.thop_tv.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A dialog that shows a progress spinner. */
public class CustomProgressBar extends Dialog {

    public CustomProgressBar(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
