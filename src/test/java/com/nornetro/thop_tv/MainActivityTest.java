/*
 * Runs the app from SplashActivity into MainActivity against the mock server. It checks the four
 * playlist loads, the key retry and failure toasts, state kept across stop, recreation and a new
 * process, and the tab, heading and row navigation. Each test launches through AppStart.launch or
 * builds its own controller, and destroy tears it down after the test. tap and tapRow click views,
 * and idle runs what the clicks posted, such as fragment transactions, before the asserts.
 */
package com.nornetro.thop_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornetro.thop_tv.activities.CategoryDetailActivity;
import com.nornetro.thop_tv.activities.MainActivity;
import com.nornetro.thop_tv.activities.PlayerActivity;
import com.nornetro.thop_tv.fragments.CategoryFragment;
import com.nornetro.thop_tv.fragments.ExploreFragment;
import com.nornetro.thop_tv.fragments.HomeFragment;
import com.nornetro.thop_tv.utils.PrefHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import okhttp3.HttpUrl;

public class MainActivityTest extends ApiTestBase {
    /**
     * Drives the lifecycle; main is its current activity and is reassigned after recreate or a
     * rebuild.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private void launch() throws InterruptedException {
        controller = AppStart.launch();
        main = controller.get();
    }

    /** Frees the shared fragments for the next test. */
    @After
    public void destroy() {
        // controller is set by launch or by the test itself, so a test that fails before either
        // throws NullPointerException here too.
        controller.destroy();
    }

    private Fragment shown() {
        // Null until a fragment has been added to the container, as after a failed load.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // The click only posts work to the main looper, so idle runs it before the caller asserts.
        idle();
    }

    private void assertStarted(Class<?> activity, String playListId, String videoId) {
        // Returns null when the tap started nothing, and the next line then throws
        // NullPointerException.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(playListId, intent.getStringExtra("playListId"));
        // A null videoId asserts that the extra was not set, as for the category screen.
        assertEquals(videoId, intent.getStringExtra("videoId"));
    }

    @Test
    public void loadsTheFourPlaylistsInOrderStoresThemAndShowsHome() throws Exception {
        launch();
        // The playlists must be requested in this order, each with the first key.
        for (String id : new String[]{"PLZbXA4lyCtqqYn93brRXAuBeaqU2RXZnh", "PLZbXA4lyCtqoJRNN44H1ZwDgj_iG-ifMe",
                "PLD3EwZ96cJ4bccXeeocoRNASTT84YIxVm", "PLjN-yAf8F3EFNUzGTgW8hfb8kIvnEHgac"}) {
            HttpUrl url = server.takeRequest().getRequestUrl();
            assertEquals(id, url.queryParameter("playlistId"));
            assertEquals("YOUR_API_KEY", url.queryParameter("key"));
        }
        assertTrue(shown() instanceof HomeFragment);
        // One card per playlist: four playlists give 4 rows.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_videos)).getAdapter().getItemCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.native_ad_layout)).getChildCount());
        // A new instance has no cached list, so the count comes from the JSON that setCategories
        // stored.
        PrefHelper.initPrefHelper(main);
        assertEquals(4, PrefHelper.getInstance().getCategoriesList().size());
    }

