/*
 * Gives typed access to the category detail layout: bind looks up the ad container, list,
 * pull-to-refresh layout and toolbar once, by id, under a LinearLayout root. inflate builds the
 * view tree first and then calls bind, and getRoot returns the tree for setContentView.
 */
package com.nornetro.thop_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornetro.thop_tv.R;

/** View binding of res/layout/activity_category_detail.xml, in the form the Android build generates. */
public final class ActivityCategoryDetailBinding {
  private final LinearLayout rootView;

  public final FrameLayout adView;
  public final RecyclerView rvCategoryDetails;
  public final SwipeRefreshLayout swipeRefresh;
  public final Toolbar toolbar;

  private ActivityCategoryDetailBinding(LinearLayout rootView, FrameLayout adView, RecyclerView rvCategoryDetails, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.rvCategoryDetails = rvCategoryDetails;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCategoryDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so nothing is attached until the caller adds
    // getRoot().
    return bind(inflater.inflate(R.layout.activity_category_detail, null, false));
  }

  public static ActivityCategoryDetailBinding bind(View rootView) {
    // findViewById returns null for an id the layout lacks, leaving that field null. The cast
    // throws ClassCastException if the root is not a LinearLayout.
    return new ActivityCategoryDetailBinding((LinearLayout) rootView, rootView.findViewById(R.id.ad_view), rootView.findViewById(R.id.rv_category_details), rootView.findViewById(R.id.swipe_refresh), rootView.findViewById(R.id.toolbar));
  }
}
