/*
 * Mutable formatting state: text styles, alignment, list type, color string and font size.
 */
package com.pelmevex.app63481.newforum.entity;

public class BottomNavConfig {
    public boolean isBold;
    public boolean isItlia;
    public boolean isUnderline;
    public boolean isStrikethrough;

    public boolean isLeft;
    public boolean isCenter;
    public boolean isRight;

    public boolean isOrderedlist;
    public boolean isunorderedlist;

    public String color;
    /**
     * Starts at 3; resetDate does not touch it.
     */
    public int fontSize = 3;

    /**
     * Sets all nine booleans to false, but keeps color and fontSize as they were.
     */
    public void resetDate(){
        isBold = false;
        isItlia = false;
        isUnderline = false;
        isStrikethrough = false;
        isLeft = false;
        isCenter = false;
        isRight = false;
        isOrderedlist = false;
        isunorderedlist = false;
    }
}
