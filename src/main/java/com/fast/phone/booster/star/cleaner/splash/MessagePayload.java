/*
 * Pairs an AsyncLoadTask with argument values for messages that TaskMessageHandler delivers.
 */
package com.fast.phone.booster.star.cleaner.splash;

final class MessagePayload {
    final AsyncLoadTask owner;
    final Object[] args;

    MessagePayload(AsyncLoadTask owner, Object... args) {
        this.owner = owner;
        this.args = args;
    }
}
