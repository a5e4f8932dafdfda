/*
 * Moves a player view to a target state and animates the change when the action is blocking and
 * the current status allows it. The waiting, sitting-out, skipped and abstained targets have fixed
 * checks. All other targets branch on their status code and on the current status to choose a
 * rotate, a flip, an avatar transition or an immediate update. The overridden finish stores the
 * target as the view's state before the base class advances the queue.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.view.table.PlayerView;

public final class StateChangeAction extends PlayerAction {
	private final PlayerView view;
	public final PlayerState targetState;

	public StateChangeAction(PlayerView view, PlayerState targetState, boolean blocking) {
		super(view, blocking);
		this.view = view;
		this.targetState = targetState;
	}

	@Override
	public final void execute() {
		PlayerState t = this.targetState;
		if (t == PlayerState.WAITING) {
			PlayerView v = this.view;
			Runnable r = new SeatResetViewTask(v, this);
			boolean c = false;
			// Only a blocking change from status 0–3, 6, 7, 11 or 12 rotates 0→90 before the reset
			// task runs; every other case runs the task at once.
			if (blocking) {
				switch (v.state.status) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 6:
					case 7:
					case 11:
					case 12:
						c = true;
				}
			}
			if (c)
				v.rotate(0, 90, r);
			else {
				r.run();
			}
		} else if (t == PlayerState.SITTING_OUT) {
			PlayerView v = this.view;
			int status1 = v.state.status;
			boolean c = false;
			// Status 6 is excluded first, so a blocking flip happens only from status 0–3, 11 or
			// 12.
			if (blocking && status1 != 6) {
				switch (status1) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 11:
					case 12:
						c = true;
				}
			}
			if (c) {
				v.flipAction(this, () -> v.showFreeSeat());
			} else {
				v.showFreeSeat();
				// Without a flip, a blocking change from status 5 shows the free seat and rotates
				// 270→360, then finishes through the reset task. Every other case finishes
				// immediately.
				if (blocking && status1 == 5)
					v.rotate(270, 360, SeatResetTask.create(this));
				else {
					this.finish();
				}
			}
		} else if (t != PlayerState.SKIPPED && t != PlayerState.ABSTAINED) {
			// Any target other than the four named states switches on its own status code.
			this.view.prepareView();
			switch (this.targetState.status) {
				case 0: {
					PlayerView v = this.view;
					// When not blocking, the in-game view and state are applied and the action
					// finishes without animation.
					if (!this.blocking) {
						v.showInGame();
						v.updateFromState(this.targetState);
						this.finish();
					} else {
						switch (v.state.status) {
							case 5:
								v.showInGame();
								v.updateFromState(this.targetState);
								// Any avatar transition still in progress is reset quietly before
								// the 270→360 rotation, whose task then finishes the action.
								if (v.avatarView.transitionState != 0)
									v.avatarView.changeState(SilentRunnable.NO_OP, false);
								v.rotate(270, 360, SeatRefreshTask.create(this));
								break;
							case 6:
							case 11:
							case 12:
								v.flipAction(this, new ViewSeatTask(v, this));
								break;
							case 7:
								v.showInGame();
								v.updateFromState(this.targetState);
								v.avatarView.changeState(SeatFadeTask.create(this), true);
								break;
							default:
								v.showInGame();
								v.updateFromState(this.targetState);
								if (v.avatarView.transitionState != 0)
									v.avatarView.changeState(QuietRunnable.NO_OP, false);
								this.finish();
						}
					}
					break;
				}
				case 1: {
					PlayerView v = this.view;
					com.fenbeza.view.CardView cv = v.cards.getCard(0);
					// The turn-start hook fires whenever the first card is known, whether or not
					// the action is blocking.
					if (Cards.isKnown(cv.card))
						v.onTurnStarted();
					// c is true when the action is not blocking. In that case the state is applied
					// before showSitOut, which is the reverse of the blocking default's order.
					boolean c = !this.blocking;
					if (!c) {
						switch (v.state.status) {
							case 5:
								v.showSitOut();
								v.updateFromState(this.targetState);
								v.rotate(270, 360, SeatSyncTask.create(this));
								break;
							case 6:
							case 11:
							case 12:
								v.flipAction(this, new ViewLayoutTask(v, this));
								break;
							default:
								v.showSitOut();
								v.updateFromState(this.targetState);
								this.finish();
						}
					} else {
						v.updateFromState(this.targetState);
						v.showSitOut();
						this.finish();
					}
					break;
				}
				case 4:
				case 2: {
					PlayerView v = this.view;
					if (!this.blocking) {
						v.showWaiting();
						v.updateFromState(this.targetState);
						TablePlayer tp = v.table.game;
						// Only the own seat keeps its cards, dimmed, and only when actionBytes[0]
						// is not 54; tableKey.temporary also hides the content.
						if (this.targetState.isSelf && tp != null && tp.actionBytes[0] != 54) {
							v.cards.updateCards(tp.actionBytes);
							v.cards.dimCards();
							if (tp.tableKey.temporary)
								v.setContentVisibility(View.INVISIBLE);
						} else {
							v.cards.resetCards();
						}
						this.finish();
					} else {
						int status2 = v.state.status;
						// From status 5, a 270→360 rotation finishes through SeatStopTask. From
						// status 7, the avatar change callback finishes the action. Statuses 6, 11
						// and 12 flip into ViewStatusTask.
						switch (status2) {
							case 5:
								v.showWaiting();
								v.updateFromState(this.targetState);
								v.rotate(270, 360, SeatStopTask.create(this));
								break;
							case 6:
							case 11:
							case 12:
								v.flipAction(this, new ViewStatusTask(v, this));
								break;
							case 7:
								v.showWaiting();
								v.updateFromState(this.targetState);
								v.avatarView.changeState(SeatStartTask.create(this), false);
								break;
							default:
								v.showWaiting();
								v.updateFromState(this.targetState);
								this.finish();
						}
					}
					break;
				}
				case 3: {
					PlayerView v = this.view;
					v.showInGame();
					// Status 3 sets the stack label to zero with mode 3, the same mode
					// DeductStackAction uses when a stack reaches zero, and then finishes without
					// animation.
					v.moneyHolder.applyAction(0, 3);
					v.updateFromState(this.targetState);
					this.finish();
					break;
				}
				case 7: {
					PlayerView v = this.view;
					// The cast to PlayerSession means this case needs the table's game to be a
					// PlayerSession.
					RebuyInfo result = ((PlayerSession) v.table.game).mapState;
					// This branch never calls finish itself; the action is handed to runAvatarAnimation or
					// the task.
					if (!this.blocking) {
						v.showInGame();
						v.updateFromState(this.targetState);
						v.status.setVisibility(View.GONE);
						v.runAvatarAnimation(this, result, true);
						break;
					}
					// When blocking, status 5 rotates into ViewFullRefreshTask, statuses 6, 11 and
					// 12 flip into ViewRefreshTask, and every other status animates the avatar
					// directly.
					switch (v.state.status) {
						case 5:
							v.showInGame();
							v.updateFromState(this.targetState);
							v.status.setVisibility(View.GONE);
							v.rotate(270, 360, new ViewFullRefreshTask(v, this, result));
							break;
						case 6:
						case 11:
						case 12:
							v.flipAction(this, new ViewRefreshTask(v, this, result));
							break;
						default:
							v.showInGame();
							v.updateFromState(this.targetState);
							v.status.setVisibility(View.GONE);
							v.runAvatarAnimation(this, result, true);
					}
					break;
				}
				case 8: {
					PlayerView v = this.view;
					// A view already at status 8 has nothing to animate, so the action finishes
					// straight away.
					if (v.state.status != 8) {
						// The root starts fully opaque and rotated to -90. It then turns -90→0
						// with the avatar as the only visible part.
						AlphaUtils.setAlpha(v.root, 1);
						AlphaUtils.setRotation(v.root, -90);
						v.root.setVisibility(View.VISIBLE);
						v.setAlpha(1);
						PlayerState state = this.targetState;
						v.avatarView.setAvatarState(state.getTimeout(), state.note.color, false);
						ViewUtils2.setVisibility(View.INVISIBLE, v.name, v.bg, v.bountyView, v.status, v.actionView);
						v.moneyHolder.applyAction(0, 8);
						v.avatarView.setVisibility(View.VISIBLE);
						v.rotate(-90, 0, SeatRedrawTask.create(this));
					} else {
						this.finish();
					}
					break;
				}
				default:
					// Status codes other than 0–4, 7 and 8 throw.
					throw new IllegalStateException(" unknown state: " + this.targetState.status);
			}
		} else {
			// For a skipped or abstained target, a blocking change from status 5 rotates 270→360,
			// and from status 6 it flips and returns early. From 11, 12 or any other status it
			// shows the taken seat and finishes at once.
			PlayerView v = this.view;
			int st = v.state.status;
			boolean c = false;
			if (blocking && st != 11 && st != 12) {
				switch (st) {
					case 5:
						c = true;
						break;
					case 6:
						v.flipAction(this, () -> v.showTakenSeat());
						return;
				}
			}
			if (c) {
				v.showTakenSeat();
				v.rotate(270, 360, SeatClearTask.create(this));
			} else {
				v.showTakenSeat();
				this.finish();
			}
		}
	}

	@Override
	public final String toString() {
		return super.toString();
	}

	@Override
	public final void finish() {
		// The target becomes the view's state before the base finish starts the next action, so
		// the next action sees the new status.
		this.view.state = this.targetState;
		super.finish();
	}
}
