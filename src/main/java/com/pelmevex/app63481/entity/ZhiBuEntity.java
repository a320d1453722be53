/*
 * Public fields for one list item; score is a String, while index is an int.
 */
package com.pelmevex.app63481.entity;

public class ZhiBuEntity {
    public String name;
    public String cover;
    public String unit;
    public String score;
    public String direct;
    public String badge;
    public int index;
}
