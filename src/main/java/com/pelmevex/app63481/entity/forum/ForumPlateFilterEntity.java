/*
 * Holds one Serializable filter group: a sortname, a sortid and a list of SortData options. The
 * fixed serialVersionUID keeps stored instances readable across builds while the fields stay
 * compatible.
 */
package com.pelmevex.app63481.entity.forum;

import java.io.Serializable;
import java.util.List;

public class ForumPlateFilterEntity implements Serializable {

    /**
     * Java serialization checks this value on read, and a mismatch rejects the stream, so keep it
     * unchanged unless older serialized data may be broken on purpose.
     */
    public static final long serialVersionUID = 5628967880642944234L;

    public String sortname;
    public int sortid;
    /**
     * Serializing an instance succeeds only if the list and each of its SortData elements are
     * serializable.
     */
    public List<SortData> data;


    public String getSortname() {
        return sortname;
    }

    public int getSortid() {
        return sortid;
    }

    public List<SortData> getData() {
        return data;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public void setData(List<SortData> data) {
        this.data = data;
    }
}
