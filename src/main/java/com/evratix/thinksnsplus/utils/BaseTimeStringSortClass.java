/*
 * Comparator that sorts by millisecond strings, newest first: for times "200" and "100", compare
 * returns Long.compare(100, 200) = -1, so the later item comes first; a non-numeric string throws
 * NumberFormatException.
 */
package com.evratix.thinksnsplus.utils;

import java.util.Comparator;

/**
 * 按时间字符串（毫秒数）排序，新的在前
 */
public abstract class BaseTimeStringSortClass implements Comparator<Object> {

    @Override
    public int compare(Object data1, Object data2) {
        return Long.compare(Long.parseLong(getData2Time(data2)), Long.parseLong(getData1Time(data1)));
    }

    protected abstract String getData1Time(Object data1);

    protected abstract String getData2Time(Object data2);
}
