/*
 * Holds a single CharBuffer bean, given to the constructor and kept privately.
 */
package com.fast.phone.booster.star.cleaner.c;

import com.fast.phone.booster.star.cleaner.bean.CharBuffer;

public final class BeanHolderJ {
    private CharBuffer bean;

    public BeanHolderJ(CharBuffer bean) {
        this.bean = bean;
    }
}
