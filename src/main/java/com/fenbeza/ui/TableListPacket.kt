/*
 * Parses a type-3 packet into FilterHandle entries. Each wraps TableData built from a
 * SitRequestBuilder that is filled in wire order.
 */
package com.fenbeza.ui

class TableListPacket(packet: ByteArray) : Packet(3, packet) {
	val tables: Array<FilterHandle>

	init {
		val count = data.readInt()
		val list = ArrayList<FilterHandle>(count)
		for (i in 0..<count) {
			val builder = SitRequestBuilder()
			builder.tableId = data.readRange()
			builder.tableSettings = GameTypeBuilder().setMode(data.readByte())
				.setLimit(data.readByte())
				.setStakes(data.readTriple())
				.setVariant(data.readByte())
				.setTier(data.readByte())
				.build()
			builder.position = data.readByte()
			builder.balance = data.readLong()
			builder.seat = data.readInt()
			builder.minBuyIn = data.readInt()

			// The player list sits between the minimum and maximum buy-in. Each player is a string
			// and a long, and the byte count caps the list at 127 players.
			val playerCount = data.readByte()
			val players = ArrayList<Player>(playerCount.toInt())
			for (j in 0..<playerCount) {
				val player = Player(data.readString(), data.readLong())
				players.add(player)
			}
			builder.players = players.toTypedArray<Player>()

			builder.maxBuyIn = data.readInt()
			builder.maxPlayers = data.readInt()
			builder.sitIn = data.readBoolean()

			// Every table in this packet gets 0 as the second TableData argument.
			list.add(FilterHandle(TableData(builder, 0)))
		}
		this.tables = Array(list.size) { list[it] }
	}

	override fun toString(): String = super.toString()
}