    @Test
    public void aRefusedKeyIsRetriedOnceWithTheSecondKey() throws Exception {
        keys.clear();
        // Only the second key is accepted, which forces a single retry on the first playlist.
        keys.add("SAFE_PARCELABLE_NULL_STRING");
        launch();
        assertEquals("YOUR_API_KEY", server.takeRequest().getRequestUrl().queryParameter("key"));
        HttpUrl retry = server.takeRequest().getRequestUrl();
        assertEquals("SAFE_PARCELABLE_NULL_STRING", retry.queryParameter("key"));
        assertEquals("PLZbXA4lyCtqqYn93brRXAuBeaqU2RXZnh", retry.queryParameter("playlistId"));
        // 5 requests: the refused first playlist, its retry, and the other three playlists.
        assertEquals(5, server.getRequestCount());
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void aSecondRefusalShowsMaintenanceBreak() throws Exception {
        keys.clear();
        launch();
        // Only the first key and its retry go out; the remaining playlists are never requested and
        // no fragment appears.
        assertEquals(2, server.getRequestCount());
        assertEquals("Maintenance break", ShadowToast.getTextOfLatestToast());
        assertNull(shown());
    }

    @Test
    public void aTransportFailureShowsTheErrorText() throws Exception {
        server.shutdown();
        launch();
        // The toast is expected to begin with the connection error's message, with the progress
        // dialog closed and no fragment shown.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertNull(shown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void repliesArrivingWhileStoppedShowHomeOnReturn() throws Exception {
        // Skips the splash and saves state, then stops the activity before the looper runs, so the
        // replies arrive while it is stopped.
        controller = Robolectric.buildActivity(MainActivity.class).setup().pause().saveInstanceState(new Bundle()).stop();
        main = controller.get();
        AppStart.waitFor(() -> shown() != null);
        controller.restart().resume();
        // After restart and resume, the container is expected to show HomeFragment.
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void aRecreatedScreenRestoresItsTabsAndLoadsThePlaylistsOnce() throws Exception {
        launch();
        tap(R.id.explore);
        tap(R.id.category);
        // recreate() rebuilds the activity from saved state. Explore still lists 8 rows, two per
        // playlist, not 16, so the static list was not filled a second time.
        main = controller.recreate().get();
        AppStart.waitFor(() -> shown() instanceof HomeFragment);
        tap(R.id.explore);
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.rv_explore)).getAdapter().getItemCount());
    }

    @Test
    public void aScreenRestoredInANewProcessShowsTheStoredList() throws Exception {
        launch();
        Bundle state = new Bundle();
        // The state is saved before the activity is torn down and then handed to a fresh build.
        controller.saveInstanceState(state).pause().stop().destroy();
        Field prefHelper = PrefHelper.class.getDeclaredField("instance");
        prefHelper.setAccessible(true);
        // Clears PrefHelper's static instance by reflection, so the rebuilt screen starts with no
        // singleton, as in a new process.
        prefHelper.set(null, null);
        controller = Robolectric.buildActivity(MainActivity.class).setup(state);
        main = controller.get();
        // Checked right after setup without running the looper, so the four rows come from the
        // stored list, not from new replies.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_category)).getAdapter().getItemCount());
    }

    @Test
    public void theTabsAndHeadingsSwapTheScreensAndBackReturnsThroughThem() throws Exception {
        launch();
        tap(R.id.explore);
        assertTrue(shown() instanceof ExploreFragment);
        tap(R.id.category);
        assertTrue(shown() instanceof CategoryFragment);
        // Back is expected to return to the previous tab, Explore, rather than to Home.
        main.onBackPressed();
        idle();
        assertTrue(shown() instanceof ExploreFragment);
        tap(R.id.home);
        assertTrue(shown() instanceof HomeFragment);
        tap(R.id.tv_category_heading);
        assertTrue(shown() instanceof CategoryFragment);
        // A heading tap must also move the bottom navigation's selection to the category tab.
        assertEquals(R.id.category, ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).getSelectedItemId());
        tap(R.id.home);
        tap(R.id.tv_videos_heading);
        assertTrue(shown() instanceof ExploreFragment);
    }

    @Test
    public void homeCardsOpenTheirCategoryOrPlayItsFirstVideo() throws Exception {
        launch();
        // Row 1 of the category cards: playlistOf turns its title back into the playlist id, and
        // the intent carries no videoId.
        assertStarted(CategoryDetailActivity.class, playlistOf(tapRow(main, R.id.rv_category, 1)), null);
        // Row 2 of the video cards is expected to play that playlist's first video, with the
        // playlist passed along.
        String video = tapRow(main, R.id.rv_videos, 2);
        assertStarted(PlayerActivity.class, playlistOf(video), video);
    }

    @Test
    public void aCategoryRowOpensItsPlaylist() throws Exception {
        launch();
        tap(R.id.category);
        // Row 3 on the category tab, the fourth playlist, is expected to open that playlist's
        // detail screen.
        assertStarted(CategoryDetailActivity.class, playlistOf(tapRow(main, R.id.rv_category, 3)), null);
    }

    @Test
    public void anExploreRowPlaysItsVideo() throws Exception {
        launch();
        tap(R.id.explore);
        // 8 rows: the two items of each of the four playlists.
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.rv_explore)).getAdapter().getItemCount());
        String video = tapRow(main, R.id.rv_explore, 3);
        assertStarted(PlayerActivity.class, playlistOf(video), video);
    }
}
