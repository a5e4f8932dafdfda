/*
 * Holds the fixed sizes, offsets and drawable resources used to draw player seats, all chosen for
 * one table size. Each property is a val picked by a when over the size while the instance is
 * built, so every value in an instance belongs to the same size. Left and right variants are
 * stored together, and accessor methods pick one from the seat's side; seatPositions also picks
 * between the top and bottom seat rows. Equality and hashing depend on the size alone. The
 * companion holds a shared provider, a cache keyed by Int and a mutable scale.
 */
package com.fenbeza.ui

import com.fenbeza.platform.R
import com.fenbeza.view.table.metrics.TableSize

/**
 * The primary constructor is private, so outside code builds instances through the secondary
 * constructor below.
 */
class PlayerMetrics private constructor(@JvmField val size: TableSize) {
    /**
     * The left and right background variants both come from this one object per size.
     */
    private val background = when (size) {
        TableSize.SMALL -> PlayerBgMetrics(3, R.drawable.im_table_player_bg_small)
        TableSize.NORMAL -> PlayerBgMetrics(9, R.drawable.im_table_player_bg_normal)
        TableSize.LARGE -> PlayerBgMetrics(9, R.drawable.im_table_player_bg_xlarge)
    }

    /**
     * The labelled return only leaves the let lambda, whose value becomes the method's result.
     */
    fun backgroundFor(isLeft: Boolean): PlayerBgSideMetrics = background.let {
        return@let if (isLeft) it.leftSide else it.rightSide
    }

    /**
     * Every size has exactly two top-row entries, while bottomSeats has four, so callers get
     * arrays of different lengths for the two rows.
     */
    private val topSeats = when (size) {
        TableSize.SMALL -> arrayOf(
            PlayerCardMetrics(30, 12, 10, 12),
            PlayerCardMetrics(48, 13, 28, 12)
        )
        TableSize.NORMAL -> arrayOf(
            PlayerCardMetrics(58, 23, -10, 19),
            PlayerCardMetrics(90, 25, 18, 21)
        )
        TableSize.LARGE -> arrayOf(
            PlayerCardMetrics(75, 32, -25, 30),
            PlayerCardMetrics(115, 32, 18, 30)
        )
    }

    private val bottomSeats = when (size) {
        TableSize.SMALL -> arrayOf(
            PlayerCardMetrics(0, 15, 0, 15),
            PlayerCardMetrics(17, 11, 17, 11),
            PlayerCardMetrics(34, 11, 34, 11),
            PlayerCardMetrics(51, 15, 51, 15)
        )
        TableSize.NORMAL -> arrayOf(
            PlayerCardMetrics(-3, 24, 7, 24),
            PlayerCardMetrics(23, 20, 33, 20),
            PlayerCardMetrics(49, 20, 59, 20),
            PlayerCardMetrics(75, 24, 85, 24)
        )
        TableSize.LARGE -> arrayOf(
            PlayerCardMetrics(-6, 34, 4, 34),
            PlayerCardMetrics(30, 30, 40, 30),
            PlayerCardMetrics(66, 30, 76, 30),
            PlayerCardMetrics(102, 34, 112, 34),
        )
    }

    /**
     * Builds a new array on each call by mapping every entry to its left or right side. The order
     * of the stored seats is kept.
     */
    fun seatPositions(bottom: Boolean, left: Boolean): Array<PlayerCardSideMetrics> {
        val seatsMetrics = if (bottom) bottomSeats else topSeats
        return seatsMetrics.map { if (left) it.leftSide else it.rightSide }.toTypedArray()
    }

    private val defaultAvatar = when (size) {
        TableSize.SMALL -> PlayerAvatarMetrics(R.drawable.im_avatar_0_small, -3)
        TableSize.NORMAL -> PlayerAvatarMetrics(R.drawable.im_avatar_0_normal, -3)
        TableSize.LARGE -> PlayerAvatarMetrics(R.drawable.im_avatar_0_xlarge, -3)
    }

    /**
     * A default avatar gets a fresh metrics object that keeps the drawable but uses 0 in place of
     * the -3 stored for every size. Any other avatar gets the shared instance.
     */
    fun avatarFor(isDefault: Boolean): PlayerAvatarMetrics = defaultAvatar.let {
        return@let if (isDefault) PlayerAvatarMetrics(it.drawableRes, 0) else it
    }

    @JvmField val avatarLayout = when (size) {
        TableSize.SMALL -> PlayerBountyMetrics(18, 38, 3)
        TableSize.NORMAL -> PlayerBountyMetrics(26, 58, 3)
        TableSize.LARGE -> PlayerBountyMetrics(36, 86, 6)
    }

    @JvmField val timer = when (size) {
        TableSize.SMALL -> PlayerTimerMetrics(2, R.drawable.im_table_player_timer_small)
        TableSize.NORMAL -> PlayerTimerMetrics(2, R.drawable.im_table_player_timer_normal)
        TableSize.LARGE -> PlayerTimerMetrics(6, R.drawable.im_table_player_timer_xlarge)
    }

