package com.nornetro.thop_tv.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the YouTube Data API v3. The system property "youtube.api" points
 * it at another server; replies are handed to the main thread.
 */
public class RetrofitHelper {

    public Retrofit getInstance() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("youtube.api", "https://www.googleapis.com/youtube/v3/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
