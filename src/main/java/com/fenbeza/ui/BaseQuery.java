/*
 * Base for request/response queries that pair each outgoing packet with a callback and match
 * incoming packets of one class back to those callbacks in FIFO order. The constructor subscribes
 * a handler for the response class and registers the query with the session controller, and
 * dispose undoes both. Non-disposable queries use request, which keeps one request in flight and
 * sends the next queued one only after a response arrives. Disposable queries use enqueue, which
 * sends every request at once, and they dispose themselves when the queue drains. Subclasses
 * supply toQuery to build the packet and extractResult to pull the result out, returning null to
 * ignore a packet.
 */
package com.fenbeza.ui;

import com.fenbeza.controller.queries.QueryQueueCommandHandler;
import com.fenbeza.controller.queries.QueryContainsLambda;
import com.fenbeza.controller.queries.QueryCancelAction;
import com.fenbeza.controller.queries.QueryRequestFailAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseQuery<C extends Packet, T, V> {
    public final ScreenEngine engine;
    /**
     * Guards pending and disposed; every change to the queue happens while holding it.
     */
    public final Object lock;
    /**
     * Callbacks waiting for responses, oldest first; the head is the one the next accepted
     * response is delivered to.
     */
    public final List<PendingCallback<T, V>> pending;
    public final boolean disposable;
    /**
     * When true, callbacks run through the engine's posting facilities instead of on the thread
     * that received the packet.
     */
    public final boolean postResults;
    private boolean disposed;
    public static final QueryCompanion defaults = new QueryCompanion((byte) 0);
    
    public final boolean contains(final T value) {
        synchronized (this.lock) {
            // True when any queued entry matches value according to QueryContainsLambda, checked
            // under the lock so the queue cannot change mid-scan.
            if (DensityUtils.anyMatch((Iterable) this.pending, (Function1) new QueryContainsLambda(this, value))) {
                return true;
            }
            return false;
        }
    }
    
    public static final void dispatch(final BaseQuery query, final Packet packet) {
        // The result is extracted before the lock is taken; a null result means the packet is not
        // meant for this query and leaves the queue untouched.
        final Object result = query.extractResult(packet);
        // This unlocked check is only a quick filter; the check inside the lock is the one that
        // counts, because another thread may dispose or drain the queue in between.
        if (result != null && !query.pending.isEmpty() && !query.disposed) {
            synchronized (query.lock) {
                if (query.pending.isEmpty() || query.disposed) {
                    return;
                }
                final PendingCallback handler = (PendingCallback) query.pending.remove(0);
                try {
                    if (query.postResults) {
                        // Posted delivery only schedules the callback, so the head is already
                        // removed and later responses go to the next entry.
                        query.engine.environment.post((Runnable) new ResultDispatchTask(handler, query, result));
                    }
                    else {
                        handler.succeed(result);
                    }
                }
                catch (Exception ex) {
                    // An exception from a callback is logged and swallowed so the queue still
                    // advances to the next request or to disposal.
                    new StringBuilder("error in handling result ").append(ArrayUtils.describeObject(handler.callback));
                    Logger.logException(ex);
                }
                // For a non-disposable query with two entries, the first response removes one,
                // leaving size 1, so the remaining head's request is sent now. A disposable query
                // already sent all its requests in enqueue. With nothing left, a disposable query
                // tears itself down.
                if (query.pending.size() > 0) {
                    if (!query.disposable) {
                        query.sendRequest(((PendingCallback) query.pending.get(0)).value);
                    }
                }
                else if (query.disposable) {
                    query.dispose();
                }
            }
        }
    }
    
    private final void sendRequest(final T value) {
        final ScreenEngine engine = this.engine;
        final OutgoingPacket query = this.toQuery(value);
        engine.eventBus.queueCallback(query);
    }
    
    /**
     * Returns the parameter of the oldest waiting entry, or null when none is waiting; subclasses
     * use it to check that a response belongs to that request.
     */
    public final T current() {
        synchronized (this.lock) {
            T value;
            if (this.pending.isEmpty()) {
                value = null;
            }
            else {
                value = this.pending.get(0).value;
            }
            return value;
        }
    }
    
    public final void enqueue(final T value, final Function3<? super T, ? super V, ? super Exception, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Only a live disposable query may enqueue; otherwise the exception message shows both
        // flags.
        if (this.disposable && !this.disposed) {
            if (this.engine.sessionController.isConnected()) {
                final PendingCallback pendingCallback = new PendingCallback(value, callback);
                synchronized (this.lock) {
                    this.pending.add(pendingCallback);
                    // Sent for every entry, not just the first, so several requests can be
                    // outstanding while responses are still matched in queue order.
                    this.sendRequest(value);
                }
                return;
            }
            // Without a connection the whole query is disposed and this callback fails
            // synchronously with an IOException, even when postResults is set.
            this.dispose();
            callback.invoke(value, null, new IOException());
            return;
        }
        throw new IllegalStateException(this.disposable + " " + this.disposed);
    }
    
    public final void request(final T value, final Function3<? super T, ? super V, ? super Exception, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        if (!this.disposable) {
            if (this.engine.sessionController.isConnected()) {
                final PendingCallback pendingCallback = new PendingCallback(value, callback);
                synchronized (this.lock) {
                    this.pending.add(pendingCallback);
                    // Sends only when the queue was empty before this add, which keeps at most one
                    // request in flight; later entries wait for dispatch to send them.
                    if (this.pending.size() == 1) {
                        this.sendRequest(value);
                    }
                }
            }
            else if (this.postResults) {
                // With postResults, the connection failure is reported through the activity rather
                // than on the calling thread.
                this.engine.activity.post((Function0)new QueryRequestFailAction((Function3)callback, value));
            }
            else {
                callback.invoke(value, null, new IOException());
            }
            return;
        }
        throw new IllegalStateException("Forbidden for disposables");
    }
    
    public final void dispose() {
        // Unsubscribes before the lock is taken, so no new responses reach dispatch while the
        // queue is cancelled.
        this.engine.eventBus.unsubscribe((Function1)new QueryQueueCommandHandler((BaseQuery)this));
        synchronized (this.lock) {
            // Set under the lock so a concurrent dispatch that checks again after acquiring the
            // lock sees it and drops the response.
            this.disposed = true;
            if (this.pending.size() > 0) {
                for (final PendingCallback<T, V> handler : this.pending) {
                    if (this.postResults) {
                        this.engine.activity.post((Function0)new QueryCancelAction(handler));
                    }
                    else {
                        handler.cancel();
                    }
                }
                this.pending.clear();
            }
        }
        this.engine.sessionController.removeRequest(this);
    }
    
    protected abstract OutgoingPacket toQuery(final T queryParameter);
    
    /**
     * Queries that take their packet untyped override convertResult instead.
     */
    protected V extractResult(final C incomingCommand) {
        // The default delegates to convertResult, which throws UnsupportedOperationException
        // naming the class unless a subclass overrides one of the two.
        return (V) this.convertResult(incomingCommand);
    }

    protected Object convertResult(final IncomingPacket incomingCommand) {
        throw new UnsupportedOperationException(this.getClass().getName());
    }
    
    public BaseQuery(final Class<C> clazz, final ScreenEngine engine, final boolean disposable, final boolean postResults) {
        super();
        Intrinsics.checkParameterIsNotNull((Object)clazz, "clazz");
        Intrinsics.checkParameterIsNotNull((Object)engine, "engine");
        this.engine = engine;
        this.disposable = disposable;
        this.postResults = postResults;
        this.lock = new Object();
        this.pending = (List<PendingCallback<T, V>>)new ArrayList();
        // Subscribing here means the query begins receiving packets of clazz the moment it is
        // built.
        engine.eventBus.subscribe((Class)clazz, (Function1)new QueryQueueCommandHandler((BaseQuery)this));
        engine.sessionController.addRequest(this);
    }
    
    // Mask bit 0x4 selects the default for disposable (true); postResults is always false here
    public BaseQuery(final Class clazz, final ScreenEngine engine, final boolean disposable, final int defaultsMask) {
        this(clazz, engine, (defaultsMask & 0x4) != 0 ? true : disposable, false);
    }
}
