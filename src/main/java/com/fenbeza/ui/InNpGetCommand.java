package com.fenbeza.ui;

import android.graphics.Point;

import com.fenbeza.protocol.in.DialogBuilder;
import com.fenbeza.protocol.in.HttpBuilder;
import com.fenbeza.protocol.in.NewPageBuilder;
import com.fenbeza.protocol.in.SmsBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InNpGetCommand extends Packet {
    private final Map<Integer, Function0<Object>> commandBuilders = MapsKt.mapOf(TuplesKt.to(Integer.valueOf(200), new NewPageBuilder(this)), TuplesKt.to(Integer.valueOf(201), new DialogBuilder(this)), TuplesKt.to(Integer.valueOf(301), new HttpBuilder(this)), TuplesKt.to(Integer.valueOf(302), new SmsBuilder(this)));
    public final ResponseWithHeaders command;

    public InNpGetCommand(byte[] bArr) throws Throwable {
        super((byte) 99, bArr);
        Intrinsics.checkNotNullParameter(bArr, "packet");
        int readInt = this.data.readInt();
        int readInt2 = this.data.readInt();
        Map linkedHashMap = new LinkedHashMap();
        for (int i = 0; i < readInt2; i++) {
            String readString = this.data.readString();
            Intrinsics.checkNotNull(readString, "reader.readString()");
            String readString2 = this.data.readString();
            Intrinsics.checkNotNull(readString2, "reader.readString()");
            linkedHashMap.put(readString, readString2);
        }
        Function0 builder = (Function0) this.commandBuilders.get(Integer.valueOf(readInt));
        if (builder != null) {
            PointProvider pointProvider = (PointProvider) builder.invoke();
            if (pointProvider != null) {
                this.command = new ResponseWithHeaders(linkedHashMap, pointProvider);
                return;
            }
        }
        throw ((Throwable) new IllegalArgumentException());
    }

    public static final PointProvider readPositionCommand(InNpGetCommand command) {
        String readString = command.data.readString();
        Intrinsics.checkNotNull(readString, "reader.readString()");
        String readString2 = command.data.readString();
        Intrinsics.checkNotNull(readString2, "reader.readString()");
        return new PageSpec(readString, readString2, new Point(0, 0));
    }

    public static final PointProvider readTitleCommand(InNpGetCommand command) {
        String readString = command.data.readString();
        Intrinsics.checkNotNull(readString, "reader.readString()");
        return new DialogSpec(readString);
    }

    public static final PointProvider readLabelCommand(InNpGetCommand command) {
        String readString = command.data.readString();
        Intrinsics.checkNotNull(readString, "reader.readString()");
        return new UrlSpec(readString);
    }

    public static final PointProvider readDetailCommand(InNpGetCommand command) {
        ProtocolReader protocolReader = command.data;
        String readString = protocolReader.readString();
        Intrinsics.checkNotNull(readString, "readString()");
        String readString2 = protocolReader.readString();
        Intrinsics.checkNotNull(readString2, "readString()");
        String readString3 = protocolReader.readString();
        Intrinsics.checkNotNull(readString3, "readString()");
        String readString4 = protocolReader.readString();
        Intrinsics.checkNotNull(readString4, "readString()");
        return new SmsSpec(readString, readString2, readString3, readString4);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
