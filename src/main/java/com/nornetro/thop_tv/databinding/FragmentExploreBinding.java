/*
 * Gives typed access to the explore tab layout, whose root SwipeRefreshLayout doubles as
 * swipeRefresh. Only the rv_explore list is looked up by id.
 */
package com.nornetro.thop_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornetro.thop_tv.R;

/** View binding of res/layout/fragment_explore.xml, in the form the Android build generates. */
public final class FragmentExploreBinding {
  private final SwipeRefreshLayout rootView;

  public final RecyclerView rvExplore;
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentExploreBinding(SwipeRefreshLayout rootView, RecyclerView rvExplore, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvExplore = rvExplore;
    this.swipeRefresh = swipeRefresh;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentExploreBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller places getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_explore, null, false));
  }

  public static FragmentExploreBinding bind(View rootView) {
    // The same root object fills both the root and swipeRefresh, and findViewById gives null if
    // rv_explore is absent.
    return new FragmentExploreBinding((SwipeRefreshLayout) rootView, rootView.findViewById(R.id.rv_explore), (SwipeRefreshLayout) rootView);
  }
}
