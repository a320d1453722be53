/*
 * Two public flags, allow_reply and allow_like, that both start at 1.
 */
package com.pelmevex.app63481.entity;

import java.io.Serializable;

public class ChoosePraiseAndReplyEntity implements Serializable {
    public int allow_reply=1;
    public int allow_like=1;
}
