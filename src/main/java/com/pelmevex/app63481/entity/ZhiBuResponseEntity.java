/*
 * A title and a list of ZhiBuEntity items, both public fields.
 */
package com.pelmevex.app63481.entity;

import java.util.List;

public class ZhiBuResponseEntity {
    public String title;
    public List<ZhiBuEntity> list;
}
