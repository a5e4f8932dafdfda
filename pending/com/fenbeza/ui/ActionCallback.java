/*
 * Clears the owner's pending state, then expands or collapses the owner as shouldExpand decides.
 */
package com.fenbeza.ui;

final class ActionCallback implements Action2 {
	final SidebarHolder owner;
	
	ActionCallback(SidebarHolder owner) {this.owner = owner;}
	
	@Override public final void run() {
		owner.state.pending = null;
		if (owner.shouldExpand()) owner.expand();
		else owner.collapse();
	}
}
