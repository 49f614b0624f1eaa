/*
 * A node in a tree of cleanable items, where a group holds children and keeps its size as the sum
 * added through addChild. applyState checks or unchecks a node and every descendant, setting
 * selectedSize to the full size or to zero. For APP_SYSTEM_CACHE and PROCESS_MEMORY leaves, the
 * constructor passes the given label to getAppLabel and keeps it in originalName. If no label
 * comes back, it falls back to originalName.
 */
package com.fast.phone.booster.star.cleaner.bean;

import android.content.Context;
import android.text.TextUtils;

import com.fast.phone.booster.star.cleaner.appsmanager.AppsManagerUtils;

import java.util.ArrayList;
import java.util.List;

public final class CacheItem {
    // 0 system app, 1 user app
    public int appType;
    public List<CacheItem> children;
    public boolean ignored;
    public String label;
    public String originalName;
    public String packageName;
    // absolute path of a junk file
    public String path;
    public boolean selected;
    public int selectedCount = 0;
    public long selectedSize;
    public long size;
    public int state;
    public CacheType type;

    public CacheItem(Context ctx, String label, CacheType type, long size,
            int state, boolean createChildren) {
        this.label = label;
        this.type = type;
        this.size = size;
        // A group starts with an empty list and skips the label lookup.
        if (createChildren) {
            children = new ArrayList();
        } else if ((type == CacheType.APP_SYSTEM_CACHE) || (type == CacheType.PROCESS_MEMORY)) {
            originalName = label;
            this.label = AppsManagerUtils.getAppLabel(ctx, label);
            if (TextUtils.isEmpty(this.label)) {
                this.label = originalName;
            }
        }
        applyState(state);
    }

    public final void applyState(int state) {
        this.state = state;
        // Any other state is stored but leaves selectedSize and the children unchanged.
        if ((state == ItemState.UNCHECKED) || (state == ItemState.CHECKED)) {
            if (state == ItemState.UNCHECKED) {
                selectedSize = 0L;
            } else if (state == ItemState.CHECKED) {
                selectedSize = size;
            }
            int N;
            if (children != null) {
                N = children.size();
            } else {
                N = 0;
            }
            int i = 0;
            while (i < N) {
                CacheItem item;
                if (children != null && children.size() > i) {
                    item = children.get(i);
                } else {
                    item = null;
                }
                if (item != null) {
                    item.applyState(state);
                }
                i++;
            }
        }
    }

    public final int getChildCount() {
        if (children == null) {
            return 0;
        }
        return children.size();
    }

    public final CacheItem getChild(int index) {
        if (children == null || children.size() <= index) {
            return null;
        }
        return children.get(index);
    }

    public final void addChild(CacheItem child) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(child);
        // size grows by the child's size at the moment it is added. Later changes to that child
        // are not added to the parent.
        size += child.size;
    }
}
