/*
 * Receives the video id and playlist id of a tapped Explore row.
 */
package com.nornetro.thop_tv.interfaces;

public interface ExploreItemClickCallback {
    void listener(String videoId, String playListId);
}
