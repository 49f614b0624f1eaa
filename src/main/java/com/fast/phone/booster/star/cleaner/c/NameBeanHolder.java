/*
 * Pairs a private CharBuffer bean with a public name string; the constructor sets both, and
 * callers may change the name later.
 */
package com.fast.phone.booster.star.cleaner.c;

import com.fast.phone.booster.star.cleaner.bean.CharBuffer;

public final class NameBeanHolder {
    private CharBuffer bean;
    public String name;

    public NameBeanHolder(CharBuffer bean, String name) {
        this.bean = bean;
        this.name = name;
    }
}
