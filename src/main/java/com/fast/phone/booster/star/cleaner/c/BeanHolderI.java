/*
 * Wraps one CharBuffer bean from the project's bean package, stored privately at construction.
 */
package com.fast.phone.booster.star.cleaner.c;

import com.fast.phone.booster.star.cleaner.bean.CharBuffer;

public final class BeanHolderI {
    private CharBuffer bean;

    public BeanHolderI(CharBuffer bean) {
        this.bean = bean;
    }
}
