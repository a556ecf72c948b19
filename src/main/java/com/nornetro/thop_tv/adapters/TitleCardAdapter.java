/*
 * Shows one card per item, with the item's snippet title in item_title's tv_title. A tap on a card
 * reports that row's current position to the listener set by callListener. Subclasses either pass
 * a full list to the constructor or fill items after it, as ExploreAdapter does.
 */
package com.nornetro.thop_tv.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornetro.thop_tv.R;
import com.nornetro.thop_tv.interfaces.ItemClickListener;
import com.nornetro.thop_tv.models.CustomCategoriesModel;
import com.nornetro.thop_tv.models.playLists.UserModel;

import java.util.ArrayList;
import java.util.List;

/** The base of the app's lists: a card with the title of each item; a tap gives its position. */
public class TitleCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed in is kept as it is, not copied. Subclass click listeners use it to map a
     * position back to its snippet.
     */
    final List<UserModel.Item> items;
    /**
     * Null until callListener runs, so tapping a row before then throws NullPointerException.
     */
    private ItemClickListener itemClickListener;

    TitleCardAdapter(List<UserModel.Item> items) {
        this.items = items;
    }

    /** The first item of each category. */
    static List<UserModel.Item> firstItems(List<CustomCategoriesModel> categories) {
        List<UserModel.Item> items = new ArrayList<>();
        for (CustomCategoriesModel category : categories) {
            // Each category needs at least one item, because an empty array throws
            // ArrayIndexOutOfBoundsException here.
            items.add(category.getItems()[0]);
        }
        return items;
    }

    public void callListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses an anonymous subclass because RecyclerView.ViewHolder is abstract. Each bind looks
        // up tv_title again.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(items.get(position).getSnippet().getTitle());
        // The position is read when the tap happens, not when the row is bound, so it stays right
        // after rows move.
        holder.itemView.setOnClickListener(view -> itemClickListener.onClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
