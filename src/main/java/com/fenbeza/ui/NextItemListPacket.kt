/*
 * Parses a type-59 packet into TableInfo entries: an int count, then each entry's fields in a
 * fixed order that must match the sender's layout.
 */
package com.fenbeza.ui

class NextItemListPacket(packet: ByteArray) : Packet(59, packet) {
	val items: Array<TableInfo>

	init {
		val count = data.readInt()
		val list = ArrayList<TableInfo>()
		for (i in 0..<count) {
			val id = data.readRange()
			val title = data.readString()
			val builder = GameTypeBuilder().setMode(data.readByte())
				.setLimit(data.readByte())
				.setStakes(data.readTriple())
				.setVariant(data.readByte())
				.setTier(data.readByte())
			// This byte comes after the five game-type values and is passed to TableInfo on its
			// own.
			val variant = data.readByte()
			val minBuyIn = data.readLong()
			val maxBuyIn = data.readInt()
			val minPlayers = data.readInt()
			val maxPlayers = data.readInt()
			val ranked = data.readBoolean()
			list.add(TableInfo(id, title, builder.build(), variant, minBuyIn, maxBuyIn, minPlayers, maxPlayers, ranked))
		}
		this.items = Array(list.size) { list[it] }
	}

	override fun toString(): String = super.toString()
}
