/*
 * Loads four fixed playlists one after another, turns each non-empty result into a
 * CustomCategoriesModel, then publishes the list and shows the home fragment. The counter i drives
 * the chain. getCategories requests categoryUrls.get(i), and onResponse increments i on success.
 * fetchNextCategoryData then either requests the next id or, once i reaches the list size,
 * dismisses the progress dialog, wires the bottom navigation and stores the results on
 * SplashActivity and in PrefHelper. A failed reply retries the same index once with a second key.
 * After that, or on a transport failure, the chain stops with a toast and the navigation listener
 * is never set.
 */
package com.nornetro.thop_tv.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationBarView;
import com.nornetro.thop_tv.R;
import com.nornetro.thop_tv.api.RetrofitHelper;
import com.nornetro.thop_tv.databinding.ActivityMainBinding;
import com.nornetro.thop_tv.fragments.CategoryFragment;
import com.nornetro.thop_tv.fragments.ExploreFragment;
import com.nornetro.thop_tv.fragments.HomeFragment;
import com.nornetro.thop_tv.interfaces.ApiServices;
import com.nornetro.thop_tv.models.CustomCategoriesModel;
import com.nornetro.thop_tv.models.playLists.UserModel;
import com.nornetro.thop_tv.utils.CustomProgressBar;
import com.nornetro.thop_tv.utils.PrefHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;
    /**
     * Index of the playlist being requested. It moves on only after a successful non-empty reply,
     * so the fallback retry repeats the same id.
     */
    private int i = 0;
    ArrayList<String> categoryUrls;
    List<CustomCategoriesModel> customCategories;
    CustomProgressBar customProgressBar;
    String selectedApiKey = "YOUR_API_KEY";
    /**
     * There is one fallback for the whole chain. If a later playlist fails after the key has
     * already switched, loading stops there.
     */
    private boolean isSecApiAlsoCalled = false;
    InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments restored by super.onCreate read the stored list before any load finishes.
        PrefHelper.initPrefHelper(this);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        categoryUrls = new ArrayList<>();
        customCategories = new ArrayList<>();
        customProgressBar = new CustomProgressBar(this);
        setContentView(binding.getRoot());
        getAllCategoryUrls();
        // Starts the chain; every later request is triggered from a callback. categoryUrls must be
        // filled before this line.
        getCategories(categoryUrls.get(i));
    }


    private void getAllCategoryUrls() {
        categoryUrls.add("PLZbXA4lyCtqqYn93brRXAuBeaqU2RXZnh");
        categoryUrls.add("PLZbXA4lyCtqoJRNN44H1ZwDgj_iG-ifMe");
        categoryUrls.add("PLD3EwZ96cJ4bccXeeocoRNASTT84YIxVm");
        categoryUrls.add("PLjN-yAf8F3EFNUzGTgW8hfb8kIvnEHgac");
    }

    private void fetchNextCategoryData() {
        // Example: after the fourth success i is 4, equal to the size of 4, so the else branch
        // publishes the results.
        if (i < categoryUrls.size()) {
            //recursive call
            getCategories(categoryUrls.get(i));
        } else {

            //all data is fetched
            customProgressBar.dismiss();
            initializeBottomNav();
            // The results replace the static list on SplashActivity, also when a re-created
            // activity loads again. PrefHelper was initialized in onCreate.
            SplashActivity.customCategories.clear();
            SplashActivity.customCategories.addAll(customCategories);
            // cache data to keep the appState of the application
            PrefHelper.getInstance().setCategories(SplashActivity.customCategories);
            // The home fragment appears only after all four loads have succeeded.
            replaceFragment(HomeFragment.getInstance());

        }
    }
    private void getCategories(String playListId) {
        // Each step of the chain calls this method again, so the dialog is shown only if it is not
        // already up.
        if (!customProgressBar.isShowing())
            customProgressBar.show();

        // A new service instance is created for every request.
        ApiServices apiServices = new RetrofitHelper().getInstance().create(ApiServices.class);
        apiServices.getPlayLists(selectedApiKey, "snippet", "50", playListId).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                // A reply with a body but zero items also lands in else. With code 200 the flag is
                // false, the code is not 403 and the body is not null, so no retry happens and
                // "Maintenance break" is shown.
                if (response.body() != null && response.body().getItems().length > 0) {
                    i++;
                    updateCustomCategoriesModel(response.body());
                    fetchNextCategoryData();
                } else {
                    if (!isSecApiAlsoCalled && (response.code()==403 || response.body()==null)) {

                        selectedApiKey = "SAFE_PARCELABLE_NULL_STRING";
                        isSecApiAlsoCalled = true;
                        getCategories(categoryUrls.get(i));
                    } else {
                        customProgressBar.dismiss();
                        Toast.makeText(getApplicationContext(), "Maintenance break", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // The chain stops here, as after "Maintenance break".
                customProgressBar.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateCustomCategoriesModel(UserModel response) {
        // The caller only passes replies that have items, so each success adds one entry, in
        // request order.
        if (response.getItems() != null && response.getItems().length > 0) {



            CustomCategoriesModel customCategoriesModel = new CustomCategoriesModel();
            customCategoriesModel.setItems(response.getItems());
            customCategories.add(customCategoriesModel);
        }
    }

    public void setCatAsSelect() {
        // Selecting the item fires the OnItemSelectedListener, so the fragment changes only after
        // initializeBottomNav has run.
        binding.bottomNav.setSelectedItemId(R.id.category);

    }

    public void setExploreAsSet() {
        binding.bottomNav.setSelectedItemId(R.id.explore);
    }

    private void initializeBottomNav() {
        // A null tint list keeps the icons' own colours.
        binding.bottomNav.setItemIconTintList(null);
        binding.bottomNav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each known id swaps in that fragment's getInstance result and returns true so
                // the item is marked selected. Any other id returns false.
                if (item.getItemId() == R.id.home) {

                    replaceFragment(HomeFragment.getInstance());

                    return true;
                } else if (item.getItemId() == R.id.explore) {
                    replaceFragment(ExploreFragment.getInstance());
                    return true;
                } else if (item.getItemId() == R.id.category) {
                    replaceFragment(CategoryFragment.getInstance());
                    return true;
                }
                return false;
            }
        });
    }

    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        // Every replacement goes on the back stack, so Back steps through the tabs shown before.
        fragmentTransaction.addToBackStack(null);
        // The last reply may arrive after the state is saved, while the app is in the background.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
