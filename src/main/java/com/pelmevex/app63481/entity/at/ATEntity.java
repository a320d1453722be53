/*
 * Plain mutable holder pairing a start index with two strings. The constructor takes the index
 * first, unlike the field order. Every getter and setter reads or writes its public field
 * directly, with no checks.
 */
package com.pelmevex.app63481.entity.at;

public class ATEntity {
    public String qf_String;
    public String useName;
    public int startIndex;

    public ATEntity(int startIndex, String qf_String, String useName) {
        this.startIndex = startIndex;
        this.qf_String = qf_String;
        this.useName = useName;
    }

    public String getQf_String() {
        return qf_String;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getUseName() {
        return useName;
    }

    public void setQf_String(String qf_String) {
        this.qf_String = qf_String;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }
}
