/*
 * Starts the two detail screens with the Intent extras they read. Category detail gets
 * "playListId", and the player gets "videoId" and "playListId". The key strings must match the
 * readers' getStringExtra calls.
 */
package com.nornetro.thop_tv.utils;

import android.app.Activity;
import android.content.Intent;

import com.nornetro.thop_tv.activities.CategoryDetailActivity;
import com.nornetro.thop_tv.activities.PlayerActivity;

public class Launcher {

    public static void startCategoryDetailsActivity(Activity activity, String playlistId) {
        activity.startActivity(new Intent(activity, CategoryDetailActivity.class).putExtra("playListId", playlistId));
    }

    public static void startPlayerActivity(Activity activity, String videoId, String playlistId) {
        activity.startActivity(new Intent(activity, PlayerActivity.class)
                .putExtra("videoId", videoId).putExtra("playListId", playlistId));
    }
}
