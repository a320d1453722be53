/*
 * Mutable on/off flags for bold, italic, list, quote and heading styles, plus a focus flag.
 */
package com.pelmevex.app63481.newforum.entity;

public class BottomNav2Config {
    public boolean isBold;
    public boolean isItlia;
    public boolean isOrderedlist;
    public boolean isUnorderedlist;
    public boolean isQuote;
    public boolean isH1;
    public boolean isH2;
    public boolean isH3;
    public boolean hasFocus;
    /**
     * Clears all eight style flags, but sets hasFocus to true, so a reset leaves focus on.
     */
    public void resetDate(){
        isBold = false;
        isItlia = false;
        isOrderedlist = false;
        isUnorderedlist = false;
        isQuote = false;
        isH1 = false;
        isH2 = false;
        isH3 = false;
        hasFocus = true;
    }
}
