package com.nornetro.thop_tv.adapters;

import com.nornetro.thop_tv.models.playLists.UserModel;

import java.util.Arrays;

/** A row per video of a playlist. */
public class CategoryDetailAdapter extends TitleCardAdapter {

    public CategoryDetailAdapter(UserModel.Item[] items) {
        super(Arrays.asList(items));
    }
}
