/*
 * Holds one playlist's items. Gson writes and reads it by its field name "items" in PrefHelper's
 * stored JSON.
 */
package com.nornetro.thop_tv.models;

import com.nornetro.thop_tv.models.playLists.UserModel;

/** The items of one playlist. */
public class CustomCategoriesModel {
    private UserModel.Item[] items;

    public UserModel.Item[] getItems() {
        return items;
    }

    public void setItems(UserModel.Item[] items) {
        this.items = items;
    }
}
