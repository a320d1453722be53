package com.pelmevex.app63481.entity;

public class QiNiuImageInfo {
    /**
     {
     "size": 507280,
     "format": "jpeg",
     "width": 1200,
     "height": 1600,
     "colorModel": "YCbCr",
     "orientation": 1
     }
     */
    public int size;
    /**
     * Each field matches one key of the sample object above.
     */
    public String format;
    public int width;
    public int height;
    public String colorModel;
    public String orientation;

}
