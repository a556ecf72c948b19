/*
 * Lists explore content in a vertical RecyclerView and, on each tap, starts the player for the
 * tapped video and playlist while loading an AppLovin interstitial. onCreateView inflates the
 * binding and calls initializeAdapter. The tap callback runs initializeAds and then
 * Launcher.startPlayerActivity, so the ad loads asynchronously while the player screen is being
 * opened. The interstitial is kept in a field shared between taps, and its listener shows the ad
 * as soon as it loads. Pull-to-refresh simply rebuilds the adapter.
 */
package com.nornetro.thop_tv.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.nornetro.thop_tv.R;
import com.nornetro.thop_tv.adapters.ExploreAdapter;
import com.nornetro.thop_tv.databinding.FragmentExploreBinding;
import com.nornetro.thop_tv.interfaces.ExploreItemClickCallback;
import com.nornetro.thop_tv.utils.CustomProgressBar;
import com.nornetro.thop_tv.utils.Launcher;

public class ExploreFragment extends Fragment {

    private static ExploreFragment instance;
    private FragmentExploreBinding binding;
    private MaxAdView maxAdView;
    MaxInterstitialAd maxInterstitialAd;
    private String selectedVideoId, selectedPlaylistId;
    CustomProgressBar customProgressBar;
    public ExploreFragment() {
        // Public, as the fragment manager re-creates the fragment when it restores the activity
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ExploreFragment getInstance() {
        if (instance == null) {
            instance = new ExploreFragment();
        }
        return instance;
    }

    @Override
    public void onResume() {
        Log.d("EFtag", "++++++RESUME++++++++");
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentExploreBinding.inflate(inflater);
        customProgressBar=new CustomProgressBar(requireContext());
        initializeAdapter();
        swipeRefreshListener();
        return binding.getRoot();
    }

    /**
     * Sets the mediation provider before initializing the SDK, then creates and loads the
     * interstitial only inside the initialization callback, so the ad object exists only once the
     * SDK reports ready.
     */
    private void initializeAds() {
        AppLovinSdk.getInstance(getActivity()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(getActivity(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

                // The callback can arrive after the fragment has been detached, and getString and
                // the activity lookup below need it attached, so nothing is loaded in that case.
                if (!isAdded()) {
                    return;
                }
                // AppLovin SDK is initialized, start loading ads
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.destroy();
                }
                maxInterstitialAd = new MaxInterstitialAd(getString(R.string.appLovinInterstitial), getActivity());
                maxInterstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd maxAd) {
                        // Shows the interstitial as soon as loading finishes, by which time the
                        // player launch that follows initializeAds has already been requested.
                        customProgressBar.dismiss();
                        Log.d("EFtag", "Interstitial adLoaded." + maxAd.toString());
                        maxInterstitialAd.showAd();
                    }

                    @Override
                    public void onAdDisplayed(MaxAd maxAd) {
                        Log.d("EFtag", "OnAd DISPLAY" + maxAd.toString());
                    }

                    @Override
                    public void onAdHidden(MaxAd maxAd) {
                        customProgressBar.dismiss();
                        Log.d("EFtag", "OnAdHidden" + maxAd.toString());
                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {

                    }

                    @Override
                    public void onAdLoadFailed(String s, MaxError error) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {

                    }
                });

                // Loading is asynchronous, and the listener above handles the result.
                maxInterstitialAd.loadAd();
            }
        });
    }

    private void initializeAdapter() {
        ExploreAdapter exploreAdapter = new ExploreAdapter(requireActivity());
        binding.rvExplore.setAdapter(exploreAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        binding.rvExplore.setLayoutManager(linearLayoutManager);
        // Stops the pull-to-refresh spinner because the rebuild completes synchronously.
        binding.swipeRefresh.setRefreshing(false);

        exploreAdapter.callback(new ExploreItemClickCallback() {
            @Override
            public void listener(String videoId, String playListId) {
                // Runs on every tap, so each tap builds a new MaxInterstitialAd and destroys the
                // one held in the field.
                initializeAds();
                selectedVideoId = videoId;
                selectedPlaylistId = playListId;
                // Uses the ids just stored in the fields, so the last tapped video and playlist
                // stay available in the fragment after the launch.
                Launcher.startPlayerActivity(requireActivity(), selectedVideoId, selectedPlaylistId);

            }
        });
    }

    private void swipeRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh builds a new ExploreAdapter and registers the tap callback again,
                // because the callback is attached to each adapter separately.
                initializeAdapter();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
