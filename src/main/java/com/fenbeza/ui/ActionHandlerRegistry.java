package com.fenbeza.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Handlers of the server's numbered actions, by the long id that packets 82, 83 and 84 carry.
 * A packet whose id has no handler when its task runs is dropped.
 */
public final class ActionHandlerRegistry {
    /**
     * Handles every packet that names its id.
     */
    public interface Handler {
        void handle(Packet packet);
    }

    private final Map<Long, Handler> handlers = new HashMap<>();

    public final synchronized void register(long id, Handler handler) {
        this.handlers.put(id, handler);
    }

    public final synchronized boolean contains(long id) {
        return this.handlers.containsKey(id);
    }

    public final synchronized Handler get(long id) {
        return this.handlers.get(id);
    }
}
