/*
 * A process-wide singleton: getInstance returns null until initPrefHelper runs. setCategories
 * keeps the list in memory and writes it as JSON. getCategoriesList returns the memory copy and
 * parses the stored JSON only when nothing is held, as in a new process.
 */
package com.nornetro.thop_tv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornetro.thop_tv.models.CustomCategoriesModel;

import java.util.List;

/** Holds the loaded categories and keeps them as JSON in SharedPreferences. */
public class PrefHelper {
    private static final String CATEGORIES = "categories";
    private static PrefHelper instance;
    private final SharedPreferences preferences;
    private List<CustomCategoriesModel> categories;

    private PrefHelper(Context context) {
        preferences = context.getSharedPreferences("thop_tv", Context.MODE_PRIVATE);
    }

    public static void initPrefHelper(Context context) {
        // Uses the application context so the singleton keeps no Activity. Each call replaces the
        // instance and drops any cached list.
        instance = new PrefHelper(context.getApplicationContext());
    }

    public static PrefHelper getInstance() {
        return instance;
    }

    public void setCategories(List<CustomCategoriesModel> categories) {
        this.categories = categories;
        // The field is set before the write, and apply() writes asynchronously, so readers in this
        // process see the new list at once.
        preferences.edit().putString(CATEGORIES, new Gson().toJson(categories)).apply();
    }

    /** The held list, read back from SharedPreferences when none is held; null when none is stored. */
    public List<CustomCategoriesModel> getCategoriesList() {
        if (categories == null) {
            categories = new Gson().fromJson(preferences.getString(CATEGORIES, null),
                    new TypeToken<List<CustomCategoriesModel>>() {}.getType());
        }
        return categories;
    }
}
