/*
 * Fills the screen with a JavaScript-enabled WebView and loads the embed page for the video, with
 * the playlist added as a list parameter when one was passed.
 */
package com.nornetro.thop_tv.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Plays the "videoId" extra in its "playListId" playlist with YouTube's embedded player. */
public class PlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String playListId = getIntent().getStringExtra("playListId");
        // Example: videoId "PL1-2" with playListId "PL1" ends the path in "PL1-2?list=PL1"; a null
        // playListId adds no query.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("videoId")
                + (playListId == null ? "" : "?list=" + playListId));
    }
}
