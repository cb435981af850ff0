/*
 * Declares Retrofit endpoints as suspend-style calls that take a Continuation. Two fixed relative
 * paths return lists of trending photos and videos, and one streams the body of any URL. Every
 * result is a Response, so callers check success themselves.
 */
package org.greenrobot.videobgchanger.api;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service for background photos, videos and file downloads.
 */
public interface BgAssetService {

    @GET("v1/photos")
    Object getPhotos(Continuation<? super Response<List<TrendingPhoto>>> continuation);

    @GET("v1/videos")
    Object getVideos(Continuation<? super Response<List<TrendingVideo>>> continuation);

    @Streaming
    @GET
    Object downloadFile(
            @Url String url,
            Continuation<? super Response<ResponseBody>> continuation);
}
