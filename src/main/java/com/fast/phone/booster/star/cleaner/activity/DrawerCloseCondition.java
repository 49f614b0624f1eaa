package com.fast.phone.booster.star.cleaner.activity;

/**
 * Consulted by BaseToolbarActivity when the drawer menu closes. Returning true locks the drawer
 * closed instead of unlocking it.
 */
public interface DrawerCloseCondition {
    boolean shouldReturnToDrawer();
}
