package com.fenbeza.ui;

import com.fenbeza.protocol.data.Filters;

public final class InFilterSetPacket extends Packet {
    public final Stakes[] boxes;
    public final Stakes[] circles;
    public LabelInfo[] getSpinPmTexts;
    public LabelInfo[] getSpinRmTexts;
    public final Stakes[] lines;
    public LobbyItem[] nextPmFilters;
    public LobbyItem[] nextRmFilters;
    public final Stakes[] points;
    public final Stakes[] polygons;
    public final Stakes[] rects;
    public final Stakes[] sprites;
    public boolean flagged;
    public final Stakes[] arcs;
    public LobbyItem[] getRingPmFilters;
    public LobbyItem[] getRingRmFilters;
    public LobbyItem[] getSngPmFilters;
    public LobbyItem[] getSngRmFilters;
    public LobbyItem[] getSpinPmFilters;
    public LobbyItem[] getSpinRmFilters;

    InFilterSetPacket(byte[] bArr) {
        super((byte) 71, bArr);
        this.data.setBuffer(bArr);
        this.rects = InFilterSetPacket.readPointGroups(this.data);
        this.boxes = InFilterSetPacket.readPointGroups(this.data);
        this.circles = InFilterSetPacket.readPointGroups(this.data);
        this.lines = InFilterSetPacket.readPointGroups(this.data);
        this.arcs = InFilterSetPacket.readPointGroups(this.data);
        this.points = InFilterSetPacket.readPointGroups(this.data);
        this.polygons = InFilterSetPacket.readPointGroups(this.data);
        this.sprites = InFilterSetPacket.readPointGroups(this.data);
        this.flagged = this.data.readBoolean();
        Filters[] filtersArr = new Filters[]{Filters.Q_PM_RING, Filters.Q_RM_RING, Filters.Q_PM_SNG, Filters.Q_RM_SNG, Filters.Q_PM_NEXT, Filters.Q_RM_NEXT};
        LobbyItem[][] filtersSections = new LobbyItem[6][];
        for (int i = 0; i < 6; i++) {
            int intValue = this.data.readNumber().intValue();
            filtersSections[i] = new LobbyItem[intValue];
            int i2 = 0;
            while (i2 < intValue) {
                this.data.readNumber().intValue();
                filtersSections[i][i2] = filtersArr[i].read(this.data);
                i2++;
            }
        }
        this.getRingPmFilters = filtersSections[0];
        this.getRingRmFilters = filtersSections[1];
        this.getSngPmFilters = filtersSections[2];
        this.getSngRmFilters = filtersSections[3];
        this.nextPmFilters = filtersSections[4];
        this.nextRmFilters = filtersSections[5];
        int intValue2 = this.data.readNumber().intValue();
        this.getSpinPmFilters = new LobbyItem[intValue2];
        this.getSpinPmTexts = new LabelInfo[intValue2];
        for (int i3 = 0; i3 < intValue2; i3++) {
            this.data.readNumber().intValue();
            this.getSpinPmFilters[i3] = Filters.Q_PM_SPIN.read(this.data);
            int intValue3 = this.data.readNumber().intValue();
            String str = "";
            this.getSpinPmTexts[i3] = new LabelInfo(intValue3 > 0 ? this.data.readString() : str, intValue3 == 2);
        }
        intValue2 = this.data.readNumber().intValue();
        this.getSpinRmFilters = new LobbyItem[intValue2];
        this.getSpinRmTexts = new LabelInfo[intValue2];
        for (int i4 = 0; i4 < intValue2; i4++) {
            this.data.readNumber().intValue();
            this.getSpinRmFilters[i4] = Filters.Q_RM_SPIN.read(this.data);
            int intValue4 = this.data.readNumber().intValue();
            String str2 = "";
            this.getSpinRmTexts[i4] = new LabelInfo(intValue4 > 0 ? this.data.readString() : str2, intValue4 == 2);
        }
    }

    private static Stakes[] readPointGroups(ProtocolReader protocolReader) {
        Stakes[] pointsArr = new Stakes[protocolReader.readNumber().intValue()];
        for (int i = 0; i < pointsArr.length; i++) {
            pointsArr[i] = new Stakes(protocolReader.readLong(), protocolReader.readLong());
            protocolReader.readNumber().longValue();
        }
        return pointsArr;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
