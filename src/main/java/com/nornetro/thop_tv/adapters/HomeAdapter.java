package com.nornetro.thop_tv.adapters;

import android.app.Activity;

import com.nornetro.thop_tv.models.CustomCategoriesModel;
import com.nornetro.thop_tv.models.playLists.UserModel;
import com.nornetro.thop_tv.utils.Launcher;

import java.util.List;

/**
 * A card per category, titled with its first item, in the order the list has now. A tap opens the
 * category, or with isVideos plays that first video.
 */
public class HomeAdapter extends TitleCardAdapter {

    public HomeAdapter(boolean isVideos, Activity activity, List<CustomCategoriesModel> categories) {
        super(firstItems(categories));
        callListener(position -> {
            UserModel.Snippet snippet = items.get(position).getSnippet();
            if (isVideos) {
                Launcher.startPlayerActivity(activity, snippet.getResourceId().getVideoID(), snippet.getPlaylistId());
            } else {
                Launcher.startCategoryDetailsActivity(activity, snippet.getPlaylistId());
            }
        });
    }
}
