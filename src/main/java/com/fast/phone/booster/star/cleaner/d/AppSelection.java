/*
 * Tracks selected apps in a map keyed by package name and reports each change to a
 * SelectionListener. toggle adds an absent package (onSelected, returns true) or removes a present
 * one (onDeselected, returns false). A null bean is ignored, with no callback. clear empties the
 * map and fires onCleared.
 */
package com.fast.phone.booster.star.cleaner.d;

import com.fast.phone.booster.star.cleaner.bean.AppBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AppSelection {
    public HashMap selected;
    private SelectionListener listener;

    public AppSelection(SelectionListener listener) {
        this.selected = new HashMap();
        this.listener = listener;
    }

    public final boolean toggle(AppBean bean) {
        boolean added = false;
        if(bean != null) {
            // Keys are package names, so two beans with the same package count as one; toggling
            // the second removes the first.
            if(selected.containsKey(bean.packageName)) {
                selected.remove(bean.packageName);
                listener.onDeselected();
            } else {
                selected.put(bean.packageName, bean);
                listener.onSelected();
                added = true;
            }
        }

        return added;
    }

    public final List getSelected() {
        return new ArrayList(selected.values());
    }

    public final boolean isSelected(String packageName) {
        return selected.containsKey(packageName);
    }

    /**
     * Only a row with a package can be selected.
     */
    public final boolean isExcluded(String packageName) {
        return packageName == null;
    }

    public final void clear() {
        selected.clear();
        listener.onCleared();
    }

    public final void selectAll(List apps) {
        Iterator iterator = apps.iterator();

        while (iterator.hasNext()) {
            AppBean bean = (AppBean) iterator.next();
            this.selected.put(bean.packageName, bean);
        }

        // Only one onLoaded fires for the whole list, with no onSelected per app; packages already
        // present are overwritten, not toggled off.
        listener.onLoaded();
    }
}
