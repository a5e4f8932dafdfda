/*
 * Parses a type-37 packet into RoomConfig entries. Each entry's builder is reset before it is
 * filled, so no field carries over from a previous room.
 */
package com.fenbeza.ui

class RoomConfigListPacket(packet: ByteArray) : Packet(37, packet) {
	val rooms: Array<RoomConfig>

	init {
		val count = data.readInt()
		val list = ArrayList<RoomConfig>()
		for (i in 0..<count) {
			val builder = RoomConfig.builder()
			builder.reset()
			builder.setTimestamp(data.readLong())
			builder.setTitle(data.readString())
			builder.setPrivateRoom(data.readBoolean())
			builder.setPassword(data.readString())
			builder.setMaxPlayers(data.readInt())
			builder.setDeposit(data.readBoolean())
			// The ranked flag is sent only for rooms without a deposit.
			if (!builder.isDeposit) {
				builder.setRanked(data.readBoolean())
			}
			builder.setAutoStart(data.readBoolean())
			// Auto-start rooms carry an int buy-in. Other rooms carry a text whose spaces become
			// line breaks, so "a b" shows on two lines.
			if (builder.isAutoStart) {
				builder.setBuyIn(data.readInt())
			} else {
				builder.setErrorText(data.readString().replace(' ', '\n'))
			}
			list.add(builder.build())
		}
		this.rooms = Array(list.size) { list[it] }
	}

	override fun toString(): String = super.toString()
}
