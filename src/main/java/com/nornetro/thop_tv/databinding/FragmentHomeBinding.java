/*
 * Gives typed access to the home tab layout: two card lists, their two headings and the native ad
 * container, all under a SwipeRefreshLayout root that also serves as swipeRefresh. bind looks up
 * each child once by id.
 */
package com.nornetro.thop_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornetro.thop_tv.R;

/** View binding of res/layout/fragment_home.xml, in the form the Android build generates. */
public final class FragmentHomeBinding {
  private final SwipeRefreshLayout rootView;

  /**
   * The container that MainActivityTest expects to hold exactly one child once home is shown.
   */
  public final LinearLayout nativeAdLayout;
  /**
   * Holds one card per category. A tap on a card opens that category's detail screen.
   */
  public final RecyclerView rvCategory;
  /**
   * Holds one card per category too. A tap on a card plays that category's first video.
   */
  public final RecyclerView rvVideos;
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Tapping this heading is expected to switch to the category tab and select it in the bottom
   * navigation.
   */
  public final TextView tvCategoryHeading;
  /**
   * Tapping this heading is expected to switch to the explore tab.
   */
  public final TextView tvVideosHeading;

  private FragmentHomeBinding(SwipeRefreshLayout rootView, LinearLayout nativeAdLayout, RecyclerView rvCategory, RecyclerView rvVideos, SwipeRefreshLayout swipeRefresh, TextView tvCategoryHeading, TextView tvVideosHeading) {
    this.rootView = rootView;
    this.nativeAdLayout = nativeAdLayout;
    this.rvCategory = rvCategory;
    this.rvVideos = rvVideos;
    this.swipeRefresh = swipeRefresh;
    this.tvCategoryHeading = tvCategoryHeading;
    this.tvVideosHeading = tvVideosHeading;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_home, null, false));
  }

  public static FragmentHomeBinding bind(View rootView) {
    // The root is used as both rootView and swipeRefresh. A missing id yields a null field rather
    // than an exception.
    return new FragmentHomeBinding((SwipeRefreshLayout) rootView, rootView.findViewById(R.id.native_ad_layout), rootView.findViewById(R.id.rv_category), rootView.findViewById(R.id.rv_videos), (SwipeRefreshLayout) rootView, rootView.findViewById(R.id.tv_category_heading), rootView.findViewById(R.id.tv_videos_heading));
  }
}
