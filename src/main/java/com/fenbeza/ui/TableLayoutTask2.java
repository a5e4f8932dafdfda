/*
 * Applies the game's current seat rotation to the table when run. It reorders the player views
 * into display order, builds the sector clip paths once, and permutes them so each path follows
 * its seat from the previously applied rotation to the new one. It then hands the rotation to the
 * dealer, the bets and the actions overlay. Last, it marks the deferred action ready and runs any
 * pending runnable once.
 */
package com.fenbeza.ui;

import android.graphics.Path;

import com.fenbeza.view.ActionsOverlayLayout;
import com.fenbeza.view.table.PlayerView;
import com.fenbeza.view.table.SectorsView;
import com.fenbeza.view.table.TableView;
import kotlin.jvm.internal.Intrinsics;

public final class TableLayoutTask2 implements Runnable
{
    private final TableView table;
    private final DeferredAction state;

    @Override
    public final void run()
    {
        TableView tableView = table;
        DeferredAction deferred = state;
        SeatRotation rotation = tableView.game.getSeatRotation();
        int[] seats = SeatLayouts.getRotatedSeats(rotation);
        // Sized by maxSeats, so a slot stays null when no player view has the seat for that
        // position.
        PlayerView[] views = new PlayerView[tableView.game.maxSeats];

        // Reorder player views to match the rotated seat order.
        for (int i = 0; i < seats.length; ++i)
        {
            // Position i takes the first non-null view whose seat equals seats[i] and records i as
            // its display seat; e.g. seats {2,0,1} puts the view for seat 2 at index 0.
            for (PlayerView player : tableView.players)
            {
                if (player != null && player.seat == seats[i])
                {
                    player.displaySeat = i;
                    views[i] = player;
                    break;
                }
            }
        }

        // The new array replaces the old one, so views whose seat matched no position are dropped
        // from players.
        tableView.players = views;
        SectorsView sectors = tableView.sectors;
        // Sector work is skipped in the layout editor preview, where isInEditMode is true.
        if (!sectors.isInEditMode())
        {
            MaskedBitmapDrawable drawable = sectors.drawable;
            // Paths are built only when none exist yet; later runs only reorder the existing ones.
            if (drawable.clipPaths == null)
            {
                drawable.clipPaths = new Path[rotation.count];
                int[] seatIndices = SeatLayouts.getSeatIndices(rotation.count);

                for (int i = 0; i < drawable.clipPaths.length; ++i)
                {
                    Path path = new Path();
                    // Each bounds row is a flat x,y list. The first pair starts the path, the
                    // middle pairs add lines, and the last pair ends it before close(); e.g. 8
                    // values give 4 points, with middleCount = 8/2 - 2 = 2 middle points.
                    int[] points = drawable.frameBounds[seatIndices[i]];
                    path.moveTo((float) points[0], (float) points[1]);
                    int middleCount = points.length / 2 - 2;

                    for (int j = 0; j < middleCount; ++j)
                    {
                        path.lineTo((float) points[j * 2 + 2], (float) points[j * 2 + 3]);
                    }

                    path.lineTo((float) points[points.length - 2], (float) points[points.length - 1]);
                    path.close();
                    drawable.clipPaths[i] = path;
                }
            }

            int[] previousSeats;
            // previousSeats is the seat order the paths follow now: the identity order when the
            // stored rotation is NONE, otherwise the order of the last applied rotation.
            if (drawable.scaleType == SeatRotation.NONE)
            {
                previousSeats = new int[rotation.count];

                for (int i = 0; i < rotation.count; ++i)
                {
                    previousSeats[i] = i;
                }
            }
            else
            {
                previousSeats = SeatLayouts.getRotatedSeats(drawable.scaleType);
            }

            int[] currentSeats = SeatLayouts.getRotatedSeats(rotation);
            Path[] paths = new Path[previousSeats.length];

            for (int i = 0; i < paths.length; ++i)
            {
                // New position i takes the path now at the position holding seat currentSeats[i];
                // e.g. previous {0,1,2} and current {1,2,0} gives paths[0] = old path 1.
                paths[i] = drawable.clipPaths[IntArrays.indexOf(previousSeats, currentSeats[i])];
            }

            // Copying through a temporary array keeps the loop above from reading entries it has
            // already overwritten.
            System.arraycopy(paths, 0, drawable.clipPaths, 0, paths.length);
            // Storing the applied rotation lets the next run know the order the paths are in.
            drawable.scaleType = rotation;
            drawable.setFrame(-1);
        }

        tableView.dealer.setRotation(rotation);
        tableView.bets.setRotation(rotation);
        ActionsOverlayLayout overlay = tableView.actionsOverlayLayout;
        Intrinsics.checkNotNull(rotation, "rotationState");
        overlay.rotationState = rotation;
        // ready is set before the pending runnable runs, and pending is cleared afterward whether
        // or not one existed.
        deferred.ready = true;
        if (deferred.pending != null)
        {
            Runnable pending = deferred.pending;
            if (pending == null)
            {
                Intrinsics.throwNpe();
            }

            pending.run();
        }

        deferred.pending = null;
    }

    public TableLayoutTask2(TableView tableView, DeferredAction deferred)
    {
        table = tableView;
        state = deferred;
    }
}
