/*
 * Builds threads from the platform's default thread factory and gives each one a numbered name, so
 * threads made by this factory can be told apart.
 */
package com.android.billingclient.api;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final AtomicInteger threadCount;

    public BillingThreadFactory(BillingClientImpl billingClient) {
        // The client is only checked for null and is not kept.
        Objects.requireNonNull(billingClient);
        defaultFactory = Executors.defaultThreadFactory();
        // The counter starts at 1, so the first thread is named PlayBillingLibrary-1 and the
        // second PlayBillingLibrary-2.
        threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger threadCount = this.threadCount;
        Thread newThread = defaultFactory.newThread(runnable);
        // getAndIncrement is atomic, so concurrent calls never get the same number.
        newThread.setName("PlayBillingLibrary-" + threadCount.getAndIncrement());
        return newThread;
    }
}
