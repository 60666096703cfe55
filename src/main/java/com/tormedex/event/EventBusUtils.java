/*
 * Static shortcuts to the single default EventBus; sendMessage uses post, not postSticky, so only
 * subscribers registered at that moment receive it.
 */
package com.tormedex.event;

import android.os.Bundle;

/**
 * Shortcuts to the default event bus.
 */
public final class EventBusUtils {

    private EventBusUtils() {
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * Sends an empty type and a null bundle.
     */
    public static void sendMessage(int requestCode) {
        sendMessage(requestCode, "", null);
    }

    public static void sendMessage(int requestCode, String type, Bundle bundle) {
        EventBus.getDefault().post(new EventMessage(requestCode, type, bundle));
    }
}
