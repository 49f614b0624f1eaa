/*
 * Empty marker posted on EventBus by sendUpdateBroadcast; subscribers react to its type alone.
 */
package com.fast.phone.booster.star.cleaner.notification.aggregation;

public final class NotificationUpdateEvent {
}
