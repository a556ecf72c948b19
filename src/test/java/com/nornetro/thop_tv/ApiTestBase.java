package com.nornetro.thop_tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Points the app at a MockWebServer that answers playlistItems as the API does: two items per
 * playlist (none for "EMPTY"), each titled with its video id "playlistId-n", and a 403 for a key not in keys.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {
    final MockWebServer server = new MockWebServer();
    final Set<String> keys = new HashSet<>(Set.of("YOUR_API_KEY"));

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                String id = url.queryParameter("playlistId");
                String item = "{'snippet':{'title':'%s-%d','playlistId':'%1$s','resourceId':{'videoId':'%1$s-%2$d'}}}";
                String body = "{'items':[" + (id.equals("EMPTY") ? "" : String.format(item, id, 1) + "," + String.format(item, id, 2)) + "]}";
                return keys.contains(url.queryParameter("key"))
                        ? new MockResponse().setBody(body.replace('\'', '"'))
                        : new MockResponse().setResponseCode(403);
            }
        });
        server.start();
        System.setProperty("youtube.api", server.url("/youtube/v3/").toString());
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /** Runs what the main looper has for the next second: transactions, layout, replies. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The playlist of a video id "playlistId-n". */
    static String playlistOf(String videoId) {
        return videoId.substring(0, videoId.lastIndexOf('-'));
    }

    /** Taps a row and returns its title. */
    static String tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }
}
