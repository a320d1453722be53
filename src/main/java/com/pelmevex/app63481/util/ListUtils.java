package com.pelmevex.app63481.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List helpers used by {@link PairListUtils} and {@link SingleListUtils}.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * A new modifiable list holding the array's elements in order; null gives an empty list.
     */
    public static List asList(Object[] values) {
        List<Object> list = new ArrayList<>();
        if (values != null) {
            list.addAll(Arrays.asList(values));
        }
        return list;
    }
}
