/*
 * Drives a card-table screen: seats, bet chips, the dealer button, the turn sector, five community
 * cards, and the showdown and waiting texts, all filled from a TablePlayer game. onFinishInflate
 * binds child views and builds the card and dealer animators. applyTableSize sizes children from
 * TableMetrics. loadGame inflates the seat layout once from the stub and reads tableSize, so the
 * size should be applied first. attachGame and detachGame register and remove the listeners.
 * scheduleUpdate queues a task on every seat and on the bets, sets busy, and runs updateTable once
 * all have run; updateTable copies game state into the views and clears busy.
 */
package com.fenbeza.view.table;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbeza.ui.AlphaUtils;
import com.fenbeza.ui.ActiveSeatPredicate;
import com.fenbeza.ui.BatchCompletion;
import com.fenbeza.ui.CardTaskQueue;
import com.fenbeza.ui.CardsAnimator;
import com.fenbeza.ui.ChipClearTransition;
import com.fenbeza.ui.DeferredAction;
import com.fenbeza.ui.FadingTextView;
import com.fenbeza.ui.HandResult;
import com.fenbeza.ui.MaskedBitmapDrawable;
import com.fenbeza.ui.OverlayActionHandler;
import com.fenbeza.ui.PingPacket;
import com.fenbeza.ui.PlayerAction;
import com.fenbeza.ui.PlayerChatMessageHandler;
import com.fenbeza.ui.PlayerSession;
import com.fenbeza.ui.PlayerState;
import com.fenbeza.ui.PlayerVisibilityTask;
import com.fenbeza.ui.PotChipsHolder;
import com.fenbeza.ui.PotPositions;
import com.fenbeza.ui.RunnableAction;
import com.fenbeza.ui.RunnableTransition;
import com.fenbeza.ui.SeatLayouts;
import com.fenbeza.ui.TableEventListener2;
import com.fenbeza.ui.TableLayoutTask2;
import com.fenbeza.ui.TableMetrics;
import com.fenbeza.ui.TableMetricsFactory;
import com.fenbeza.ui.TableOverlayListener;
import com.fenbeza.ui.TablePlayer;
import com.fenbeza.ui.TablePlayerListener;
import com.fenbeza.ui.TableRedrawFunction;
import com.fenbeza.ui.ViewAnimator2;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.ui.ViewUtils3;
import com.fenbeza.ui.ViewSlotAnimator;
import com.fenbeza.ui.DealerLayout;
import com.fenbeza.ui.ActionsOverlayListener;
import com.fenbeza.ui.AvatarViewMetricsProvider;
import com.fenbeza.model.ScreenInfo;
import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;
import com.fenbeza.view.ActionsOverlayLayout;
import com.fenbeza.view.EmptySeatAction;
import com.fenbeza.view.CardView;
import com.fenbeza.view.ChipsView;
import com.fenbeza.view.table.metrics.TableSize;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.stream.Collectors;
import android.support.v4.view.ViewCompat;
import com.fenbeza.ui.OptionalChain;

public class TableView extends RelativeLayout {
	/**
	 * Null until loadGame or attachGame; only scheduleUpdate and updatePlayer check for null, and
	 * the other methods dereference it directly.
	 */
	public TablePlayer game;

	/** View for each player. */
	public PlayerView[] players;

	/** View for all player bets. */
	public PotChipsHolder bets;

	/** View for table sectors. */
	@BindView(R.id.table_sectors) public SectorsView sectors;

	/** Shows dealer button. */
	public ViewSlotAnimator dealer;

	/**
	 * Wrapped by the dealer animator in onFinishInflate.
	 */
	@BindView(R.id.table_dealer) View dealerView;

	/**
	 * Inflated by the first loadGame, then set to null so later loads reuse the seats built then.
	 */
	@BindView(R.id.table_players_stub) ViewStub playersStub;

	@BindView(R.id.table_waiting_text) TextView tableWaitingView;

	/**
	 * Wraps the table_showdown view; it is built in onFinishInflate.
	 */
	private FadingTextView showdownText;

	@BindView(R.id.table_actions_overlay) public ActionsOverlayLayout actionsOverlayLayout;

