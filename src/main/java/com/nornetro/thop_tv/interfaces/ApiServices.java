/*
 * A Retrofit GET on playlistItems. Each argument becomes the query parameter of the same name,
 * resolved against RetrofitHelper's base URL.
 */
package com.nornetro.thop_tv.interfaces;

import com.nornetro.thop_tv.models.playLists.UserModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiServices {

    @GET("playlistItems")
    Call<UserModel> getPlayLists(@Query("key") String key, @Query("part") String part,
                                 @Query("maxResults") String maxResults, @Query("playlistId") String playlistId);
}
