/*
 * Parses a type-101 packet into a TournamentList, either full or built from a single string, as a
 * flag selects.
 */
package com.fenbeza.ui

class TournamentListPacket(packet: ByteArray) : Packet(101, packet) {
	/**
	 * This initializer runs before init, so this int is read first and zero sets isEmpty.
	 */
	val isEmpty: Boolean = data.readInt() == 0
	val tournaments: TournamentList

	init {
		if (data.readBoolean()) {
			// The featured string is present only when its flag is false.
			val featured: String? = if (!data.readBoolean()) data.readString() else null
			val tournamentCount = data.readInt()
			val list = ArrayList<Tournament>()
			for (tournamentIndex in 0..<tournamentCount) {
				list.add(Tournament(data.readLong(), data.readLong(), data.readBoolean(), data.readString(), data.readBoolean(), data.readBoolean()))
			}
			// The optional extra entry omits the last two flags, which are set to false.
			val extra: Tournament? = if (data.readBoolean()) {
				Tournament(data.readLong(), data.readLong(), data.readBoolean(), data.readString(), false, false)
			} else {
				null
			}
			tournaments = TournamentList(featured, list.toTypedArray<Tournament>(), extra)
		} else {
			tournaments = TournamentList(data.readString())
		}
	}

	override fun toString(): String = super.toString()
}