	/**
	 * The same three listener instances are added in attachGame and removed in detachGame, so
	 * removal finds what was added.
	 */
	private PlayerChatMessageHandler gameListener = new PlayerChatMessageHandler(this);
	/**
	 * Flushed by detachGame and clearPendingActions; its flag is chosen in the constructor.
	 */
	private final CardTaskQueue tableAnimator;
	private final Function1<PingPacket, Unit> eventListener = new TableRedrawFunction(this);
	private final TablePlayerListener tableListener = new TableEventListener2(this);

	/**
	 * Static, so every constructor reloads both texts and all instances share them.
	 */
	private static CharSequence waitingNextTableText;
	private static CharSequence waitingForPlayersText;

	private boolean overlayEnabled;

	/**
	 * Built in onFinishInflate over the five community card views.
	 */
	private CardsAnimator communityCards;

	public TableSize tableSize;

	public ActionsOverlayListener listener;

	/**
	 * Set by detachGame, so the next attachGame redraws even when the same game is attached again.
	 */
	boolean pendingSwitch;
	/**
	 * True from createAnimationChain until updateTable finishes.
	 */
	boolean busy;

	/**
	 * Linear scan that returns the first seat whose name matches, ignoring case. Needs players
	 * built by loadGame and a non-null name.
	 */
	public static PlayerView findPlayer(TableView table, String name) {
		for (PlayerView player : table.players) {
			if (name.equalsIgnoreCase(player.state.playerName)) {
				return player;
			}
		}
		return null;
	}

	/** The seat of the player with this name, ignoring case, or null; see findPlayer. */
	public final PlayerView findPlayerByName(String name) {
		return findPlayer(this, name);
	}

	/**
	 * Passes true as instant to updatePlayer.
	 */
	public static void updatePlayerAnimated(TableView table, PlayerView player) {
		table.updatePlayer(player, true);
	}

	public static void requestUpdate(TableView table, boolean instant) {
		table.scheduleUpdate(instant);
	}

	public static boolean isBusy(TableView table) {
		return table.busy;
	}

	/**
	 * Sets busy; updateTable clears it once the chain has run.
	 */
	public static DeferredAction startAnimationChain(TableView table) {
		return table.createAnimationChain();
	}

	/** Clears board cards, dealer, sectors, bets, pending actions and the showdown text. */
	public static void resetTable(TableView table) {
		// Dealer -1 and sector -1 clear the button and highlight. Chip clearing is queued on bets
		// through enqueue, as updateTable does for sitting sessions, not done at once.
		table.updateWaitingText();
		table.communityCards.reset();
		table.dealer.moveTo(-1);
		table.sectors.setSector(-1);
		final PotChipsHolder bets = table.bets;
		bets.enqueue(new ChipClearTransition(bets));
		table.clearPendingActions();
		table.showdownText.fadeOut();
	}

	public static PotChipsHolder betsOf(TableView table) {
		return table.bets;
	}

	public static CardTaskQueue animatorOf(TableView table) {
		return table.tableAnimator;
	}

	public static PlayerView[] playersOf(TableView table) {
		return table.players;
	}

	public static FadingTextView showdownOf(TableView table) {
		return table.showdownText;
	}

	public static CardsAnimator communityCardsOf(TableView table) {
		return table.communityCards;
	}

	public static void flushPendingActions(TableView table) {
		table.clearPendingActions();
	}

	/** Draws the table again, as after a zoom change; its state stays as it is. */
	public final void redraw() {
		invalidate();
	}

	// The same parts and steps under the names that the table's listeners use.
	public static PotChipsHolder getBets(TableView table) {
		return table.bets;
	}

	public static CardTaskQueue getTableAnimator(TableView table) {
		return table.getTableAnimator();
	}

	public static PlayerView[] getPlayers(TableView table) {
		return table.players;
	}

	public static FadingTextView getShowdownText(TableView table) {
		return table.showdownText;
	}

	public static CardsAnimator getCommunityCards(TableView table) {
		return table.communityCards;
	}

	public static DeferredAction getAnimationChain(TableView table) {
		return table.createAnimationChain();
	}

	public static void refreshPlayer(TableView table, PlayerView player) {
		table.updatePlayer(player, true);
	}

	public static void reset(TableView table) {
		resetTable(table);
	}

	/**
	 * Runs updateTable at once, with no animation chain, so busy is not set before it runs. It is
	 * still cleared at the end.
	 */
	public static void refreshTable(TableView table, boolean instant) {
		table.updateTable(instant);
	}

	public static void clearPendingActions(TableView table) {
		table.clearPendingActions();
	}

