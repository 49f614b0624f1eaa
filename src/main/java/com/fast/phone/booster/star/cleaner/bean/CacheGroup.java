package com.fast.phone.booster.star.cleaner.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups labelled values under a name and description; children starts as an empty list.
 */
public final class CacheGroup {
    public List<AppLabel> children = new ArrayList();
    public String description;
    public String name;
}
