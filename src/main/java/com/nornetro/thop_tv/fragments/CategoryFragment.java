/*
 * Shows the stored category list in a vertical RecyclerView and opens a category's details screen
 * when a row is tapped. onCreateView builds the binding, then initializeAdapter wires the adapter
 * and its click listener. The swipe-refresh listener rebuilds the adapter the same way from
 * PrefHelper's current list. The click handler reads the list again at tap time, so the tapped
 * position indexes whatever list PrefHelper holds at that moment.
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

import com.nornetro.thop_tv.adapters.CategoryAdapter;
import com.nornetro.thop_tv.databinding.FragmentCategoryBinding;
import com.nornetro.thop_tv.interfaces.ItemClickListener;
import com.nornetro.thop_tv.utils.CustomProgressBar;
import com.nornetro.thop_tv.utils.Launcher;
import com.nornetro.thop_tv.utils.PrefHelper;

public class CategoryFragment extends Fragment {

    private static CategoryFragment instance;
    private FragmentCategoryBinding binding;
    private int selectedCatPosition;
    CustomProgressBar customProgressBar;

    public CategoryFragment() {
        // Public, as the fragment manager re-creates the fragment when it restores the activity
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call, so callers such as HomeFragment reuse it across navigations.
     */
    public static CategoryFragment getInstance() {
        if (instance == null) {
            instance = new CategoryFragment();
        }
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryBinding.inflate(inflater);
        customProgressBar=new CustomProgressBar(requireContext());
        initializeAdapter();
        swipeRefreshListener();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        Log.d("CFtag", "++++++RESUME++++++++");
        super.onResume();
    }

    private void initializeAdapter() {
        CategoryAdapter categoryAdapter = new CategoryAdapter(PrefHelper.getInstance().getCategoriesList(), requireActivity());
        binding.rvCategory.setAdapter(categoryAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.rvCategory.setLayoutManager(linearLayoutManager);
        // Stops the spinner that a pull-to-refresh started, since the rebuild above finishes
        // synchronously.
        binding.swipeRefresh.setRefreshing(false);

        categoryAdapter.callListener(new ItemClickListener() {
            @Override
            public void onClick(int pos) {
                selectedCatPosition = pos;
                // Only the first item of the tapped category is used, and its snippet's playlist
                // id is passed on, so a category with an empty items array would throw here.
                Launcher.startCategoryDetailsActivity(requireActivity(), PrefHelper.getInstance().getCategoriesList().get(selectedCatPosition).getItems()[0].getSnippet().getPlaylistId());
            }
        });
    }

    private void swipeRefreshListener() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initializeAdapter();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
