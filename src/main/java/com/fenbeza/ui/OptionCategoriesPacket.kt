/*
 * Parses a type-64 packet into named categories of RequestConfig options. A false leading flag
 * gives an empty array, and nothing more is read.
 */
package com.fenbeza.ui

class OptionCategoriesPacket(packet: ByteArray) : Packet(64, packet) {
	val categories: Array<OptionCategory>

	init {
		if (!data.readBoolean()) {
			categories = emptyArray()
		} else {
			// Category, option and header counts are single bytes, so at most 127 are read and a
			// negative byte reads none.
			val count = data.readByte()
			val list = ArrayList<OptionCategory>()
			for (i in 0..<count) {
				val name = data.readString()
				val optionCount = data.readByte()
				val options = ArrayList<RequestConfig>()
				for (j in 0..<optionCount) {
					val builder = RequestConfig.builder()
					builder.setHost(data.readString())
					builder.setPath(data.readString())
					builder.setMethod(data.readByte())
					// Headers are on the wire only when the method byte is 10. For any other
					// method, the next byte is the flags.
					if (builder.method.toInt() == 10) {
						val headerCount = data.readByte()
						val headers = ArrayList<String>()
						for (k in 0..<headerCount) {
							headers.add(data.readString())
						}
						builder.setHeaders(headers.toTypedArray())
					}
					builder.setFlags(data.readByte())
					// Tag and body each follow their own presence flag, and a body is a string
					// then bytes.
					if (data.readBoolean()) {
						builder.setTag(data.readString())
					}
					if (data.readBoolean()) {
						builder.setBody(data.readString(), data.readBytes())
					}
					options.add(builder.build())
				}
				list.add(OptionCategory(name, options.toTypedArray<RequestConfig>()))
			}
			categories = list.toTypedArray<OptionCategory>()
		}
	}

	override fun toString(): String = super.toString()
}
