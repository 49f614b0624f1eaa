/*
 * Mutable holder filled field by field. The list is ready at construction, so rows can be added
 * without a null check.
 */
package com.fast.phone.booster.star.cleaner.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One card of the device-info screen: its rows under a name, and a description naming the kind
 * (e.g. "GPU"); children starts as an empty list.
 */
public final class InfoGroup {
    public List<InfoRow> children = new ArrayList();
    public String description;
    public String name;
}
