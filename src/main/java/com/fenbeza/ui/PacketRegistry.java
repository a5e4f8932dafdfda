/*
 * Turns an incoming ProtocolCommand into the Packet subclass for its type code by reflection, and
 * maps a class back to that code. A slot's index is the type code: each listed class passes that
 * same number to its super call, for example BlindsInfoPacket at slot 22 calls super(22, packet).
 * The table has 110 slots, 0 through 109. Packets built without a payload, such as PingPacket or
 * AckPacket, are not listed and cannot be decoded here.
 */
package com.fenbeza.ui;

public final class PacketRegistry {

    // Indexed by packet type; null marks a type that is not decoded here.
    private static final Class<?>[] packetClasses = {null, RegisterResultPacket.class, InSessionPacket.class,
            TableListPacket.class, InItemListPacket.class, ConnectPacket.class, TimedValuePacket.class,
            IndexedDataPacket.class, CardsPacket.class, BytePacket9.class, BytePacket10.class,
            LongPacket11.class, SlotArrayPacket.class, ChannelMessage.class, EffectMessage.class,
            StatePacket.class, InSimpleStatePacket.class, BytePacket17.class, ConditionalFlagPacket.class,
            InAckPacket.class, BytePacket20.class, IntArrayPacket.class, BlindsInfoPacket.class,
            TimedPacket23.class, InSingleValuePacket.class, SeatAmountPacket.class, BytePacket26.class, null,
            OptionalTextPacket.class, InCloseDialogPacket.class, ResultPacket2.class, CredentialsPacket.class, null,
            null, InKeyedBytesPacket.class, null, ChunkedData.class, RoomConfigListPacket.class, null, null, null, null,
            ServerNotificationPacket.class, ShutdownWarningPacket.class, AccountInfoPacket.class, AccountMetadataPacket.class, null, null,
            BytesPacket.class, ConfigMessage.class, SitPacket.class, null, null, null, Opcode54Packet.class,
            ToggleStatePacket.class, TwoStringPacket.class, null, InNoopPacket.class, NextItemListPacket.class,
            ResultPacket.class, PlayerListPacket.class, FlagPacket.class, HandOverPacket.class,
            OptionCategoriesPacket.class, UpdateResultPacket.class, TableHandsPacket.class, null, PlayerNoteUpdatePacket.class,
            InTimerPacket.class, null, InFilterSetPacket.class, InStatusEntryPacket.class, null, InDialogPacket.class,
            OptionalInfoPacket.class, GroupPacket76.class, ListPacket77.class, BytePacket78.class, null,
            StatPacket80.class, OptionalIdPacket.class, StatusPacket82.class, InScheduledTaskPacket.class,
            DelayedActionPacket.class, SeatStatePacket.class, null, EmptyPacket87.class, FilterListPacket.class,
            CountPacket.class, IntValuePacket.class, PlayerNoteResultPacket.class, UrlResultPacket.class,
            DictionaryPacket.class, null, PlayerIdPacket.class, PlayerIdPacket96.class, PacketWithDefaultLocation.class,
            CharacterInfoPacket.class, InNpGetCommand.class, InAccountStatePacket.class, TournamentListPacket.class,
            ValuePairPacket.class, TimedActionPacket.class, LongValuePacket.class, SlotPacket.class,
            ServerConfigPacket.class, InPlayerInfoPacket.class, IntPairMessage.class, ExpiringMessage.class};

    public static Packet decodePacket(ProtocolCommand command) {
        try {
            // A type outside 0 through 109 throws ArrayIndexOutOfBoundsException, which the catch
            // below turns into "invalid command".
            Class<?> packetClass = packetClasses[command.type];

            if (packetClass != null) {
                // Each listed class needs a constructor taking byte[]. getDeclaredConstructor also
                // finds package-private ones, which this same-package caller can invoke. An
                // exception thrown inside the constructor, such as TableHandsPacket's invalid
                // status, arrives wrapped in InvocationTargetException.
                return (Packet) packetClass.getDeclaredConstructor(byte[].class).newInstance(new Object[]{command.payload});
            }
        } catch (Exception error) {
            // Any exception from the lookup, reflection or decoding leaves as
            // IllegalArgumentException with the cause attached.
            throw new IllegalArgumentException("invalid command", error);
        }

        // Reached only for a null slot, for example type 27.
        throw new IllegalArgumentException("invalid packet " + (int) command.type);
    }

    /**
     * Inverse of the lookup: asks ArrayUtils.indexOfObject for the slot holding packetClass, which
     * is the same type code decodePacket indexes by.
     */
    public static int getPacketId(Class<? extends Packet> packetClass) {
        return ArrayUtils.indexOfObject(packetClasses, packetClass);
    }
}
