/*
 * Carries two int upload options filled by fastjson; each defaults to 0 when its key is absent,
 * and nothing here limits their range or checks their values.
 */
package com.qianfanyun.base.entity.js;

import java.io.Serializable;

/**
 * Server data of js upload options, parsed by fastjson.
 */
public class JsUploadOptions implements Serializable {
    private int compressOption;
    private int uploadType;

    public int getCompressOption() {
        return compressOption;
    }

    public void setCompressOption(int compressOption) {
        this.compressOption = compressOption;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }
}
