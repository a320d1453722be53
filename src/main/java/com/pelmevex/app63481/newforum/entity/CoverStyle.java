/*
 * Source-only IntDef limiting cover style ints to 0–3: no cover, one image, three images, or
 * video.
 */
package com.pelmevex.app63481.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({CoverStyle.NOIMAGE, CoverStyle.ONEIMAGE, CoverStyle.THREEIMAGE, CoverStyle.VIDEO})
public @interface CoverStyle {
    int NOIMAGE =0;//不显示封面
    int ONEIMAGE =1;//一张为封面
    int THREEIMAGE =2;//三张为封面
    int VIDEO =3;//视频为封面
}
