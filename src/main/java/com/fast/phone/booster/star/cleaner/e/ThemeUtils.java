/*
 * Reads one color attribute from a Context's theme, returning the fallback when it is undefined;
 * the finally block recycles the TypedArray even if reading throws.
 */
package com.fast.phone.booster.star.cleaner.e;

import android.content.Context;
import android.content.res.TypedArray;

final class ThemeUtils {
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});

        try {
            return array.getColor(0, fallback);
        } finally {
            array.recycle();
        }
    }
}
