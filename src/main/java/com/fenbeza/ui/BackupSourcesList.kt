/*
 * Hands out backup source strings one at a time, in order, from the system property
 * "fenbeza.backupSources" or a built-in default when that property is unset. The list is read once
 * per instance, so a new instance is needed to start again.
 */
package com.fenbeza.ui

/**
 * Iterates once over the hard-coded backup source URLs.
 */
class BackupSourcesList : MutableIterator<String> {

    /**
     * The value is split on newlines and trailing empty entries are dropped, so an empty property
     * yields no sources.
     */
    private val nextSource: Array<String> = System.getProperty("fenbeza.backupSources", "https://files.example/s/PLACEHOLDER/bcp_a.txt?dl=1\nhttps://drive.example/uc?id=FILE_ID_PLACEHOLDER&export=download")
        .takeIf { it.isNotEmpty() }
        ?.split("\n".toRegex())
        ?.dropLastWhile { it.isEmpty() }
        ?.toTypedArray()
        ?: emptyArray()

    private var index = 0

    /**
     * Calling this once hasNext() is false throws ArrayIndexOutOfBoundsException.
     */
    override fun next(): String {
        return nextSource[index++]
    }

    /** The same as next(), under the name the connection plan screen reads. */
    fun nextSource(): String = next()

    override fun hasNext(): Boolean {
        return index < nextSource.size
    }

    override fun toString(): String {
        return "BackupSourcesList{" +
                "sources=" + nextSource.contentToString() +
                ", currentIndex=" + index +
                '}'
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

}
