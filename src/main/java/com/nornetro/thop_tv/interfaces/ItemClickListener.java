/*
 * Receives the adapter position of a row tapped in TitleCardAdapter.
 */
package com.nornetro.thop_tv.interfaces;

public interface ItemClickListener {
    void onClick(int position);
}
