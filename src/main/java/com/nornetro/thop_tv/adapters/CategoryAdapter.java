package com.nornetro.thop_tv.adapters;

import android.app.Activity;

import com.nornetro.thop_tv.models.CustomCategoriesModel;

import java.util.List;

/** A row per category, titled with its first item. */
public class CategoryAdapter extends TitleCardAdapter {

    public CategoryAdapter(List<CustomCategoriesModel> categories, Activity activity) {
        super(firstItems(categories));
    }
}
