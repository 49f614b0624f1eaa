/*
 * Keeps one CharBuffer bean, passed to the constructor and stored in a private field.
 */
package com.fast.phone.booster.star.cleaner.c;

import com.fast.phone.booster.star.cleaner.bean.CharBuffer;

public final class BeanHolderK {
    private CharBuffer bean;

    public BeanHolderK(CharBuffer bean) {
        this.bean = bean;
    }
}
