/*
 * When run, queues a location command for the table's key on the host's event bus.
 */
package com.fenbeza.ui;

final class DelayedNotifyTask implements Runnable {
	DelayedNotifyTask(TablePlayer table) {
		super();
		this.table = table;
	}

	private final TablePlayer table;

	@Override
	public final void run() {
		final TablePlayer table = this.table;
		table.getGameHost().eventBus.queueCommand(new LocationPacket115(table.tableKey));
	}
}
