/*
 * Resets the static category list that ExploreAdapter reads, starts MainActivity and finishes, so
 * Back from MainActivity does not come back here.
 */
package com.nornetro.thop_tv.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornetro.thop_tv.models.CustomCategoriesModel;

import java.util.ArrayList;
import java.util.List;

/** The launcher: opens MainActivity, which fills customCategories with a fresh load. */
public class SplashActivity extends AppCompatActivity {
    public static List<CustomCategoriesModel> customCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new list on each launch means a relaunch in the same process starts from an empty
        // list.
        customCategories = new ArrayList<>();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
