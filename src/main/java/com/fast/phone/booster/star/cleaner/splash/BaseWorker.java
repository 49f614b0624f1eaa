/*
 * Base for Callable workers that carry their inputs in the args array.
 */
package com.fast.phone.booster.star.cleaner.splash;

import java.util.concurrent.Callable;

abstract class BaseWorker implements Callable {
    Object[] args;

    BaseWorker() {
    }
}
