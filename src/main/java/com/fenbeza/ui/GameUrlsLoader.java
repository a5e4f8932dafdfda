/*
 * Loads the server's services map into ServerUrls once. The constructor registers the loader as a
 * connection listener and subscribes onServicesLoaded to DictionaryPacket. Each connect sends a
 * KeepAliveRequest. When a DictionaryPacket arrives, its properties go into ServerUrls, the loader
 * unsubscribes and removes its listener, and onLoaded runs last.
 */
package com.fenbeza.ui;

import com.fenbeza.controller.ServicesLoadedReference;
import com.fenbeza.controller.ServicesDisposeReference;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GameUrlsLoader extends EmptyConnectionListener {
    private final ScreenEngine engine;
    private final Runnable onLoaded;
    public static final ServicesMapLoaderDefaults
            defaults = new ServicesMapLoaderDefaults((byte) 0);

    @Override
    public final void onConnect() {
        this.engine.eventBus.queueCallback((OutgoingPacket)
                new KeepAliveRequest());
    }

    public final void onServicesLoaded(DictionaryPacket command) {
        Intrinsics.checkParameterIsNotNull(command, "command");
        ServerUrls urls = ServerUrls.instance;
        HashMap<String, String> map = command.getProperties();
        Intrinsics.checkExpressionValueIsNotNull(map, "command.servicesMap");
        ServerUrls.load((Map) map);
        this.engine.eventBus.unsubscribe((Function1) new ServicesDisposeReference((GameUrlsLoader) this));
        this.engine.sessionController.removeListener((ConnectionListener)this);
        // Runs after the teardown, so onLoaded sees ServerUrls already filled.
        this.onLoaded.run();
    }

    private GameUrlsLoader(ScreenEngine engine, Runnable onLoaded) {
        this.engine = engine;
        this.onLoaded = onLoaded;
        this.engine.sessionController.addListener((ConnectionListener) this);
        this.engine.eventBus.subscribe(DictionaryPacket.class,
                (Function1) new ServicesLoadedReference((GameUrlsLoader) this));
    }

    public GameUrlsLoader(ScreenEngine engine, Runnable onLoaded, byte b) {
        this(engine, onLoaded);
    }

}
