/*
 * Gives typed access to the main layout: bind finds the bottom navigation and the FrameLayout that
 * MainActivityTest searches for the shown fragment, under a LinearLayout root that inflate
 * creates.
 */
package com.nornetro.thop_tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.nornetro.thop_tv.R;

/** View binding of res/layout/activity_main.xml, in the form the Android build generates. */
public final class ActivityMainBinding {
  private final LinearLayout rootView;

  public final BottomNavigationView bottomNav;
  public final FrameLayout fragmentContainer;

  private ActivityMainBinding(LinearLayout rootView, BottomNavigationView bottomNav, FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.fragmentContainer = fragmentContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller must set getRoot() as
    // the content view.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View rootView) {
    // An id the layout lacks leaves that field null, and a root that is not a LinearLayout throws
    // ClassCastException.
    return new ActivityMainBinding((LinearLayout) rootView, rootView.findViewById(R.id.bottom_nav), rootView.findViewById(R.id.fragment_container));
  }
}
