/*
 * Wraps a list of CommonAttachEntity objects in one field.
 */
package com.pelmevex.app63481.newforum.entity;

import com.pelmevex.app63481.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
