package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpinTourRegisterHandler {
    public final LongValueQuery requests;
    public long scheduleId;
    public Function1<? super TimedMessage, Unit> consumer;
    public boolean disposed;

    public SpinTourRegisterHandler(ScreenEngine engine) {
        Intrinsics.checkParameterIsNotNull(engine, "engine");
        // -1 means no request has been issued yet.
        scheduleId = -1L;
        this.requests = new LongValueQuery(engine);
    }

    public final void onRegisterResult(Long requestId, TimedMessage it, Exception exception) {
        SpinTourRegisterHandler holder = this;
        // A missing id or an id from another request throws, so stale replies never reach the
        // consumer.
        if (requestId == null || holder.scheduleId != requestId.longValue()) {
            throw new IllegalStateException();
        }
        // On error a TimedMessage with -3 and an empty string stands in, so the consumer always
        // gets a message.
        it = exception != null ? new TimedMessage(requestId, -3L, "") : it;
        if (it == null) {
            Intrinsics.throwNpe();
        }
        Function1<? super TimedMessage, Unit> consumer = holder.consumer;
        if (consumer == null) {
            // resultConsumer must be assigned before any completion arrives.
            Intrinsics.throwUninitializedPropertyAccessException("consumer");
        }
        consumer.invoke(it);
        // disposed is set only after the consumer returns. If the consumer throws, it stays false.
        holder.disposed = true;
    }
}
