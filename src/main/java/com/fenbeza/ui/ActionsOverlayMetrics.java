/*
 * Per-size drawing metrics for the actions overlay: drawable ids for the pencil, move-here, pin
 * and unpin icons, plus a ChatBalloonMetrics. forSize goes through
 * ActionsOverlayMetricsFactory.get, which builds one instance per TableSize.index and keeps it in
 * the shared metricsCache. The private constructor fills every field from the size with one switch
 * per value. Equality and hashing use only the size, which matches the cache's
 * one-instance-per-size rule.
 */
package com.fenbeza.ui;

import android.graphics.Rect;

import com.fenbeza.platform.R;
import com.fenbeza.view.table.metrics.TableSize;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ActionsOverlayMetrics {
    /**
     * Its byte argument is ignored; get is static, so callers reach it through the class rather
     * than through this instance.
     */
    public static final ActionsOverlayMetricsFactory factory = new ActionsOverlayMetricsFactory((byte)0);
    /**
     * Keyed by TableSize.index rather than by the enum itself; filled lazily by
     * ActionsOverlayMetricsFactory.get and never cleared in this class.
     */
    private static final MetricsCache<Integer, ActionsOverlayMetrics> metricsCache = new MetricsCache<>();
    public final int pencilIcon;
    public final int moveHereIcon;
    public final int pinIcon;
    public final int unpinIcon;
    public final ChatBalloonMetrics chatBalloon;
    /**
     * Taken from the avatar name label's text size for the same table size, so the balloon text
     * matches the name label.
     */
    private final int textSize;
    private final TableSize size;

    /** The metrics for a table size, made once and then taken from the cache. */
    public static ActionsOverlayMetrics forSize(TableSize size) {
        return ActionsOverlayMetricsFactory.get(size);
    }

    /**
     * Gives ActionsOverlayMetricsFactory access to the private cache, since the factory is a
     * separate class.
     */
    public static final MetricsCache getMetricsCache() {
        return metricsCache;
    }

    private ActionsOverlayMetrics(TableSize size) {
        super();
        this.size = size;
        int icon;
        // Any size other than SMALL, NORMAL or LARGE throws NoWhenBranchMatchedException, and a
        // null size would throw NullPointerException at the switch; LARGE uses the xlarge
        // drawables.
        switch(this.size) {
            case SMALL:
                icon = R.drawable.ic_player_pencil_small;
                break;
            case NORMAL:
                icon = R.drawable.ic_player_pencil_normal;
                break;
            case LARGE:
                icon = R.drawable.ic_player_pencil_xlarge;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.pencilIcon = icon;
        switch(this.size) {
            case SMALL:
                icon = R.drawable.ic_player_move_here_small;
                break;
            case NORMAL:
                icon = R.drawable.ic_player_move_here_normal;
                break;
            case LARGE:
                icon = R.drawable.ic_player_move_here_xlarge;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.moveHereIcon = icon;
        switch(this.size) {
            case SMALL:
                icon = R.drawable.ic_player_pin_small;
                break;
            case NORMAL:
                icon = R.drawable.ic_player_pin_normal;
                break;
            case LARGE:
                icon = R.drawable.ic_player_pin_xlarge;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.pinIcon = icon;
        switch(this.size) {
            case SMALL:
                icon = R.drawable.ic_player_unpin_small;
                break;
            case NORMAL:
                icon = R.drawable.ic_player_unpin_normal;
                break;
            case LARGE:
                icon = R.drawable.ic_player_unpin_xlarge;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.unpinIcon = icon;
        this.textSize = AvatarViewMetricsProvider.getMetrics(this.size).nameLabel.textSize;
        ChatBalloonMetrics balloon;
        // Arguments are bgDrawable, topMargin, horizontal and vertical padding, textSize, then the
        // triangle (width, height, offset, a background padding Rect as left, top, right, bottom,
        // and a foreground padding). NORMAL and LARGE share chat_balloon_bg and differ only in
        // spacing, while SMALL has its own background. For example, SMALL gets top margin 4,
        // horizontal padding 4 and vertical padding 3.
        switch(this.size) {
            case SMALL:
                balloon = new ChatBalloonMetrics(R.drawable.chat_balloon_bg_small, 4, 4, 3, this.textSize, new BalloonTriangleMetrics(13, 7, 4, new Rect(1, 0, 1, 2), 1));
                break;
            case NORMAL:
                balloon = new ChatBalloonMetrics(R.drawable.chat_balloon_bg, 6, 9, 4, this.textSize, new BalloonTriangleMetrics(20, 11, 8, new Rect(2, 0, 2, 4), 2));
                break;
            case LARGE:
                balloon = new ChatBalloonMetrics(R.drawable.chat_balloon_bg, 8, 12, 6, this.textSize, new BalloonTriangleMetrics(26, 14, 10, new Rect(2, 0, 2, 4), 2));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.chatBalloon = balloon;
    }

    /**
     * The byte argument is ignored; ActionsOverlayMetricsFactory.get calls this constructor
     * because the other one is private.
     */
    public ActionsOverlayMetrics(TableSize size, byte marker) {
        this(size);
    }

    @Override
    public final boolean equals(Object other) {
        // Only size takes part, so every field derived from it is covered implicitly; hashCode
        // uses the same single field.
        if (this != other) {
            if (other instanceof ActionsOverlayMetrics) {
                ActionsOverlayMetrics metrics = (ActionsOverlayMetrics)other;
                if (Intrinsics.areEqual(this.size, metrics.size)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        TableSize size = this.size;
        return size != null ? size.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "ActionsOverlayMetrics(size=" + this.size + ")";
    }
}