    @JvmField val nameLabel = when (size) {
        TableSize.SMALL -> PlayerNameMetrics(12, -1)
        TableSize.NORMAL -> PlayerNameMetrics(20, -3)
        TableSize.LARGE -> PlayerNameMetrics(24, -2)
    }

    @JvmField val bubble = when (size) {
        TableSize.SMALL -> PlayerMoneyMetrics(14, 12, 2)
        TableSize.NORMAL -> PlayerMoneyMetrics(23, 20, 0)
        TableSize.LARGE -> PlayerMoneyMetrics(32, 24, 2)
    }

    @JvmField val freeSeatIcons = when (size) {
        TableSize.SMALL -> PlayerSeatMetrics(R.drawable.ic_freeseat_small, R.drawable.ic_freeseat_ru_small)
        TableSize.NORMAL -> PlayerSeatMetrics(R.drawable.ic_freeseat_normal, R.drawable.ic_freeseat_ru_normal)
        TableSize.LARGE -> PlayerSeatMetrics(R.drawable.ic_freeseat_xlarge, R.drawable.ic_freeseat_ru_xlarge)
    }

    @JvmField val takenSeatIcons = when (size) {
        TableSize.SMALL -> PlayerSeatMetrics(R.drawable.ic_takenseat_small, R.drawable.ic_takenseat_ru_small)
        TableSize.NORMAL -> PlayerSeatMetrics(R.drawable.ic_takenseat_normal, R.drawable.ic_takenseat_ru_normal)
        TableSize.LARGE -> PlayerSeatMetrics(R.drawable.ic_takenseat_xlarge, R.drawable.ic_takenseat_ru_xlarge)
    }

    /**
     * This is the same object as nameLabel, not a copy.
     */
    @JvmField val defaultNameLabel: PlayerNameMetrics = nameLabel

    val avatarNotes: AvatarViewMetrics = when (size) {
        TableSize.SMALL -> AvatarViewMetrics(
            R.array.avatars_small,
            R.array.icons_small,
            R.drawable.im_player_note_small,
            36,
            2,
            size,
        )
        TableSize.NORMAL -> AvatarViewMetrics(
            R.array.avatars_normal,
            R.array.icons_normal,
            R.drawable.im_player_note_normal,
            58,
            2,
            size,
        )
        TableSize.LARGE -> AvatarViewMetrics(
            R.array.avatars_large,
            R.array.icons_large,
            R.drawable.im_player_note_xlarge,
            82,
            4,
            size,
        )
    }

    /**
     * NORMAL and LARGE share the same drawable and numbers, so only SMALL differs.
     */
    val rankMetrics = when (size) {
        TableSize.SMALL -> PlayerStatusMetrics(R.drawable.im_table_player_ranks_small, 15, 15, 15)
        TableSize.NORMAL, TableSize.LARGE ->
            PlayerStatusMetrics(R.drawable.im_table_player_ranks_normal, 27, 24, 26)
    }

    /**
     * Pairs the x and y tables by index into ten seat positions. For NORMAL, index 0 gives (10,
     * 72) and index 4 gives (585, 72).
     */
    @JvmField val positions = run {
        val xPositions: IntArray;
        val yPositions: IntArray;

        xPositions = when (size) {
            TableSize.SMALL -> intArrayOf(7,  73, 165, 255, 324, 324, 270, 165, 73,  7)
            TableSize.NORMAL -> intArrayOf(10,  145, 292, 470, 585, 585, 470, 292, 145, 10)
            TableSize.LARGE -> intArrayOf(52,  237, 481, 718, 928, 928, 718, 481, 237, 52)
        }

        yPositions = when (size) {
            TableSize.SMALL -> intArrayOf(56,  15, 5,  12,  66, 142, 213, 221, 213, 142)
            TableSize.NORMAL -> intArrayOf(72,  16, 8,  16,  72, 211, 308, 314, 308, 211)
            TableSize.LARGE -> intArrayOf(126,  38, 18,  38,  126, 322, 480, 484, 480, 322)
        }

        // Every table holds exactly ten values; a shorter table would make this constructor throw
        // an index error.
        Array(10) {
            PositionMetrics(xPositions[it], yPositions[it])
        }
    }

    /**
     * Any two instances for the same size are equal, and hashCode follows the same rule so that
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is PlayerMetrics && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "PlayerMetrics(size=$size)"
    }

    /** For the cache of AvatarViewMetricsProvider; the marker is ignored. */
    constructor(size: TableSize, marker: Byte) : this(size)

    companion object {
        @JvmField
        val provider = AvatarViewMetricsProvider(0)
        @JvmStatic
        val cache = MetricsCache<Int, PlayerMetrics>()
        // The scale is a single mutable value for the whole class and starts at 1.
        @JvmStatic
        var scale: Byte = 1
    }
}
