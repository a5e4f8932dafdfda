/*
 * Runs on the host environment after BlindsInfoPacket.attach posts it. It finds the joined table
 * for the packet's data2, dispatches the packet to that table, and then appends a styled system
 * message to the table's pendingActions history. The message is the tour_cur_blinds label, then "
 * small/big", then the tour_and_ante label and " ante" only when the ante is nonzero. Labels are
 * drawn in colour -1 and amounts in colour -256.
 */
package com.fenbeza.ui;

import android.content.res.Resources;

import com.fenbeza.platform.R;

final class BlindsMessageTask implements Runnable {
    private final BlindsInfoPacket packet;
    private final ScreenEngine client;

    @Override
    public final void run() {
        BlindsInfoPacket packet = this.packet;
        ScreenEngine client = this.client;
        // If no table is joined for data2, this throws IllegalStateException, and nothing is
        // dispatched or shown.
        TablePlayer tablePlayer = client.getJoinedTable(packet.data2).orElseThrow(IllegalStateException::new);

        // The table gets the packet before the history message is queued.
        tablePlayer.dispatch(packet);

        Resources resources = client.environment.getResources();
        RecentHistory history = tablePlayer.pendingActions;
        StyledTextBuilder2 builder = new StyledTextBuilder2();

        String curBlinds = resources.getString(R.string.tour_cur_blinds);
        builder.setForegroundColor(-1);
        builder.appendText(curBlinds);


        StringBuilder mergedBlindString = new StringBuilder();

        mergedBlindString.append(' ');
        mergedBlindString.append(ChipFormatter.formatAmountWithSymbol(packet.blinds.small, false));
        mergedBlindString.append('/');
        mergedBlindString.append(ChipFormatter.formatAmountWithSymbol(packet.blinds.big, false));

        builder.setForegroundColor(-256);
        builder.appendText(mergedBlindString.toString());

        if (packet.blinds.ante != 0) {
            String tourAnte = resources.getString(R.string.tour_and_ante);
            StringBuilder tourAndAnteText = new StringBuilder();

            builder.setForegroundColor(-1);
            builder.appendText(tourAnte);

            tourAndAnteText.append(' ');
            tourAndAnteText.append(ChipFormatter.formatAmountWithSymbol(packet.blinds.ante, false));

            builder.setForegroundColor(-256);
            builder.appendText(tourAndAnteText.toString());
        }
        history.addItem(SystemMessageFactory.systemMessage(builder.text));
    }

    BlindsMessageTask(BlindsInfoPacket packet, ScreenEngine client) {
        this.packet = packet;
        this.client = client;
    }
}
