/*
 * Flattens every category in SplashActivity.customCategories into one list of video rows, and
 * hands a tapped row's video id and playlist id to the callback.
 */
package com.nornetro.thop_tv.adapters;

import android.app.Activity;

import com.nornetro.thop_tv.activities.SplashActivity;
import com.nornetro.thop_tv.interfaces.ExploreItemClickCallback;
import com.nornetro.thop_tv.models.CustomCategoriesModel;
import com.nornetro.thop_tv.models.playLists.UserModel;

import java.util.ArrayList;
import java.util.Arrays;

/** A row per video of every loaded category. */
public class ExploreAdapter extends TitleCardAdapter {

    public ExploreAdapter(Activity activity) {
        super(new ArrayList<>());
        // The list is read only here, so categories loaded later are not shown. Example: four
        // playlists of two items each give 8 rows.
        for (CustomCategoriesModel category : SplashActivity.customCategories) {
            items.addAll(Arrays.asList(category.getItems()));
        }
    }

    /**
     * Replaces any listener set earlier.
     */
    public void callback(ExploreItemClickCallback callback) {
        callListener(position -> {
            UserModel.Snippet snippet = items.get(position).getSnippet();
            callback.listener(snippet.getResourceId().getVideoID(), snippet.getPlaylistId());
        });
    }
}
