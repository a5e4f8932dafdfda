package com.fenbeza.ui;

import android.graphics.Point;

import com.fenbeza.protocol.in.InNpGetCommand$buildersMap$1;
import com.fenbeza.protocol.in.InNpGetCommand$buildersMap$2;
import com.fenbeza.protocol.in.InNpGetCommand$buildersMap$3;
import com.fenbeza.protocol.in.InNpGetCommand$buildersMap$4;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InNpGetCommand extends Packet {
    private final Map<Integer, Factory<PointProvider>> commandBuilders = MapFactory.fromPairs(PairFactory.of(Integer.valueOf(200), new InNpGetCommand$buildersMap$1(this)), PairFactory.of(Integer.valueOf(201), new InNpGetCommand$buildersMap$2(this)), PairFactory.of(Integer.valueOf(301), new InNpGetCommand$buildersMap$3(this)), PairFactory.of(Integer.valueOf(302), new InNpGetCommand$buildersMap$4(this)));
    public final ResponseWithHeaders command;

    public InNpGetCommand(byte[] bArr) throws Throwable {
        super((byte) 99, bArr);
        NullChecks.checkParameterNotNull(bArr, "packet");
        int readInt = this.data.readInt();
        int readInt2 = this.data.readInt();
        Map linkedHashMap = new LinkedHashMap();
        for (int i = 0; i < readInt2; i++) {
            String readString = this.data.readString();
            NullChecks.checkNotNull(readString, "reader.readString()");
            String readString2 = this.data.readString();
            NullChecks.checkNotNull(readString2, "reader.readString()");
            linkedHashMap.put(readString, readString2);
        }
        Factory builder = (Factory) this.commandBuilders.get(Integer.valueOf(readInt));
        if (builder != null) {
            PointProvider pointProvider = (PointProvider) builder.create();
            if (pointProvider != null) {
                this.command = new ResponseWithHeaders(linkedHashMap, pointProvider);
                return;
            }
        }
        throw ((Throwable) new IllegalArgumentException());
    }

    public static final PointProvider readPositionCommand(InNpGetCommand command) {
        String readString = command.data.readString();
        NullChecks.checkNotNull(readString, "reader.readString()");
        String readString2 = command.data.readString();
        NullChecks.checkNotNull(readString2, "reader.readString()");
        return new PageSpec(readString, readString2, new Point(0, 0));
    }

    public static final PointProvider readTitleCommand(InNpGetCommand command) {
        String readString = command.data.readString();
        NullChecks.checkNotNull(readString, "reader.readString()");
        return new DialogSpec(readString);
    }

    public static final PointProvider readLabelCommand(InNpGetCommand command) {
        String readString = command.data.readString();
        NullChecks.checkNotNull(readString, "reader.readString()");
        return new UrlSpec(readString);
    }

    public static final PointProvider readDetailCommand(InNpGetCommand command) {
        ProtocolReader protocolReader = command.data;
        String readString = protocolReader.readString();
        NullChecks.checkNotNull(readString, "readString()");
        String readString2 = protocolReader.readString();
        NullChecks.checkNotNull(readString2, "readString()");
        String readString3 = protocolReader.readString();
        NullChecks.checkNotNull(readString3, "readString()");
        String readString4 = protocolReader.readString();
        NullChecks.checkNotNull(readString4, "readString()");
        return new SmsSpec(readString, readString2, readString3, readString4);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
