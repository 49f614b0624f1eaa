/*
 * Receives AppSelection's notices: select, deselect, bulk load and clear.
 */
package com.fast.phone.booster.star.cleaner.d;

public interface SelectionListener {
    void onSelected();

    void onDeselected();

    void onLoaded();

    void onCleared();
}
