/*
 * Maps packet ids to handler factories and routes each incoming packet to its handler inside a
 * task posted to the environment. Packets with no handler fall back to the table's own dispatch.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

public final class PacketHandlerRegistry {
    private static final PacketHandlerRegistry INSTANCE = new PacketHandlerRegistry();
    /**
     * Keyed by packet id; each value is a factory, so every dispatch gets a new handler instance
     * and none is reused across packets.
     */
    private final MetricsCache<Integer, Supplier> handlers;

    private PacketHandlerRegistry() {
        this.handlers = new MetricsCache<>();
        register(31, CardRevealHandler::new);
        register(6, HandStartHandler::new);
        register(8, FlopHandler::new);
        register(9, StateFlagHandler::new);
        register(10, TurnHandler::new);
        register(11, AmountSubtractHandler::new);
        register(12, DealCardsHandler::new);
    }

    private final <T extends ByteDataPacket> void register(int packetId, Supplier<PacketHandler<T>> factory) {
        this.handlers.put(packetId, factory);
    }

    // packets without a registered handler go to the table's default handling
    public static void dispatch(ScreenEngine screenEngine, ByteDataPacket rawPacket) {
        // The table is looked up from the packet's data; if no table matches, the packet reaches
        // no handler at all.
        screenEngine.environment.post(() -> screenEngine.session.host.tables.findTable(rawPacket.getData()).ifPresent(table -> {
            PacketHandlerRegistry registry = PacketHandlerRegistry.INSTANCE;
            // The id comes from the packet's class, not from its contents.
            int packetId = PacketRegistry.getPacketId(rawPacket.getClass());
            Supplier factory = registry.handlers.get(packetId);
            PacketHandler handler;
            if (factory == null) {
                handler = null;
            } else {
                handler = (PacketHandler) factory.get();
            }
            if (handler != null) {
                handler.handle(table, rawPacket);
            }
            if (handler == null) {
                table.dispatch(rawPacket);
            }
        }));
    }
}
