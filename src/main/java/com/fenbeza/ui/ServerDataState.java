/*
 * Caches lobby filter and stake data sent by the server. The constructor registers
 * SnapshotListener for logins and ServerDataListener for InFilterSetPacket; that listener fills
 * all fields and then unregisters both. Until then every field is null. hasCache reports whether
 * the data has arrived, and getArrayFor maps a category and family pair to one of the eight stake
 * arrays.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServerDataState {
    Stakes[] rects;
    Stakes[] boxes;
    Stakes[] circles;
    Stakes[] lines;
    Stakes[] polygons;
    Stakes[] arcs;
    Stakes[] points;
    Stakes[] sprites;
    public boolean flagged;
    Ranking[] ringPmFilters;
    Ranking[] ringRmFilters;
    public LobbyFilter[] sngPmFilters;
    public LobbyFilter[] sngRmFilters;
    public Reward[] nextPmFilters;
    public Reward[] nextRmFilters;
    public Countdown[] spinPmFilters;
    public LabelInfo[] spinPmTexts;
    public Countdown[] spinRmFilters;
    public LabelInfo[] spinRmTexts;

    final ConnectionListener connectionListener;
    final Function1<InFilterSetPacket, Unit> packetListener;
    final ScreenEngine engine;

    public ServerDataState(ScreenEngine engine) {
        // The listeners only store this here and read engine later when called, so building them
        // before engine is assigned works; registering waits until engine is set.
        this.connectionListener = new SnapshotListener(this);
        this.packetListener = new ServerDataListener(this);

        this.engine = engine;
        engine.sessionController.addListener(connectionListener);
        engine.eventBus.subscribe(InFilterSetPacket.class, packetListener);
    }

    public final boolean hasCache() {
        // boxes stands for the whole set, since ServerDataListener assigns every field in the same
        // call.
        return boxes != null;
    }

    /**
     * The mapping is not in field order: cat 0, fam 2 gives rects and cat 1, fam 0 gives arcs. Any
     * other pair, such as 2 and 0, throws IllegalArgumentException with message "2 0".
     */
    public final Stakes[] getArrayFor(int cat, byte fam) {
        switch (cat) {
            case 0:
                switch (fam) {
                    case 0:
                        return boxes;
                    case 1:
                        return circles;
                    case 2:
                        return rects;
                    case 3:
                        return lines;
                }
                // An unknown family breaks out to the throw below.
                break;
            case 1:
                switch (fam) {
                    case 0:
                        return arcs;
                    case 1:
                        return points;
                    case 2:
                        return polygons;
                    case 3:
                        return sprites;
                }
                break;
        }
        throw new IllegalArgumentException(cat + " " + fam);
    }

    public final Ranking[] getRingPmFilters() {
        return ringPmFilters;
    }

    public final Ranking[] getRingRmFilters() {
        return ringRmFilters;
    }

    public final Countdown[] getSpinPmFilters() {
        return spinPmFilters;
    }

    public final LabelInfo[] getSpinPmTexts() {
        return spinPmTexts;
    }

    public final Countdown[] getSpinRmFilters() {
        return spinRmFilters;
    }

    public final LabelInfo[] getSpinRmTexts() {
        return spinRmTexts;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
