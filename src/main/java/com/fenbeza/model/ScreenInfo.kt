/*
 * Describes a table layout on screen as a shape code, an ordered TableId cell array and a variant,
 * and can be iterated over its cells or sent through a Parcel. Constructors yield either one cell
 * or four, and withCell copies a layout with one cell swapped while keeping shape and variant.
 * writeToParcel and the Parcel constructor must keep the same field order: shape byte, cell count
 * byte, each cell's length and bytes, then variant.
 */
package com.fenbeza.model

import android.os.Parcel
import android.os.Parcelable
import com.fenbeza.ui.ScreenInfoCreator
import com.fenbeza.ui.TableId
import com.fenbeza.ui.TableIdCompanion

/**
 * Represents table arrangement on screen.
 * For shape 7, [variant] also takes part in equality.
 *
 * IDs correspond to tables placed in reading order (left-right, top-bottom), starting with 0
 */
class ScreenInfo private constructor(@JvmField val shape: Int, @JvmField val cells: Array<TableId>) : Parcelable, Iterable<TableId> {

  /**
   * Shape 7 with two tables on top; both bottom cells get empty ids.
   */
  constructor(topLeft: TableId, topRight: TableId) : this(7, topLeft, topRight, TableId.empty(), TableId.empty())

  constructor(shape: Int, topLeft: TableId, topRight: TableId,
    bottomLeft: TableId, bottomRight: TableId) : this(shape,
    arrayOf(
      topLeft,
      topRight,
      bottomLeft,
      bottomRight
    )
  )

  constructor(shape: Int) : this(shape, TableId.empty())

  /**
   * An empty id with shape 7 fills all four cells; any other case gives a single cell.
   */
  constructor(shape: Int, tableId: TableId) : this(shape,
    if (shape == 7 && tableId == TableId.empty()) arrayOf(
      tableId,
      tableId,
      tableId,
      tableId
    )
    else arrayOf(tableId)
  )

  constructor(parcel: Parcel) : this(parcel.readByte()
    .toInt(), readCells(parcel)) {
    // Variant is read last, after the cells, matching writeToParcel.
    variant = parcel.readInt()
  }

  /**
   * Defaults to 0; equals compares it only for shape 7, and hashCode leaves it out.
   */
  @JvmField
  var variant = 0

  constructor(sourceScreen: ScreenInfo, newTopLeft: TableId, newTopRight: TableId,
    newBottomLeft: TableId, newBottomRight: TableId) : this(sourceScreen.shape, arrayOf(
    newTopLeft,
    newTopRight,
    newBottomLeft,
    newBottomRight)) {
    variant = sourceScreen.variant
  }

  /** The table ids of the cells, in cell order. */
  val tableIds: Array<TableId>
    get() = cells

  override fun iterator(): Iterator<TableId> {
    return cells.iterator()
  }

  /**
   * Returns a copy of [ScreenInfo] with the cell under index [cellIndex] replaced by [id]
   */
  fun withCell(cellIndex: Int, id: TableId): ScreenInfo {
    if (cellIndex > cells.size) throw IllegalArgumentException(
      "cellIndex " + cellIndex + " > " + cells.size)
    val info: ScreenInfo

    // A one-cell layout simply takes id as its only cell, whichever accepted cellIndex was given.
    if (cells.size == 1)
      info = ScreenInfo(shape, id).also {
        it.variant = variant
      }
    else
      info = ScreenInfo(shape,
        if (cellIndex == 0) id else cells[0],
        if (cellIndex == 1) id else cells[1],
        if (cellIndex == 2) id else cells[2],
        if (cellIndex == 3) id else cells[3]).also {
        // Four-cell layouts keep every old id except the one at cellIndex, and the variant is
        // copied as well.
        it.variant = variant
      }

    return info
  }

  fun contains(tableId: TableId): Boolean {
    return cells.contains(tableId)
  }

  fun indexOf(tableId: TableId): Int {
    return cells.indexOf(tableId)
  }

  override fun equals(other: Any?): Boolean {
    return other is ScreenInfo && (shape != 7 || variant == other.variant) && shape == other.shape
      && cells.contentEquals(other.cells)
  }

  override fun hashCode(): Int {
    // Leaves out variant, so shape-7 layouts that differ only in variant share a hash, which
    // equals permits.
    return shape * 1024 + cells.contentHashCode()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeByte(shape.toByte())
    // The cell count is written as one byte, which readCells reads back.
    parcel.writeByte(cells.size.toByte())
    cells.forEach {
      it.serialize().let { bytes ->
        parcel.writeInt(bytes.size)
        parcel.writeByteArray(bytes)
      }
    }
    parcel.writeInt(variant)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return super.toString()
  }

  companion object {
    /**
     * Single-cell layout with shape 5; forSpinTable below uses shape 4.
     */
    fun forTable(tableId: TableId) = ScreenInfo(5, tableId)

    fun forSpinTable(tableId: TableId) = ScreenInfo(4, tableId)

    @JvmField
    val CREATOR: Parcelable.Creator<ScreenInfo> = ScreenInfoCreator() as Parcelable.Creator<ScreenInfo>

    private fun readCells(parcel: Parcel): Array<TableId> {
      val len = parcel.readByte().toInt()
      // A count of zero or less yields one empty cell.
      return if (len > 0) Array(len) {
        parcel.readInt().let { len2 ->
          if (len2 != 0) ByteArray(len2).also {
            parcel.readByteArray(it)
          }.let { TableIdCompanion.fromBytes(it) }

          else TableId.empty().also {
            // Still consumes the empty array written for this cell, so later reads stay aligned.
            parcel.readByteArray(ByteArray(0))
          }
        }
      }
      else arrayOf(TableId.empty())
    }
  }
}
