/*
 * One cover option's name, style value, selected flag and enabled flag.
 */
package com.pelmevex.app63481.newforum.entity;

/**
 * 封面样式数据
 */
public class CoverStyleEntity {
    public String name;
    public int style;
    public boolean isSelect;
    public boolean isEnable;//该选项是否可选

}
