package com.nornetro.thop_tv.utils;

import androidx.appcompat.app.ActionBar;

public class Utils {

    /** Shows the title and the Up arrow. */
    public static void setActionBar(ActionBar actionBar, String title) {
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
