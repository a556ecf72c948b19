/*
 * Shows the items of one playlist, whose id comes in the "playListId" intent extra, as a vertical
 * list inside a swipe-to-refresh layout. getData asks Retrofit for up to 50 snippet entries. When
 * a body comes back, it passes the response to initializeAdapter; otherwise it retries once with a
 * second key value and then shows a message. Each item click starts AppLovin banner and
 * interstitial loading through initializeAds and opens the player with the item's video and
 * playlist ids. Every getData call shares selectedApiKey and isSecApiAlsoCalled, so after one
 * fallback all later loads, refreshes included, keep the second key.
 */
package com.nornetro.thop_tv.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.nornetro.thop_tv.R;
import com.nornetro.thop_tv.adapters.CategoryDetailAdapter;
import com.nornetro.thop_tv.api.RetrofitHelper;
import com.nornetro.thop_tv.databinding.ActivityCategoryDetailBinding;
import com.nornetro.thop_tv.interfaces.ApiServices;
import com.nornetro.thop_tv.interfaces.ItemClickListener;
import com.nornetro.thop_tv.models.playLists.UserModel;
import com.nornetro.thop_tv.utils.CustomProgressBar;
import com.nornetro.thop_tv.utils.Launcher;
import com.nornetro.thop_tv.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryDetailActivity extends AppCompatActivity {

    /**
     * Key sent with every playlist request. getData overwrites it on the first failed reply and
     * never sets it back.
     */
    String selectedApiKey = "YOUR_API_KEY";
    private ActivityCategoryDetailBinding binding;
    private String playlistId;
    CustomProgressBar customProgressBar;
    private String selectedVideoId, selectedPlaylistId;
    MaxInterstitialAd maxInterstitialAd;
    /**
     * Set once the fallback key has been tried and never reset, so an activity instance retries at
     * most once in its whole life, not once per refresh.
     */
    private boolean isSecApiAlsoCalled = false;
    /**
     * Stays null until the first SDK init callback, and initializeAds tests exactly that before
     * destroying the previous ads.
     */
    private MaxAdView maxAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCategoryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Passed unchanged as the playlist id of every request, including fallback retries and
        // refreshes.
        playlistId = getIntent().getStringExtra("playListId");
        customProgressBar = new CustomProgressBar(this);
        // getData sets the refreshing spinner itself, so the first load shows it before the
        // refresh listener is even registered.
        getData();
        swipeRefreshListener();
    }

    @Override
    protected void onResume() {
        Log.d("CDtag", "++++++RESUME++++++++");
        super.onResume();
    }



    /**
     * Runs on every item click. Each run destroys the previous banner and interstitial and puts a
     * new MaxAdView in binding.adView and a new maxInterstitialAd. Ad objects are only built inside
     * the SDK callback, after initialization finishes.
     */
    private void initializeAds() {
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, configuration -> {
            // AppLovin SDK is initialized, start loading ads
            if (maxAdView != null) {
                maxAdView.destroy();
                maxInterstitialAd.destroy();
            }
            maxAdView = new MaxAdView(getString(R.string.appLovinBanner), this);

            // Stretch to the width of the screen
            int width = ViewGroup.LayoutParams.MATCH_PARENT;

            // The adaptive banner height is given in dp and is converted to pixels for the layout
            // params.
            int heightPx = AppLovinSdkUtils.dpToPx( this, MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight() );

            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

            maxAdView.setExtraParameter( "adaptive_banner", "true" );

            maxAdView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            // Clearing the container first keeps a single banner view after repeated clicks.
            binding.adView.removeAllViews();
            binding.adView.addView(maxAdView);
            maxAdView.loadAd();

            maxInterstitialAd = new MaxInterstitialAd(getString(R.string.appLovinInterstitial), this);
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    customProgressBar.dismiss();
                    Log.d("CDAtag", "++++++OnLoadAd ++++++++"+ad.toString());
                    maxInterstitialAd.showAd();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Log.d("CDAtag", "++++++OnAdDisplayed ++++++++"+ad.toString());
                    customProgressBar.dismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    customProgressBar.dismiss();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }

                // Load failures are ignored, and nothing retries the ad.
                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {

                }
            });

            maxInterstitialAd.loadAd();
        });
    }


    private void getData() {
        // The spinner covers both the normal load and the fallback retry. It is turned off in
        // initializeAdapter, the "Maintenance break" branch and onFailure.
        binding.swipeRefresh.setRefreshing(true);
        ApiServices apiServices = new RetrofitHelper().getInstance().create(ApiServices.class);
        apiServices.getPlayLists(selectedApiKey, "snippet", "50", playlistId).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                if (response.body() != null) {
                    initializeAdapter(response);
                } else {
                    // This branch only runs with a null body, so any bodiless first reply triggers
                    // the retry, not just a 403. First bodiless reply: key switched, flag set,
                    // getData runs again. A second one fails the flag test and shows "Maintenance
                    // break".
                    if (!isSecApiAlsoCalled && (response.code()==403 || response.body()==null)) {
                        selectedApiKey = "SAFE_PARCELABLE_NULL_STRING";
                        isSecApiAlsoCalled = true;
                        getData();
                    } else {
                        binding.swipeRefresh.setRefreshing(false);
                        Toast.makeText(getApplicationContext(), "Maintenance break", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // Network or parse failures close the screen after the toast, and no fallback key
                // is tried here.
                binding.swipeRefresh.setRefreshing(false);
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * The toolbar title is item 0's, empty when the playlist has no items. The click listener
     * indexes the same array the adapter displays.
     */
    private void initializeAdapter(Response<UserModel> response) {
        // A new adapter and layout manager are set on every successful load, refreshes included.
        CategoryDetailAdapter adapter = new CategoryDetailAdapter(response.body().getItems());
        binding.rvCategoryDetails.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvCategoryDetails.setLayoutManager(layoutManager);
        binding.swipeRefresh.setRefreshing(false);
        // The listener closes over this response, so after a refresh the new adapter's listener
        // reads the new data.
        adapter.callListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {

                // Ads are requested on every click, even when the item has no video id and no
                // player is started.
                initializeAds();
                // Each link of the chain is tested because any level may be missing. The playlist
                // id is not tested and may be passed on as null.
                if (response.body().getItems()[position] != null
                        && response.body().getItems()[position].getSnippet() != null
                        && response.body().getItems()[position].getSnippet().getResourceId() != null
                        && response.body().getItems()[position].getSnippet().getResourceId().getVideoID() != null) {
                    selectedVideoId = response.body().getItems()[position].getSnippet().getResourceId().getVideoID();
                    selectedPlaylistId = response.body().getItems()[position].getSnippet().getPlaylistId();

                    Launcher.startPlayerActivity(CategoryDetailActivity.this, selectedVideoId, selectedPlaylistId);
                }
            }
        });

        setSupportActionBar(binding.toolbar);
        Utils.setActionBar(getSupportActionBar(), response.body().getItems().length > 0 ? response.body().getItems()[0].getSnippet().getTitle() : "");

    }
    private void swipeRefreshListener() {
        // Each pull reruns getData with whatever key is current at that moment.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns the value from the superclass call.
        finish();
        return super.onSupportNavigateUp();
    }
}
