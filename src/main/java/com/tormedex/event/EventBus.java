package com.tormedex.event;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import runner.MainThreadRunner;

/**
 * The app's event bus. A subscriber handles messages in a public
 * {@code onEventMainThread(EventMessage)} method, which is always called on the main thread.
 * A sticky message is kept per request code and handed to each subscriber that registers later.
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Map<Integer, EventMessage> stickyMessages = new ConcurrentHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registering twice keeps one registration. */
    public void register(Object subscriber) {
        if (subscriber == null || subscribers.contains(subscriber)) {
            return;
        }
        subscribers.add(subscriber);
        for (EventMessage message : stickyMessages.values()) {
            deliver(subscriber, message);
        }
    }

    /** An object that was never registered is ignored. */
    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(EventMessage message) {
        for (Object subscriber : subscribers) {
            deliver(subscriber, message);
        }
    }

    public void postSticky(EventMessage message) {
        stickyMessages.put(message.getRequestCode(), message);
        post(message);
    }

    private void deliver(final Object subscriber, final EventMessage message) {
        final Method handler;
        try {
            handler = subscriber.getClass().getMethod("onEventMainThread", EventMessage.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        MainThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!subscribers.contains(subscriber)) {
                    return;
                }
                try {
                    handler.invoke(subscriber, message);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
