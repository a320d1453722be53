package com.qianfanyun.base.util;

/**
 * The event bus as seen by the base modules: posts, registrations and sticky posts go to the
 * listener the application installs (its own bus). Until then they are dropped.
 */
public class DefaultBus {

    public static final DefaultBus INSTANCE = new DefaultBus();

    private static EventBusListener listener;

    /** The bus behind DefaultBus. */
    public interface EventBusListener {
        void post(Object event);

        void register(Object subscriber);

        void unregister(Object subscriber);

        void postSticky(Object event);
    }

    private DefaultBus() {
    }

    public static void setEventBusListener(EventBusListener busListener) {
        listener = busListener;
    }

    public static void post(Object event) {
        if (listener != null) {
            listener.post(event);
        }
    }

    public static void postSticky(Object event) {
        if (listener != null) {
            listener.postSticky(event);
        }
    }

    public static void register(Object subscriber) {
        if (listener != null) {
            listener.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (listener != null) {
            listener.unregister(subscriber);
        }
    }
}
