/*
 * Holds the pot view and one chips view per seat for a table, all found by id. relayout reorders
 * the chips array when the seat rotation changes, updateBets pushes bet values into the seats'
 * chips, and enqueue queues chip transitions, starting one at once only when the queue was empty.
 */
package com.fenbeza.ui;

import butterknife.ButterKnife;

import com.fenbeza.platform.R;
import com.fenbeza.view.ChipsView;
import com.fenbeza.view.table.TableView;

import java.util.LinkedList;
import java.util.List;

public final class PotChipsHolder {
    public final TableView table;
    public final PotView potView;
    public final ChipsView[] chips;
    private SeatRotation layout;

    public final LinkedList<ChipTransition> queue = new LinkedList<>();

    public PotChipsHolder(TableView view, int slotsCount) {
        this.table = view;
        this.potView = new PotView(
                ButterKnife.findById(view, R.id.table_pot_text),
                ButterKnife.findById(view, R.id.table_pot_value),
                ButterKnife.findById(view, R.id.table_pot_chips)
        );

        int[] ids = SeatLayouts.getChipIds(slotsCount);
        this.chips = new ChipsView[slotsCount];

        for (int i = 0; i < slotsCount; ++i) {
            this.chips[i] = ButterKnife.findById(view, ids[i]);
        }

        this.layout = new SeatRotation(slotsCount, -1, -1);
    }

    final void relayout(SeatRotation layout) {
        // Each chip is first placed at the slot the old rotation maps it to, then read back
        // through the new rotation's map. For example, if the old map sends index 0 to slot 2 and
        // the new map sends index 1 to slot 2, the chip at index 0 moves to index 1.
        int[] shifted = SeatLayouts.getRotatedSeats(this.layout);
        ChipsView[] swap = new ChipsView[layout.count];

        for (int i = 0; i < chips.length; ++i) {
            swap[shifted[i]] = chips[i];
        }

        shifted = SeatLayouts.getRotatedSeats(layout);

        for (int i = 0; i < chips.length; ++i) {
            chips[i] = swap[shifted[i]];
        }

        this.layout = layout;
    }

    /** The same as relayout. */
    public final void setRotation(SeatRotation layout) {
        relayout(layout);
    }

    public final void updateBets(
            List<Integer> seats,
            List<Long> bets
    ) {
        for (int i = 0; i < seats.size(); ++i) {
            int seat = seats.get(i);
            long bet = bets.get(i);

            chips[seat].setShowLabel(false);
            chips[seat].setValue(bet);
        }

        potView.setPot(0);
    }

    public final void enqueue(ChipTransition animator) {
        queue.add(animator);

        queue.size();

        // Only a transition added to an empty queue is started here; later ones wait in the queue.
        if (queue.size() == 1) {
            animator.start();
        }
    }

    /** The same as enqueue. */
    public final void addTransition(ChipTransition transition) {
        enqueue(transition);
    }
}
