/*
 * Wraps two values, in order, in a list through ListUtils.asList.
 */
package com.pelmevex.app63481.util;

import java.util.List;

public final class PairListUtils {

    public static List asPairList(Object v1, Object v2) {
        return ListUtils.asList(new Object[]{v1,v2});
    }

}
