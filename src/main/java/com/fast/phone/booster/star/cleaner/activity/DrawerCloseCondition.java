package com.fast.phone.booster.star.cleaner.activity;

/**
 * Consulted by BaseToolbarActivity when the drawer menu closes. Returning true takes the
 * drawerLayout.a(1, 3) path instead of unlocking.
 */
public interface DrawerCloseCondition {
    boolean shouldReturnToDrawer();
}
