/*
 * Wraps one value in a single-element list through ListUtils.asList.
 */
package com.pelmevex.app63481.util;

import java.util.List;

public final class SingleListUtils {

    public static List asSingleList(Object object) {
        return ListUtils.asList(new Object[]{object});
    }

}
