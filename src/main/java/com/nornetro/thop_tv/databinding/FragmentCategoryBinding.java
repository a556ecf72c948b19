/*
 * Gives typed access to the category tab layout. The root is itself the SwipeRefreshLayout, so
 * swipeRefresh and getRoot() return the same view and only the list is looked up by id.
 */
package com.nornetro.thop_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornetro.thop_tv.R;

/** View binding of res/layout/fragment_category.xml, in the form the Android build generates. */
public final class FragmentCategoryBinding {
  private final SwipeRefreshLayout rootView;

  public final RecyclerView rvCategory;
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentCategoryBinding(SwipeRefreshLayout rootView, RecyclerView rvCategory, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.swipeRefresh = swipeRefresh;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentCategoryBinding inflate(LayoutInflater inflater) {
    // Nothing is attached to a parent here; the fragment returns getRoot() as its view.
    return bind(inflater.inflate(R.layout.fragment_category, null, false));
  }

  public static FragmentCategoryBinding bind(View rootView) {
    // The root is passed twice, once as root and once as swipeRefresh; the cast throws
    // ClassCastException if the root is another view type.
    return new FragmentCategoryBinding((SwipeRefreshLayout) rootView, rootView.findViewById(R.id.rv_category), (SwipeRefreshLayout) rootView);
  }
}
