/*
 * Pairs a private CharBuffer bean with a public name string; the constructor sets both, and
 * callers may reassign the name afterwards.
 */
package com.fast.phone.booster.star.cleaner.c;

import com.fast.phone.booster.star.cleaner.bean.CharBuffer;

public final class NameBeanHolderAlt {
    private CharBuffer bean;
    public String name;

    public NameBeanHolderAlt(CharBuffer bean, String name) {
        this.bean = bean;
        this.name = name;
    }
}
