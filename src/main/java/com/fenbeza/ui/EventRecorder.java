/*
 * Queues numbered usage events, persists them to the app file events.data, and sends them oldest
 * first as StatsRequest packets on the engine's event bus. Events enter through recordEvent, which
 * filters them, appends under lock, saves and tries a send. Sending needs
 * ServerUrls.hasJ2meBuildUrl(). Until that holds, onConnect installs tickAction in the task queue
 * loop, which retries every 15 s and removes itself once the URL is there. lock guards events
 * between the recording and sending paths.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.FenbeZa;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventRecorder extends EmptyConnectionListener {
    public final Object lock = new Object();
    public final List<EventRecord> events = new ArrayList<>();
    public CheckTimer flushTimer;
    /**
     * Kept in one field so the same Function0 object is both added to and removed from the loop.
     */
    public Function0<Unit> tickAction;
    public final ScreenEngine engine;
    private final String clientId;
    /**
     * Read once here, so setting launch_recorded later does not change it for this instance.
     */
    private final boolean launchPending;

    public EventRecorder(ScreenEngine engine) {
        this.flushTimer = new CheckTimer(15000L);
        this.tickAction = this::onTick;
        this.engine = engine;
        this.engine.sessionController.addListener(this);
        this.clientId = this.engine.environment.getValue("cID");
        this.launchPending = !this.engine.environment.getRoot().getBoolean("launch_recorded",
                false);
        // Events from an earlier run come back with sent false and attempts 0, since only type,
        // timestamp and name are stored.
        this.loadEvents();
    }

    /**
     * Runs on each loop pass and does nothing until the 15 s timer expires. Example: with no build
     * URL the timer restarts and the next try is 15 s later. Once hasJ2meBuildUrl is true, the
     * head is sent and the tick removes itself.
     */
    final Unit onTick() {
        if (!this.flushTimer.isExpired()) {
            return Unit.INSTANCE;
        }
        this.sendNextEvent();
        ServerUrls urls = ServerUrls.instance;
        if (ServerUrls.hasJ2meBuildUrl()) {
            this.engine.taskQueue.removeLoopAction(this.tickAction);
        } else {
            this.flushTimer.start();
        }

        return Unit.INSTANCE;
    }

    /**
     * Saves at once so the file mirrors the list; sendNextEvent calls it while holding lock.
     */
    public final void removeEvent(EventRecord event) {
        this.events.remove(event);
        this.saveEvents();
    }

    /**
     * Layout is an int count, then per event an int type, a long timestamp and a UTF name. A
     * missing or short file stops at the IOException, keeping the events read so far.
     */
    private void loadEvents() {
        this.events.clear();
        DataInputStream in = null;
        try {
            in = new DataInputStream(((FenbeZa)this.engine.environment).
                    openFileInput("events.data"));
            int size = in.readInt();
            for (int i = 0; i < size; ++i) {
                EventRecord event = new EventRecord();
                event.type = in.readInt();
                event.timestamp = in.readLong();
                event.name = in.readUTF();
                this.events.add(event);
            }
        } catch (IOException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Rewrites the whole file in mode 0 (Context.MODE_PRIVATE). A null name is written as an empty
     * string, so it loads back as "". Write errors are swallowed.
     */
    private void saveEvents() {
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(((FenbeZa)
                    this.engine.environment).
                    openFileOutput("events.data", 0));
            out.writeInt(this.events.size());
            Iterator iterator = this.events.iterator();

            while(iterator.hasNext()) {
                EventRecord event = (EventRecord) iterator.next();
                out.writeInt(event.type);
                out.writeLong(event.timestamp);
                String name = event.name;
                out.writeUTF(name == null ? "" : name);
            }
        } catch (IOException e) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Type 2 is dropped once "register_recorded" is set. Types 3 and above are kept only while
     * launchPending is true. Types above 3 are also skipped when the login passes
     * ViewUtils.isNotEmpty, that is while a user is logged in.
     */
    /** The same as recordEvent: the lobby (4) and the table (5) record that the user got there. */
    public final void navigate(int type) {
        recordEvent(type);
    }

    /**
     * Example: type 1 always passes the filter, and type 3 passes only while launchPending is
     * true. Type 2 stores REG_NAME as its name; other types store the current login.
     */
    public final void recordEvent(int type) {
        boolean registerRecorded;
        if (type == 2) {
            PreferenceStore prefs = this.engine.environment.getRoot();
            registerRecorded = prefs.getBoolean("register_recorded", false);
        } else {
            registerRecorded = false;
        }

        if (!registerRecorded && (type < 3 || this.launchPending)) {
            if (type > 3 && ViewUtils.isNotEmpty(this.engine.session.session.userLogin)) {
                return;
            }

            EventRecord event = new EventRecord();
            event.type = type;
            event.timestamp = System.currentTimeMillis();
            if (type == 2) {
                event.name = (String)this.engine.session.getAttribute("REG_NAME");
            } else {
                event.name = this.engine.session.session.userLogin;
            }

            // Adding and saving under lock keeps this in step with sendNextEvent, which reads the
            // head under the same lock.
            synchronized(this.lock) {
                this.events.add(event);
                this.saveEvents();
            }

            this.sendNextEvent();
        }

    }

    /**
     * Sends at most one event per call, always the head, and only when hasJ2meBuildUrl is true.
     * While the head's sent flag is set, no other event is sent.
     */
    public final void sendNextEvent() {
        synchronized(this.lock) {
            if (this.events.size() > 0) {
                ServerUrls urls = ServerUrls.instance;
                if (ServerUrls.hasJ2meBuildUrl()) {
                    EventRecord event = (EventRecord)this.events.get(0);
                    if (event.sent) {
                        return;
                    }

                    // Example: a head with attempts 4 is removed and the file rewritten. With
                    // attempts 1 it is sent instead and its attempts become 2.
                    if (event.attempts >= 4) {
                        this.removeEvent(event);
                    } else {
                        String copyID = this.engine.environment.getValue("copyID");
                        event.sent = true;
                        ++event.attempts;
                        CommandDispatcher bus = this.engine.eventBus;
                        String id = this.clientId;
                        int eventType = event.type;
                        String name = event.name;
                        bus.queueCallback((OutgoingPacket)
                                new StatsRequest(id, copyID, eventType, name, event.timestamp));
                    }
                }
            }

        }
    }

    /**
     * Each connect records the launch as type 1 until launch_recorded is set. It then either sends
     * now or installs the 15 s tick.
     */
    @Override
    public final void onConnect() {
        PreferenceStore prefs = this.engine.environment.getRoot();
        if (!prefs.getBoolean("launch_recorded", false)) {
            this.recordEvent(1);
        }

        ServerUrls urls = ServerUrls.instance;
        if (ServerUrls.hasJ2meBuildUrl()) {
            this.sendNextEvent();
        } else {
            this.engine.taskQueue.addLoopAction(this.tickAction);
        }

    }
}