	public final CardTaskQueue getCardQueue() {
		return getTableAnimator();
	}

	/** The game this view shows. */
	public final TablePlayer getTable() {
		return game;
	}

	public static void refreshTable(TableView table) {
		table.updateTable(false);
	}

	/**
	 * Edit mode (layout preview) skips the cast, so at run time the context must be a MoPoMIDlet.
	 * The queue's flag is the temporary flag of the current screen's first cell when that cell is
	 * valid, else false.
	 */
	public TableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			ScreenInfo screen = ((MoPoMIDlet)context).screenSwitcher.getCurrentScreen();
			if (screen.cells[0].isValid()) {
				tableAnimator = new CardTaskQueue(this, screen.cells[0].temporary);
			} else {
				tableAnimator = new CardTaskQueue(this, false);
			}
		} else {
			tableAnimator = new CardTaskQueue(this, false);
		}

		Resources resources = getResources();
		waitingNextTableText = resources.getText(R.string.table_waiting_for_next_table);
		waitingForPlayersText = resources.getText(R.string.table_waiting_for_players);
	}

	public final void setListener(ActionsOverlayListener listener) {
		this.listener = listener;
	}

	public final CardTaskQueue getTableAnimator() {
		return tableAnimator;
	}

	public final void attachGame(TablePlayer game) {
		// Compared before game is overwritten: a redraw happens on a new game or after a detach.
		boolean updateTable = pendingSwitch || game != this.game;

		this.game = game;
		pendingSwitch = false;

		if (updateTable) {
			scheduleUpdate(true);
		}

		this.game.addListener(tableListener);
		this.game.pendingActions.attach(gameListener);
		this.game.getGameHost().events.subscribe(PingPacket.class, eventListener);
		updateWaitingText();
	}

	/**
	 * Call only after a game is attached; game is dereferenced. The game reference is kept so the
	 * next attachGame can compare against it.
	 */
	public final void detachGame() {
		tableAnimator.flush();
		listener = null;
		game.removeListener(tableListener);
		game.pendingActions.detach(gameListener);
		game.getGameHost().events.unsubscribe(eventListener);
		pendingSwitch = true;
	}

	/**
	 * Stage 0 and playing: a sitting session hides the text; otherwise the text is picked by
	 * tableKey.hasPrimary(). Not playing: the text is hidden only for a session without a
	 * failureReason, and in every other case it is left as it was.
	 */
	public final void updateWaitingText() {
		if (game.stage != 0) {
			hideWaitingText();
		} else if (game.isPlaying()) {
			if (game instanceof PlayerSession && ((PlayerSession)game).sessionInfo.sitting) {
				hideWaitingText();
			} else {
				showWaitingText(game.tableKey.hasPrimary() ? waitingNextTableText : waitingForPlayersText);
			}
		} else if (game instanceof PlayerSession && ((PlayerSession)game).failureReason == null) {
			hideWaitingText();
		}
	}

	public final void showWaitingText(CharSequence text) {
		tableWaitingView.setText(text);
		tableWaitingView.setVisibility(VISIBLE);
	}

	public final void hideWaitingText() {
		tableWaitingView.setText("");
		tableWaitingView.setVisibility(GONE);
	}

	/**
	 * Writes into getLayoutParams(), so the view must already have layout params from its parent.
	 * Every child size below comes from the metrics for this one size.
	 */
	public final void applyTableSize(TableSize tableSize) {
		this.tableSize = tableSize;
		final TableMetrics metrics = TableMetricsFactory.forSize(tableSize);
		getLayoutParams().width = metrics.dimensions.width;
		getLayoutParams().height = metrics.dimensions.height;

		final SectorsView sectors = this.sectors;
		final PotPositions highlights = metrics.highlights;
		ViewUtils.marginParams(sectors).topMargin = highlights.rows;
		sectors.drawable = new MaskedBitmapDrawable(sectors.getResources(), highlights);
		ViewCompat.setBackground(sectors, sectors.drawable);

		//noinspection ResourceType
		tableWaitingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.breakText.textSize);

		//noinspection ResourceType
		TextView tourBreakText = (TextView)findViewById(R.id.tour_break_label);
		tourBreakText.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.breakText.textSize);

		//noinspection ResourceType
		tourBreakText = (TextView)findViewById(R.id.tour_break_timer);
		tourBreakText.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.breakText.textSize);

		final LinearLayout communityCards = (LinearLayout)findViewById(R.id.table_community_cards);
		// Each board card gets the size index as its card id, replacing the -1 set in
		// onFinishInflate.
		ViewUtils.marginParams(communityCards).topMargin = metrics.communityCards.marginTop;
		for (int i = 0; i < communityCards.getChildCount(); ++i) {
			((CardView)communityCards.getChildAt(i)).setCardId(tableSize.index);
		}

		ViewUtils.marginParams(findViewById(R.id.table_center_anchor)).topMargin = metrics.anchor.marginTop;

		//noinspection ResourceType
		TextView tourName = (TextView)findViewById(R.id.tour_name);
		tourName.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.pot.textSize);
		tourName.getLayoutParams().width = metrics.pot.width;
		ViewUtils.marginParams(tourName).bottomMargin = metrics.pot.marginBottom;

		//noinspection ResourceType
		TextView potText = (TextView)findViewById(R.id.table_pot_text);
		ViewUtils.marginParams(potText).leftMargin = metrics.chipStack.marginLeft;
		ViewUtils.marginParams(potText).topMargin = metrics.chipStack.marginTop;
		potText.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.chipStack.textSize);

		ChipsView potChips = (ChipsView)findViewById(R.id.table_pot_chips);
		ViewUtils.marginParams(potChips).leftMargin = metrics.chips.marginLeft;
		potChips.applyStyle(metrics.chips);

		//noinspection ResourceType
		TextView potValue = (TextView)findViewById(R.id.table_pot_value);
		ViewUtils.marginParams(potValue).leftMargin = metrics.betLabel.marginLeft;
		ViewUtils.marginParams(potValue).topMargin = metrics.betLabel.marginTop;
		potValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.betLabel.textSize);

		TextView showdown = (TextView)findViewById(R.id.table_showdown);
		ViewUtils.marginParams(showdown).bottomMargin = metrics.padding.marginBottom;
		showdown.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.padding.textSize);
		showdown.setPadding(metrics.padding.padding, 0, metrics.padding.padding, 0);

		// Replacing cells makes later moveTo calls use this size's positions.
		final ViewSlotAnimator dealer = this.dealer;
		final DealerLayout layout = metrics.dealer;
		((AppCompatImageView)dealer.view).setImageResource(layout.dealerImage);
		dealer.cells = layout.positions;
	}

	public final TablePlayer getGame() {
		return game;
	}

	public final void loadGame(TablePlayer game) {
		// Only the first load forces an instant update; later loads animate.
		boolean updateTable = this.game == null;
		this.game = game;

		// The synthetic flag of the table key selects the large-bets variant of the seat layout.
		final boolean largeBets = game.tableKey.synthetic;
		// Seat count and views come from the first game's maxSeats; later calls skip this branch.
		if (playersStub != null) {
			int layout = SeatLayouts.getLayoutRes(this.game.maxSeats, largeBets);
			playersStub.setLayoutResource(layout);
			ViewGroup parent = (ViewGroup)playersStub.inflate();

			int[] ids = SeatLayouts.getRootIds(this.game.maxSeats);
			this.players = new PlayerView[this.game.maxSeats];
			for (int i = 0; i < players.length; ++i) {
				this.players[i] = new PlayerView(this,
						parent.findViewById(ids[i]),
						i,
						AvatarViewMetricsProvider.forSize(tableSize));
			}

			bets = new PotChipsHolder(this, this.game.maxSeats);
			// Maps bet chip i to the metrics seat-position index whose margins it takes.
			final int[] betViews = SeatLayouts.getSeatIndices(this.game.maxSeats);
			final TableMetrics metrics = TableMetricsFactory.forSize(tableSize);
			for (int i = 0; i < bets.chips.length; ++i) {
				bets.chips[i].applyStyle(metrics.chips);
				ViewUtils.marginParams(bets.chips[i]).leftMargin = metrics.seatPositions[betViews[i]].marginLeft;
				ViewUtils.marginParams(bets.chips[i]).topMargin = metrics.seatPositions[betViews[i]].marginTop;
			}
			playersStub = null;
		}

		// Runs on every load: chips take the new game's settings and restart at zero.
		for (ChipsView chips : bets.chips) {
			chips.setGameSettings(this.game.gameSettings);
			chips.setAmount(0L);
		}
		bets.potView.chips.setGameSettings(this.game.gameSettings);

		scheduleUpdate(updateTable);
	}

	public final void scheduleUpdate(final boolean instant) {
		if (game != null) {
			// Nothing happens without a game; the table is redrawn only after every seat and the
			// bets have run their queued task.
			createAnimationChain().whenReady(() -> updateTable(instant));
		}
	}

	public final void updateTable(final boolean instant) {
		updateWaitingText();

		// A seat that is missing or SKIPPED goes to PlayerVisibilityTask; any other seat gets a
		// copy of its state. setState receives the negation of instant, so instant=true passes
		// false.
		for (int i = 0; i < game.maxSeats; ++i) {
			final PlayerView player = this.players[i];
			game.getSeatOpt(i).filter(seat -> seat != PlayerState.SKIPPED)
					.ifPresentOrElse(state -> player.setState(PlayerState.copyIfNotConstant(state), !instant),
					new PlayerVisibilityTask(this, player, instant));
		}

		// Uses the game's minBet as the dealer slot, as stored.
		dealer.moveTo(this.game.minBet);
		bets.potView.setPot(game.getPot());
		// seatBets is indexed like bets.chips; each stack is cleared before its amount is set.
		for (int i = 0; i < bets.chips.length; ++i) {
			bets.chips[i].clear();
			bets.chips[i].setAmount(game.seatBets[i]);
		}
		sectors.setSector(this.game.turnSeat);
		// actionBytes must hold at most five entries, the size of cards.
		final byte[] boardCards = this.game.actionBytes;
		for (int i = 0; i < boardCards.length; ++i) {
			communityCards.cards[i].setCard(boardCards[i]);
		}
		// A sitting session only queues the chip clear and leaves the showdown text as it is.
		// Stage 5 shows results.
		if (game instanceof PlayerSession && ((PlayerSession)game).sessionInfo.sitting) {
			bets.enqueue(new ChipClearTransition(bets));
		} else if (this.game.stage != 5) {
			showdownText.fadeOut();
		} else {
			final HandResult timer = game.timer;
			if (timer.summary != null && timer.summary.length() > 0) {
				showdownText.fadeIn(timer.summary);
			} else {
				showdownText.fadeOut();
			}
			byte[] pots = timer.highlightedCards;
			if (pots != null) {
				communityCards.updateCards(pots);
				for (PlayerView player : players) {
					player.updateCards(pots);
				}
			}

			// Only seats with a positive prize are passed on. For example, prizes of 150 at
			// display seat 2 and 0 at seat 5 give updateBets([2], [150]).
			List<Integer> displaySeats = new ArrayList<>();
			List<Long> pot = new ArrayList<>();
			for (PlayerView p : players) {
				long prize = timer.getAmountForSeat((byte)p.displaySeat);
				if (prize > 0) {
					displaySeats.add(p.displaySeat);
					pot.add(prize);
				}
			}
			bets.updateBets(displaySeats, pot);
		}

		this.busy = false;
	}

	/**
	 * No game: WAITING with false. A playing, temporary or primary-keyed game: WAITING. Otherwise
	 * SITTING_OUT.
	 */
	public final void updatePlayer(PlayerView playerView, boolean instant) {
		if (game == null) {
			playerView.setState(PlayerState.WAITING, false);
		} else if (game.isPlaying() || game.tableKey.temporary || game.tableKey.hasPrimary()) {
			playerView.setState(PlayerState.WAITING, instant);
		} else {
			playerView.setState(PlayerState.SITTING_OUT, instant);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Binding comes first; the fields used below are null until it runs.
		ButterKnife.bind(this);

		final ViewGroup communityCardsView = ButterKnife.findById(this, R.id.table_community_cards);
		final TextView showdownTextView = ButterKnife.findById(this, R.id.table_showdown);

		showdownText = new FadingTextView(showdownTextView);

		// Exactly five children of table_community_cards are taken as cards and reset to id -1.
		final CardView[] communityCardViews = new CardView[5];
		for (int i = 0; i < communityCardViews.length; ++i) {
			communityCardViews[i] = (CardView)communityCardsView.getChildAt(i);
			communityCardViews[i].setCardId(-1);
		}
		communityCards = new CardsAnimator(this, communityCardViews);
		dealer = new ViewSlotAnimator(dealerView);

		actionsOverlayLayout.setListener(new OverlayActionHandler(this));
		actionsOverlayLayout.setDismissCallback(new TableOverlayListener(this));
	}

	/**
	 * Only while playing, each WAITING seat gets a copy of its free-seat image laid over the
	 * overlay at that image's bounds. The copy is tagged with the seat for EmptySeatAction and
	 * grows from scale zero.
	 */
	final void showFreeSeats() {
		if (game.isPlaying()) {
			for (PlayerView playerView : players) {
				if (playerView.state == PlayerState.WAITING) {
					final ActionsOverlayLayout overlay = this.actionsOverlayLayout;
					ImageView freeSeat = playerView.freeSeat;
					Rect rect = ActionsOverlayLayout.getBoundsInParent(freeSeat);
					// The first seat's drawable is mutated once and shared by every copy.
					if (overlay.getOverlayBackground() == null) {
						overlay.setOverlayBackground(playerView.freeSeat.getDrawable().mutate());
					}
					// Overlay copy of the free seat image, scaled in from zero
					com.fenbeza.view.ImageView seatView = new com.fenbeza.view.ImageView(overlay.getContext());
					seatView.setImageDrawable(overlay.getOverlayBackground());
					seatView.setTag(playerView.seat);
					AlphaUtils.applyTo(seatView);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT,
							Gravity.TOP | Gravity.LEFT);
					params.setMargins(rect.left, rect.top, 0, 0);
					seatView.setLayoutParams(params);
					ViewUtils.setOnClick(seatView,
							new EmptySeatAction(overlay, playerView, rect));
					ViewUtils3.setScaleX(seatView, 0.0F);
					ViewUtils3.setScaleY(seatView, 0.0F);
					overlay.getFadingViews().add(seatView);
					overlay.addView(seatView);
					ViewAnimator2.animate(seatView).scaleX(1.0F).scaleY(1.0F);
				}
			}
		}
	}

	/**
	 * Count is one task per seat plus one for bets; 6 seats gives 7. This assumes players.length
	 * equals maxSeats. Setting ready only after every task is added, then calling finishIfReady,
	 * lets the batch finish even if the tasks have already run.
	 */
	private DeferredAction createAnimationChain() {
		busy = true;
		DeferredAction chain = new DeferredAction();
		final BatchCompletion batch = new BatchCompletion(game.maxSeats + 1, new TableLayoutTask2(this, chain));

		for (PlayerView player : players) {
			RunnableAction type = new RunnableAction(player, batch);
			player.enqueue(type);
			batch.addTask(type);
		}
		RunnableTransition transition = new RunnableTransition(bets, batch);
		bets.enqueue(transition);
		batch.addTask(transition);
		batch.ready = true;
		batch.finishIfReady();
		return chain;
	}

	/**
	 * Flushes the queue, then starts each seat's turn. Seats with pending actions drop their idle
	 * wait actions and finish those that pass ActiveSeatPredicate.
	 */
	private void clearPendingActions() {
		tableAnimator.flush();

		for (int i = 0; i < game.maxSeats; ++i) {
			players[i].onTurnStarted();
			PlayerView player = players[i];
			if (player.pending.size() <= 0) {
				continue;
			}

			// Collected into a separate list first, so removals below change pending without
			// iterating it.
			List<PlayerAction> waitingActions = OptionalChain.of(player.pending)
					.filter((Predicate<PlayerAction>) PlayerView::isWaitAction)
					.collect(Collectors.toList());

			OptionalChain.of(waitingActions).filter((Predicate<PlayerAction>) PlayerView::isIdle)
					.forEach(action -> player.pending.remove(action));
			OptionalChain.of(waitingActions).filter(ActiveSeatPredicate.PREDICATE)
					.forEach(PlayerView::finishAction);
		}
	}

	public final TableSize getTableSize() {
		return tableSize;
	}

	public final void setOverlayEnabled(boolean overlayEnabled) {
		this.overlayEnabled = overlayEnabled;
	}

	/** Set for compact tables; the avatar menu stays closed there. */
	public final boolean isOverlayEnabled() {
		return overlayEnabled;
	}

	/**
	 * After an avatar tap: while a menu is open the free seats are offered as places to move to
	 * and the listener hears that the menu is up; hiding the menu calls its onRefresh.
	 */
	public final void updateOverlay() {
		if (actionsOverlayLayout.getAnchorView() != null) {
			showFreeSeats();
			if (listener != null) {
				listener.onDismiss();
			}
		}
	}
}
