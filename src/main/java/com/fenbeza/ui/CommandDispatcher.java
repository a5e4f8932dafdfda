package com.fenbeza.ui;

import com.fenbeza.protocol.DeliverPacket;
import com.fenbeza.protocol.PingerTask;
import com.fenbeza.protocol.SubscriberSelector;
import com.fenbeza.protocol.SubscriptionMatcher;

import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CommandDispatcher {
    public boolean geoReady;
    private final NetworkClient geoTracker;

    private final LinkedList<Packet> commands;
    private final LinkedList<OutgoingPacket> callbacks;
    private final Object commandLock;
    private final Object subscriberLock;
    private final LoopController clock;
    private final Subscribers subscriberList;

    /**
     * Marks ready only after login returns without throwing.
     */
    public final void setGeoData(GeoLocation geoData) {
        geoTracker.login(geoData);
        geoReady = true;
    }

    public final <T extends Packet> void subscribe(Class<T> clazz, Function1<? super T, Unit> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        subscriberList.attach(new CommandSubscription<>(this, clazz, subscriber));
    }

    public final <T extends Packet> void unsubscribe(Function1<? super T, Unit> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        Subscribers list = subscriberList;
        synchronized (list.pending) {
            list.pending.add(subscriber);
        }
    }

    /**
     * Guarded by commandLock; tick() handles it on its next run unless it is already counted.
     */
    public final void queueCommand(Packet command) {
        synchronized (commandLock) {
            commands.add(command);
        }
        this.lastCommandTime = System.currentTimeMillis();
    }

    long lastCommandTime;

    /** A reply made on this side (e.g. the Facebook login's token) goes in as a command. */
    public final void send(Packet command) {
        queueCommand(command);
    }

    /** Hands an event made on this side to its subscribers at once, without waiting for a tick. */
    public final void dispatch(Packet event) {
        subscriberList.dispatchFiltered(new SubscriptionMatcher(event), new DeliverPacket(event));
    }

    public final void queueCallback(OutgoingPacket command) {
        synchronized (subscriberLock) {
            callbacks.add(command);
        }
    }

    public static final CommandQueueHelper HELPER;

    /**
     * Counts are taken under the locks, then items are handled without them. Anything queued in
     * the meantime stays for the next tick.
     */
    public final void tick(ScreenEngine engine) {
        int packetCount;
        synchronized (commandLock) {
            packetCount = commands.size();
        }

        int commandCount;

        synchronized (subscriberLock) {
            commandCount = callbacks.size();
        }

        int i;


        // Outgoing callbacks go first; a failing send is skipped and the rest continue.
        for (i = 0; i < commandCount; ++i) {
            OutgoingPacket cmd;
            synchronized (subscriberLock) {
                cmd = callbacks.get(i);
            }
            try {
                cmd.send(geoTracker);
            } catch (Exception e) {
            }
        }

        geoTracker.flushOutgoing();

        for (i = 0; i < packetCount; ++i) {
            Packet cmd;
            synchronized (commandLock) {
                cmd = commands.get(i);
            }
            try {
                cmd.attach(engine);
                Subscribers list = subscriberList;
                list.dispatchFiltered(new SubscriptionMatcher(cmd), new DeliverPacket(cmd));
            } catch (Exception e) {
                // Queues a disconnect, which is sent on the next tick, and stops dispatch. The
                // remaining counted packets are still drained.
                queueCallback(new DisconnectCommand());
                break;
            }
        }

        CommandQueueHelper.drainQueue(commands, packetCount, commandLock);
        CommandQueueHelper.drainQueue(callbacks, commandCount, subscriberLock);
        Subscribers list = subscriberList;
        // Subscribers removed through unsubscribe are removed after this tick's packets.
        int pendingCount;
        synchronized (list.pending) {
            pendingCount = list.pending.size();
        }
        if (pendingCount > 0) {
            for (i = 0; i < pendingCount; ++i) {
                Object pendingSubscriber;
                synchronized (list.pending) {
                    pendingSubscriber = list.pending.get(i);
                }
                SubscriberSelector tickAction = SubscriberSelector.INSTANCE;
                list.removeByIdentity(pendingSubscriber, tickAction);
            }
            CommandQueueHelper.drainQueue((List<?>) list.pending, pendingCount, (Object) list.pending);
        }
    }

    /**
     * The heartbeat listens for connection changes and also runs on every loop pass.
     */
    public CommandDispatcher(ScreenEngine engine) {
        this.commandLock = new Object();
        this.subscriberLock = new Object();
        this.commands = new LinkedList<>();
        this.callbacks = new LinkedList<>();
        this.subscriberList = new Subscribers(this);
        this.geoTracker = new NetworkClient(engine, this);
        this.clock = engine.taskQueue;
        this.lastCommandTime = System.currentTimeMillis();
        Heartbeat heartbeat = new Heartbeat(this);
        engine.sessionController.addListener((ConnectionListener) heartbeat);
        engine.taskQueue.addLoopAction(new PingerTask(heartbeat));

    }

    static {
        HELPER = new CommandQueueHelper((byte) 0);
    }

}
