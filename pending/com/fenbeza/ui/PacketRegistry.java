package com.fenbeza.ui;

/**
 * Maps packet type numbers to packet classes. A class's position in the array is its type.
 */
public final class PacketRegistry {

    // Indexed by packet type; null marks a type that is not decoded here.
    private static final Class<?>[] packetClasses = {null, Opcode1Packet.class, Opcode2Packet.class,
            Opcode3Packet.class, Opcode4Packet.class, Opcode5Packet.class, Opcode6Packet.class,
            IndexedDataPacket.class, CardsPacket.class, Opcode9Packet.class, Opcode10Packet.class,
            Opcode11Packet.class, Opcode12Packet.class, Opcode13Packet.class, Opcode14Packet.class,
            StatePacket.class, Opcode16Packet.class, Opcode17Packet.class, Opcode18Packet.class,
            Opcode19Packet.class, Opcode20Packet.class, IntArrayPacket.class, BlindsInfoPacket.class,
            Opcode23Packet.class, Opcode24Packet.class, SeatAmountPacket.class, Opcode26Packet.class, null,
            OptionalTextPacket.class, Opcode29Packet.class, Opcode30Packet.class, CredentialsPacket.class, null,
            null, Opcode34Packet.class, null, Opcode36Packet.class, Opcode37Packet.class, null, null, null, null,
            Opcode42Packet.class, Opcode43Packet.class, Opcode44Packet.class, Opcode45Packet.class, null, null,
            BytesPacket.class, Opcode49Packet.class, SitPacket.class, null, null, null, Opcode54Packet.class,
            ToggleStatePacket.class, TwoStringPacket.class, null, Opcode58Packet.class, Opcode59Packet.class,
            ResultPacket.class, PlayerListPacket.class, FlagPacket.class, HandOverPacket.class,
            Opcode64Packet.class, Opcode65Packet.class, TableHandsPacket.class, null, Opcode68Packet.class,
            Opcode69Packet.class, null, Opcode71Packet.class, Opcode72Packet.class, null, Opcode74Packet.class,
            OptionalInfoPacket.class, Opcode76Packet.class, Opcode77Packet.class, Opcode78Packet.class, null,
            Opcode80Packet.class, Opcode81Packet.class, Opcode82Packet.class, Opcode83Packet.class,
            Opcode84Packet.class, SeatStatePacket.class, null, Opcode87Packet.class, FilterListPacket.class,
            CountPacket.class, Opcode90Packet.class, Opcode91Packet.class, UrlResultPacket.class,
            DictionaryPacket.class, null, Opcode95Packet.class, Opcode96Packet.class, Opcode97Packet.class,
            Opcode98Packet.class, Opcode99Packet.class, Opcode100Packet.class, Opcode101Packet.class,
            Opcode102Packet.class, Opcode103Packet.class, Opcode104Packet.class, Opcode105Packet.class,
            Opcode106Packet.class, Opcode107Packet.class, Opcode108Packet.class, Opcode109Packet.class};

    /**
     * Builds a packet through the class's constructor that takes a byte array. Every non-null
     * class in the table needs that constructor. Failures from the lookup or the constructor come
     * back as IllegalArgumentException with the cause attached.
     */
    public static Packet decodePacket(ProtocolCommand command) {
        try {
            // command.type is a byte, so types above 127 arrive negative. Those, and types past
            // the last entry, fail on the index and are wrapped below.
            Class<?> packetClass = packetClasses[command.type];

            if (packetClass != null) {
                return (Packet) packetClass.getDeclaredConstructor(byte[].class).newInstance(new Object[]{command.payload});
            }
        } catch (Exception error) {
            throw new IllegalArgumentException("invalid command", error);
        }

        // Reached only for a null slot.
        throw new IllegalArgumentException("invalid packet " + (int) command.type);
    }

    /**
     * The reverse of decodePacket: returns the class's index in the table, which is its type.
     */
    public static int getPacketId(Class<? extends Packet> packetClass) {
        return ArrayHelper.indexOf(packetClasses, packetClass);
    }
}
