package com.qianfanyun.base.map;

import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * Answer of a location request.
 */
public interface LocationListener {
    void locationSuccess(LocationResultEntity result);

    void locationError(String message);
}
