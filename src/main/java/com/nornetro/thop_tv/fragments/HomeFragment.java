/*
 * Builds the home screen from three parts: two horizontal rows filled from the stored category
 * list, a native AppLovin ad, and two headings that switch the host activity to the category or
 * explore screen. onCreateView casts the host to MainActivity and wires the heading clicks and
 * both rows. It then initializes the SDK and, once the SDK is ready, creates a native ad loader
 * whose listener swaps each loaded ad into nativeAdLayout. initializeCategoriesAdapter fills the
 * category row and then calls initializeVideosAdapter, so pull-to-refresh rebuilds both rows in
 * that order.
 */
package com.nornetro.thop_tv.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.nornetro.thop_tv.R;
import com.nornetro.thop_tv.activities.MainActivity;
import com.nornetro.thop_tv.adapters.HomeAdapter;
import com.nornetro.thop_tv.databinding.FragmentHomeBinding;
import com.nornetro.thop_tv.utils.PrefHelper;

import java.util.Collections;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private static HomeFragment instance;
    FragmentHomeBinding binding;
    private MainActivity mainParent;
    MaxNativeAdLoader nativeAdLoader;
    MaxAd nativeAd;
    private LinearLayout adView;
    private View view;

    public HomeFragment() {
        // Public, as the fragment manager re-creates the fragment when it restores the activity
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater);
        // Requires the host to be a MainActivity, because onClick calls its navigation methods
        // through this reference.
        mainParent = (MainActivity) this.getActivity();

        initializeClickListeners();
        initializeCategoriesAdapter();
        swipeRefreshListener();


        // The SDK is initialized on every view creation, and each initialization callback creates
        // a new ad loader.
        AppLovinSdk.getInstance(requireActivity()).setMediationProvider("max");
        Log.d("HMtag", "11111111111111111..");
        AppLovinSdk.initializeSdk(requireActivity(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Log.d("HMtag", "222222222222...");
                // The callback can arrive after the fragment is detached, and the loader needs
                // getString and requireActivity, which fail then, so it returns early.
                if (!isAdded()) {
                    return;
                }
                nativeAdLoader = new MaxNativeAdLoader(getString(R.string.nativeAdsId), requireActivity());
                nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {

                        // Clean up any pre-existing native ad to prevent memory leaks.
                        Log.d("HMtag", "11....onAdLoaded...." + ad.toString());

                        // Destroys the previously shown ad through the loader before replacing it,
                        // so only the newest ad is kept in nativeAd.
                        if (nativeAd != null) {
                            nativeAdLoader.destroy(nativeAd);
                        }

                        nativeAd = ad;

                        // Clears the container first so it never holds more than one ad view.
                        binding.nativeAdLayout.removeAllViews();
                        binding.nativeAdLayout.addView(maxNativeAdView);
                    }

                    @Override
                    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                        Log.d("HMtag", "11....OnEroor...." + error.toString());

                    }

                    @Override
                    public void onNativeAdClicked(final MaxAd ad) {
                        // Optional click callback
                    }
                });

                // Load the first ad
                nativeAdLoader.loadAd();
            }
        });
        return binding.getRoot();
    }

    private void initializeClickListeners() {
        binding.tvCategoryHeading.setOnClickListener(this);
        binding.tvVideosHeading.setOnClickListener(this);
    }


    private void initializeCategoriesAdapter() {
        Log.d("HMtag", "11....Hoem fragemnt...");

        // When no list is stored, neither row is rebuilt and only the refresh spinner stops.
        if (PrefHelper.getInstance().getCategoriesList() != null) {
            // Shuffles the list returned by PrefHelper in place, so the category row's order
            // changes on each build and refresh.
            Collections.shuffle(PrefHelper.getInstance().getCategoriesList());

            HomeAdapter homeAdapter = new HomeAdapter(false, requireActivity(), PrefHelper.getInstance().getCategoriesList());
            binding.rvCategory.setAdapter(homeAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
            binding.rvCategory.setLayoutManager(linearLayoutManager);

            initializeVideosAdapter();
        } else {
            binding.swipeRefresh.setRefreshing(false);
        }

    }

    private void initializeVideosAdapter() {
        if (PrefHelper.getInstance().getCategoriesList() != null) {
            // The list is shuffled again just before the videos row is built, so this row gets its
            // own order.
            Collections.shuffle(PrefHelper.getInstance().getCategoriesList());
            HomeAdapter homeAdapter = new HomeAdapter(true, requireActivity(), PrefHelper.getInstance().getCategoriesList());
            binding.rvVideos.setAdapter(homeAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
            binding.rvVideos.setLayoutManager(linearLayoutManager);
            // The spinner is stopped here when the list exists, and initializeCategoriesAdapter
            // stops it itself only when the list is null.
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void swipeRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes through the category builder, which in turn rebuilds the videos
                // row.
                initializeCategoriesAdapter();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Each heading calls a MainActivity method for its target screen, then replaces the
        // visible fragment with that screen's shared instance from getInstance.
        switch (view.getId()) {

            case R.id.tv_category_heading:
                mainParent.setCatAsSelect();
                mainParent.replaceFragment(CategoryFragment.getInstance());
                break;

            case R.id.tv_videos_heading:
                mainParent.setExploreAsSet();
                mainParent.replaceFragment(ExploreFragment.getInstance());
                break;


        }
    }


}
