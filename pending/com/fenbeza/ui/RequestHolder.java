package com.fenbeza.ui;

public final class RequestHolder {
    public final LongValueQuery engine;
    public long requestId;
    public Function1<? super TimedMessage, Unit> resultConsumer;
    public boolean done;

    public RequestHolder(ScreenEngine engine) {
        Intrinsics.checkParameterIsNotNull(engine, "engine");
        // -1 means no request has been issued yet.
        requestId = -1L;
        this.engine = new LongValueQuery(engine);
    }

    public static final void complete(RequestHolder holder, Long requestId, TimedMessage it, Exception exception) {
        // A missing id or an id from another request throws, so stale replies never reach the
        // consumer.
        if (requestId == null || holder.requestId != requestId.longValue()) {
            throw new IllegalStateException();
        }
        // On error a TimedMessage with -3 and an empty string stands in, so the consumer always
        // gets a message.
        it = exception != null ? new TimedMessage(requestId, -3L, "") : it;
        if (it == null) {
            Intrinsics.throwNpe();
        }
        Function1<? super TimedMessage, Unit> consumer = holder.resultConsumer;
        if (consumer == null) {
            // resultConsumer must be assigned before any completion arrives.
            Intrinsics.throwUninitializedPropertyAccessException("resultConsumer");
        }
        consumer.invoke(it);
        // done is set only after the consumer returns. If the consumer throws, done stays false.
        holder.done = true;
    }
}
