/*
 * Queues messages for display. Until a fragment is set, enqueue keeps messages in the list; after
 * that, each message is posted to the activity inside a push command. The show helpers build
 * messages from text or string resources. The constructor also subscribes to seat-state packets on
 * the engine's event bus.
 */
package com.fenbeza.ui;

import com.fenbeza.controller.AsyncCommandHandler;
import com.fenbeza.controller.ui.AppMessengerPushMessage;
import com.fenbeza.fragments.AppMessageFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppMessenger {
	public AppMessenger(ScreenEngine engine) {
		super();
		Intrinsics.checkNotNullParameter(engine, "engine");
		this.engine = engine;
		this.messages = new ArrayList<>();
		MessengerHolder holder = new MessengerHolder(this);
		// The handler wraps a holder around this messenger and reaches the engine through
		// holder.messenger.
		holder.messenger.engine.eventBus.subscribe(SeatStatePacket.class, (Function1) new AsyncCommandHandler((MessengerHolder) holder));
	}

	public static final Companion Companion = new Companion((byte) 0);
	private static final String MESSENGER_TAG = "sample-app.messenger";
	public final ScreenEngine engine;
	public final ArrayList<AppMessage> messages;
	public AppMessageFragment fragment;

	public static final AppMessageFragment getFragment(AppMessenger messenger) {
		return messenger.fragment;
	}

	public static final ArrayList getMessages(AppMessenger messenger) {
		return messenger.messages;
	}

	public final void enqueue(AppMessage message) {
		Intrinsics.checkNotNullParameter(message, "message");
		AppMessageFragment fragment = this.fragment;
		// With no fragment there is nothing to show messages on yet, so they wait in the list.
		if (fragment == null)
			messages.add(message);
		else {
			engine.activity.post((Function0) new AppMessengerPushMessage(this, message));
		}
	}

	public final void showText(CharSequence text) {
		Intrinsics.checkNotNullParameter(text, "text");
		// Flags 6 sets bit 2, so the 0 passed here is replaced by a duration of -1.
		this.enqueue(new AppMessage(text, 0L, 6));
	}

	public final void showTextFor(CharSequence text, long duration) {
		Intrinsics.checkNotNullParameter(text, "text");
		// Flags 4 leaves bit 2 clear, so the caller's duration is kept.
		this.enqueue(new AppMessage(text, duration, 4));
	}

	public static void showResource(AppMessenger messenger, int resId) {
		// Passes a duration of -1, the same value that flags 6 produces.
		messenger.showResource(resId, -1L);
	}

	public final void showResource(int resId, long duration) {
		CharSequence text = this.engine.environment.getResources().getText(resId);
		Intrinsics.checkNotNullExpressionValue(text, "engine.environment.resources.getText(textResId)");
		this.enqueue(new AppMessage(text, duration, 4));
	}
}
