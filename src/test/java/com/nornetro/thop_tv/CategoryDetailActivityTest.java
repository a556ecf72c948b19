/*
 * Drives CategoryDetailActivity against ApiTestBase's mock server. Each test opens the screen for
 * a playlist id in the "playListId" extra, then runs the main looper until the pull-to-refresh
 * spinner stops, which marks the reply as handled. The tests cover the toolbar title taken from
 * the first item, row taps that play a video, an empty reply, one retry with the second key after
 * a 403, the toast after two refusals, and closing on a transport failure.
 */
package com.nornetro.thop_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornetro.thop_tv.activities.CategoryDetailActivity;
import com.nornetro.thop_tv.activities.PlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class CategoryDetailActivityTest extends ApiTestBase {
    private CategoryDetailActivity activity;

    private void open() throws InterruptedException {
        open("PL1");
    }

    private void open(String playListId) throws InterruptedException {
        // setup() takes the activity through create, start and resume and makes it visible before
        // waiting.
        activity = Robolectric.buildActivity(CategoryDetailActivity.class, new Intent().putExtra("playListId", playListId)).setup().get();
        waitFor();
    }

    private void waitFor() throws InterruptedException {
        SwipeRefreshLayout swipeRefresh = activity.findViewById(R.id.swipe_refresh);
        // Gives up quietly after AppStart.waitFor's 500 rounds of 20 ms, so a spinner that never
        // stops shows up only as a failed assert later.
        AppStart.waitFor(() -> !swipeRefresh.isRefreshing());
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rv_category_details);
    }

    @Test
    public void listsThePlaylistUnderItsFirstTitleAndUpCloses() throws Exception {
        open();
        // takeRequest returns the first recorded request, so this checks that the first call
        // carries the extra's id.
        assertEquals("PL1", server.takeRequest().getRequestUrl().queryParameter("playlistId"));
        assertEquals(2, list().getAdapter().getItemCount());
        // The mock titles each item with its video id, so "PL1-1" is the first item's title.
        assertEquals("PL1-1", activity.getSupportActionBar().getTitle());
        // android.R.id.home is the Up arrow's id; selecting it is expected to finish the screen.
        activity.onMenuItemSelected(0, new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowPlaysItsVideoAndEachTapKeepsOneBanner() throws Exception {
        open();
        tapRow(activity, R.id.rv_category_details, 1);
        // Both taps hit the same row. The check below asserts that the banner container still
        // holds one child, not one per tap.
        tapRow(activity, R.id.rv_category_details, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_view)).getChildCount());
        // Builds the player from the started intent and takes the WebView it set as its content
        // view.
        WebView player = (WebView) ((ViewGroup) Robolectric.buildActivity(PlayerActivity.class, intent).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        // Position 1 is the second item, so the video is "PL1-2" in playlist "PL1".
        assertEquals("https://www.youtube.com/embed/PL1-2?list=PL1", shadowOf(player).getLastLoadedUrl());
    }

    @Test
    public void anEmptyPlaylistShowsAnEmptyList() throws Exception {
        // For "EMPTY" the mock returns an empty items array; the screen is expected to show zero
        // rows and an empty title.
        open("EMPTY");
        assertEquals(0, list().getAdapter().getItemCount());
        assertTrue(activity.getSupportActionBar().getTitle().toString().isEmpty());
    }

    @Test
    public void aRefusedKeyIsRetriedOnceAndPullToRefreshKeepsTheSecondKey() throws Exception {
        keys.clear();
        // Only the second key is accepted, so the first request gets a 403 and must be retried
        // with the second key.
        keys.add("SAFE_PARCELABLE_NULL_STRING");
        open();
        assertEquals(2, list().getAdapter().getItemCount());
        // Reads the private mListener by reflection so the refresh fires the way a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh))).onRefresh();
        waitFor();
        // Three requests in all: the refused first key, the accepted retry, and the refresh sent
        // directly with the second key.
        assertEquals(3, server.getRequestCount());
        server.takeRequest();
        server.takeRequest();
        // The third request is the refresh, which is expected to keep the key that worked.
        assertEquals("SAFE_PARCELABLE_NULL_STRING", server.takeRequest().getRequestUrl().queryParameter("key"));
    }

    @Test
    public void aSecondRefusalShowsMaintenanceBreak() throws Exception {
        // With no key accepted, the test expects exactly two requests, the maintenance toast, and
        // no adapter set on the list.
        keys.clear();
        open();
        assertEquals(2, server.getRequestCount());
        assertEquals("Maintenance break", ShadowToast.getTextOfLatestToast());
        assertNull(list().getAdapter());
    }

    @Test
    public void aTransportFailureClosesTheScreen() throws Exception {
        // With the server shut down, the connection fails and the screen is expected to finish.
        server.shutdown();
        open();
        assertTrue(activity.isFinishing());
    }
}
