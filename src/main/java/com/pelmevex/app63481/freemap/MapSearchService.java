package com.pelmevex.app63481.freemap;

import com.pelmevex.app63481.entity.freemap.LocationResult;

import httpapi.HttpRequest;
import httpapi.RequestUrl;

import retrofit2.Call;

public interface MapSearchService {
    /**
     * Takes the complete request URL, query string included, as built in searchPois.
     */
    @HttpRequest
    Call<LocationResult> getPoi(@RequestUrl String url);

}
