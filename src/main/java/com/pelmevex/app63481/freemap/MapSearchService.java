/*
 * Declares a Retrofit GET whose full request URL, built by the caller, is passed in through @Url.
 */
package com.pelmevex.app63481.freemap;

import com.pelmevex.app63481.entity.freemap.LocationResult;

import retrofit2.http.GET;
import retrofit2.http.Url;

import retrofit2.Call;

public interface MapSearchService {
    @GET
    Call<LocationResult> getPoi(@Url String url);

}
