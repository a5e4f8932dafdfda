/*
 * Drives the widgets of one seat at a table. The constructor binds the child views and builds two
 * card views, or four when the table key is synthetic. It positions everything from PlayerMetrics
 * and leaves the root hidden until a show method calls prepareView. The show methods (free, taken,
 * in game, waiting, sit-out) each pick which children are visible. State changes and other player
 * actions go through enqueue, a queue whose single entry is started at once. Tapping the free-seat
 * icon broadcasts a seat request, and tapping the avatar opens a SeatMapView menu in the table's
 * ActionsOverlayLayout.
 */
package com.fenbeza.view.table;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.ui.AnimatorSet;
import com.fenbeza.platform.FenbeZa;
import com.fenbeza.platform.R;
import com.fenbeza.ui.ActionLabelView;
import com.fenbeza.ui.ActionsOverlayMetrics;
import com.fenbeza.ui.AnimCompat;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.ui.SeatMapOptions;
import com.fenbeza.ui.SeatMapView;
import com.fenbeza.ui.BettingTask;
import com.fenbeza.ui.Cards;
import com.fenbeza.ui.ClearCardsAction;
import com.fenbeza.ui.SeatLayouts;
import com.fenbeza.ui.NoOpRunnable5;
import com.fenbeza.ui.PlayerAction;
import com.fenbeza.ui.PlayerCards;
import com.fenbeza.ui.PlayerMetrics;
import com.fenbeza.ui.PlayerStackLabel;
import com.fenbeza.ui.PlayerState;
import com.fenbeza.ui.PlayerStatusMetrics;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.RebuyInfo;
import com.fenbeza.ui.RunnableCallback;
import com.fenbeza.ui.RunnableCallbackAlt;
import com.fenbeza.ui.PlayerSession;
import com.fenbeza.ui.SeatUpdateTask;
import com.fenbeza.ui.StateChangeAction;
import com.fenbeza.ui.StatusFlashAction;
import com.fenbeza.ui.TableId;
import com.fenbeza.ui.TableMetrics;
import com.fenbeza.ui.TableMetricsProvider;
import com.fenbeza.ui.TablePlayer;
import com.fenbeza.ui.TableShapeDrawable;
import com.fenbeza.ui.ViewActionRunnable;
import com.fenbeza.ui.ViewUtils3;
import com.fenbeza.ui.ViewProperties;
import com.fenbeza.ui.ViewUtils2;
import com.fenbeza.view.ActionsOverlayLayout;
import com.fenbeza.view.BountyView;
import com.fenbeza.view.CardView;
import com.fenbeza.view.PlayerStatusView;
import com.fenbeza.view.PlayerTimerView;
import com.fenbeza.view.table.metrics.TableSize;

import java.util.LinkedList;
import java.util.Random;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.content.res.ResourcesCompat;

/**
 * A view for holding status of a single player at a table.
 *
 * @see {@link TableView}
 * @see {@link PlayerCards}
 */
public final class PlayerView {
    @BindView(R.id.player_avatar)
    public AvatarView avatarView;

    @BindView(R.id.player_bg)
    public ImageView bg;

    @BindView(R.id.player_freeseat)
    public ImageView freeSeat;

    @BindView(R.id.player_name)
    public TextView name;

    @BindView(R.id.player_status)
    public PlayerStatusView status;

    @BindView(R.id.player_timer)
    public PlayerTimerView timer;

    @BindView(R.id.player_action)
    public TextView actionView;

    @BindView(R.id.player_takenseat)
    ImageView takenSeat;

    @BindView(R.id.player_money)
    TextView moneyView;

    @BindView(R.id.player_bounty)
    public BountyView bountyView;

    /**
     * Root view of the seat; its tag decides left or right mirroring (see isLeft).
     */
    public final View root;

    public final TableView table;

    public final PlayerCards cards;

    public final PlayerStackLabel moneyHolder;

    public final ActionLabelView infoPanel;

    /**
     * Logical seat index, fixed for the life of the view; displaySeat starts equal to it, and the
     * click handlers and applyLayout use displaySeat instead.
     */
    public final int seat;

    /**
     * Screen seat. Determines UI location of the player view.
     */
    public int displaySeat;

    /**
     * Set only when the table key is synthetic; it selects four card views and lets
     * updateFromState, onTurnStarted and showInGame hide the avatar and status.
     */
    public boolean fourCards;

    /**
     * Queue of player actions; enqueue starts a newly added action only when it is the single
     * entry.
     */
    public final LinkedList<PlayerAction> pending = new LinkedList<>();

    // Current state of the player; starts as PlayerState.WAITING.
    public PlayerState state = PlayerState.WAITING;

    /** The table view that holds this seat. */
    public final TableView getController() {
        return table;
    }

    PlayerView(TableView table, View root, int seat, PlayerMetrics metrics) {
        this.table = table;
        this.root = root;
        this.seat = seat;
        this.displaySeat = seat;
        // Must run before infoPanel is built, because ActionLabelView receives name and
        // actionView, which stay null until binding.
        ButterKnife.bind(this, root);
        infoPanel = new ActionLabelView(name, actionView);
        if (table.game.tableKey.synthetic) {
            fourCards = true;
            final TableMetrics tableMetrics = TableMetricsProvider.getMetrics(metrics.size);
            this.cards = new PlayerCards(this, tableMetrics, new CardView[]{
                    ButterKnife.findById(root, R.id.player_card1),
                    ButterKnife.findById(root, R.id.player_card2),
                    ButterKnife.findById(root, R.id.player_card3),
                    ButterKnife.findById(root, R.id.player_card4)
            });
        } else {
            final TableMetrics tableMetrics = TableMetricsProvider.getMetrics(metrics.size);
            this.cards = new PlayerCards(this, tableMetrics, new CardView[]{
                    ButterKnife.findById(root, R.id.player_card1),
                    ButterKnife.findById(root, R.id.player_card2),
            });
        }
        this.moneyHolder = new PlayerStackLabel(this, moneyView, table.game.gameSettings.prefix);
        // Runs after cards is assigned, since applyLayout loops over the card views; fourCards and
        // the root tag are already set at this point.
        applyLayout(metrics);
        // The cast assumes that a key with a primary always belongs to a PlayerSession; any other
        // game throws ClassCastException. Here the prefix becomes "$" only for a tournament of kind 1
        // (real money), and otherwise keeps its default.
        if (table.game.tableKey.hasPrimary()) {
            final PlayerSession session = (PlayerSession) this.table.game;
            if (session.entityDispatcher.kind == 1) {
                this.bountyView.prefix = "$";
            }
        } else {
            this.bountyView.prefix = this.table.game.gameSettings.prefix;
        }
        // Right-hand seats mirror the bounty badge: orientation 5 and right-aligned text. This
        // must come after applyLayout, which replaces bountyView.background. The shape is re-laid
        // out and redrawn only when its bounds are not empty.
        if (!isLeft()) {
            final BountyView bountyView = this.bountyView;
            final TableShapeDrawable background = bountyView.background;
            if (background.orientation != 5) {
                background.orientation = 5;
                if (!background.getBounds().isEmpty()) {
                    background.layoutShape();
                    background.invalidateSelf();
                }
            }
            bountyView.textDrawable.setAlign(Paint.Align.RIGHT);
        }
        // The seat stays hidden until showFreeSeat, showTakenSeat, showInGame or showWaiting makes
        // the root visible.
        root.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.player_freeseat)
    public final void onFreeSeatClick(View v) {
        // The broadcast carries the screen seat (displaySeat), not the logical seat, together with
        // the serialized table key.
        final int seat = this.displaySeat;
        final TableId key = table.game.tableKey;
        final Intent intent = new Intent("a.t.rs");
        intent.putExtra("id", key.serialize());
        intent.putExtra("seat", seat);
        table.game.getGameHost().getBroadcastManager().sendBroadcast(intent);
    }

    @OnClick(R.id.player_avatar)
    public final void onAvatarClick(View view) {
        final TableView table = this.table;
        final int seat = this.displaySeat;
        // While the overlay is enabled the tap is ignored entirely, and updateOverlay is not
        // called.
        if (!table.isOverlayEnabled()) {
            TableView.getShowdownText(table).hide();
            // The menu is built for the view stored at players[displaySeat], which is not
            // necessarily this instance.
            final PlayerView playerView = table.players[seat];
            final ActionsOverlayLayout overlay = table.actionsOverlayLayout;
            // openSeat is the mode of the menu now anchored, or -1 if none. The overlay is hidden
            // in both cases, so when openSeat equals this displaySeat the tap only closes the
            // menu.
            final int openSeat;
            if (overlay.getAnchorView() == null) {
                openSeat = -1;
            } else {
                openSeat = overlay.getAnchorView().mode;
            }
            overlay.hide(true);
            if (openSeat != playerView.displaySeat) {
                final PlayerState state = playerView.state;
                // Seats that are WAITING or SITTING_OUT get no menu; the overlay is still hidden
                // and updated.
                if (!Intrinsics.areEqual(state, PlayerState.WAITING) && !Intrinsics.areEqual(state, PlayerState.SITTING_OUT)) {
                    final TableView playerTable = playerView.table;
                    final AvatarView avatar = playerView.avatarView;
                    final String note = playerView.state.note.text;
                    final SeatMapOptions config = new SeatMapOptions();
                    final int position = SeatLayouts.getSeatIndex(playerView.seat, overlay.rotationState.count);
                    // Screen positions 4 and 5 put the note tail on the left; for example,
                    // position 4 gives tailOnLeft = true.
                    final boolean flipped = position == 4 || position == 5;
                    config.tailText = note;
                    // An empty note gives hasTail = false, so no tail is drawn.
                    config.hasTail = note.length() > 0;
                    config.tailOnLeft = flipped;
                    config.width = playerView.seat;
                    config.radius = avatar.avatarHeight;
                    config.strokeColor = avatar.avatarWidth;
                    final TableSize tableSize = playerTable.tableSize;
                    config.iconSet = ActionsOverlayMetrics.forSize(tableSize);
                    // For the own seat, leftIcon depends only on whether this seat is the stored
                    // pinned seat for the table's maxSeats.
                    if (state.isSelf) {
                        config.leftIcon = playerView.table.game.getGameHost().context.session.getPinnedSeat(playerView.table.game.maxSeats) == playerView.seat ? 2 : 1;
                    } else {
                        final boolean secondary = playerView.table.game.isPlaying();
                        final int side = SeatLayouts.getSeatIndex(playerView.seat, overlay.rotationState.count);
                        // Screen positions 0 and 9 put the entries on the right instead of the
                        // left. The bottom entry (move here) is added only while the user plays at
                        // the table.
                        if (side != 0 && side != 9) {
                            config.leftIcon = 3;
                            if (secondary) {
                                config.topIcon = 4;
                            }
                        } else {
                            config.rightIcon = 3;
                            if (secondary) {
                                config.bottomIcon = 4;
                            }
                        }
                    }
                    final Context context = overlay.getContext();
                    final Rect rect = ActionsOverlayLayout.getBoundsInParent(avatar);
                    final SeatMapView menu = new SeatMapView(context, rect, config);
                    // wrap content, gravity top
                    final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, 48);
                    params.setMargins(menu.bounds.left, menu.bounds.top, 0, 0);
                    menu.setLayoutParams(params);
                    overlay.addView(menu);
                    overlay.setAnchorView(menu);
                    // The menu hides itself after 8000 ms through the overlay's hider task.
                    overlay.postDelayed(overlay.getMenuHiderTask(), 8000L);
                }
            }
            // Runs for every tap that passed the overlay check, whether or not a menu was added.
            table.updateOverlay();
        }
    }

    /**
     * Positions the root and its children from metrics, mirroring offsets for left or right seats.
     * The root position comes from SeatLayouts.getSeatIndices(maxSeats)[displaySeat], so displaySeat
     * must index into that array.
     */
    private void applyLayout(PlayerMetrics metrics) {
        boolean fourCards = this.fourCards;
        boolean left = isLeft();
        // The seat index table maps displaySeat to a slot in metrics.positions; for example,
        // displaySeat 2 reads positions[indices[2]]. Background, timer and avatar then take their
        // offsets from the left or right variants.
        final int[] indices = SeatLayouts.getSeatIndices(table.game.maxSeats);
        ViewUtils3.getMarginParams(root).leftMargin = metrics.positions[indices[this.displaySeat]].marginLeft;
        ViewUtils3.getMarginParams(root).topMargin = metrics.positions[indices[this.displaySeat]].marginTop;
        ViewUtils3.getMarginParams(bg).leftMargin = metrics.backgroundFor(left).marginLeft;
        ViewUtils3.setImage(bg, metrics.backgroundFor(left).drawableRes);
        ViewUtils3.getMarginParams(timer).leftMargin = metrics.timer.marginLeft;
        timer.drawable = ResourcesCompat.getDrawable(timer.getResources(), metrics.timer.drawableRes, null);
        final PlayerStatusMetrics statusMetrics = metrics.getRankMetrics();
        status.drawable = ResourcesCompat.getDrawable(status.getResources(), statusMetrics.drawableRes, null);
        status.drawable.setBounds(0, 0, status.drawable.getIntrinsicWidth(), status.drawable.getIntrinsicHeight());
        final int height = status.drawable.getIntrinsicHeight();
        // The status drawable is split into four horizontal clip bands: bronze, silver, gold and
        // the rest. With bronzeW 10, silverW 12, goldW 14 and width 50 the bands are 0–10, 10–22,
        // 22–36 and 36–50.
        final int bronze = statusMetrics.bronzeW;
        status.width = bronze;
        status.clipRects[0] = new Rect(0, 0, bronze, height);
        final int silverEnd = statusMetrics.silverW + bronze;
        status.clipRects[1] = new Rect(bronze, 0, silverEnd, height);
        final int gold = statusMetrics.goldW;
        status.clipRects[2] = new Rect(silverEnd, 0, silverEnd + gold, height);
        status.clipRects[3] = new Rect(gold + silverEnd, 0, status.drawable.getIntrinsicWidth(), height);
        // Only in the layout editor is a random index from 0 to 3 chosen, so a band is previewed.
        if (status.isInEditMode()) {
            status.index = (byte) new Random().nextInt(4);
        }
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.nameLabel.textSize);
        ViewUtils3.getMarginParams(name).topMargin = metrics.nameLabel.marginTop;
        moneyView.getLayoutParams().height = metrics.bubble.height;
        moneyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.bubble.textSize);
        ViewUtils3.getMarginParams(moneyView).topMargin = metrics.bubble.marginTop;
        ViewUtils3.setImage(freeSeat, metrics.freeSeatIcons.getDrawableRes());
        ViewUtils3.setImage(takenSeat, metrics.takenSeatIcons.getDrawableRes());
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.defaultNameLabel.textSize);
        ViewUtils3.getMarginParams(actionView).topMargin = metrics.defaultNameLabel.marginTop;
        // seatPositions(fourCards, left) must hold at least cards.size() entries, one offset per
        // card view.
        for (int i = 0; i < cards.size(); ++i) {
            ViewUtils3.getMarginParams(cards.getCard(i)).leftMargin = metrics.seatPositions(fourCards, left)[i].marginLeft;
            ViewUtils3.getMarginParams(cards.getCard(i)).topMargin = metrics.seatPositions(fourCards, left)[i].marginTop;
        }
        bountyView.getLayoutParams().height = metrics.avatarLayout.height;
        ViewUtils3.getMarginParams(bountyView).topMargin = metrics.avatarLayout.marginTop;
        final BountyView bountyView = this.bountyView;
        // The bounty inset reuses avatarLayout.height, and its background shape is rebuilt from
        // the table size index and the avatar padding.
        final int inset = metrics.avatarLayout.height;
        final int border = metrics.avatarLayout.padding;
        final int size = metrics.nameLabel.textSize;
        final int tableSize = metrics.size.index;
        bountyView.leftInset = inset;
        bountyView.background = TableShapeDrawable.create(tableSize, border);
        bountyView.textDrawable.setTextSize(size);
        avatarView.setAvatarData(metrics.getAvatarNotes());
        ViewUtils3.setImage(avatarView, metrics.avatarFor(left).drawableRes);
        ViewUtils3.getMarginParams(avatarView).rightMargin = metrics.avatarFor(left).marginRight;
    }

    public final View getRootView() {
        return root;
    }

    public final TableView getTable() {
        return table;
    }

    /** The table this seat belongs to; the same as getTable. */
    public final TableView getTableView() {
        return table;
    }

    /** The seat's root view; the same as getRootView. */
    public final View getView() {
        return root;
    }

    /** The seat's root view, which ActionsOverlayLayout measures to place chat balloons. */
    public final View getPlayerRoot() {
        return root;
    }

    public final PlayerCards getCards() {
        return cards;
    }

    public final int getSeat() {
        return seat;
    }

    /**
     * Only the tag string "l" marks a left seat; any other tag, or no tag, gives false.
     */
    public final boolean isLeft() {
        return "l".equals(root.getTag());
    }

    public static final boolean isWaitAction(PlayerAction playerAction) {
        return playerAction instanceof StatusFlashAction;
    }

    /**
     * True while the action is not running.
     */
    public static final boolean isNotRunning(PlayerAction playerAction) {
        return !playerAction.running;
    }

    /**
     * The caller must pass a StatusFlashAction, because the cast fails for any other action type.
     */
    public static final void cancelAction(PlayerAction playerAction) {
        ((StatusFlashAction) playerAction).cancel();
    }

    /** The same as isNotRunning. */
    public static final boolean isIdle(PlayerAction playerAction) {
        return isNotRunning(playerAction);
    }

    /** The same as cancelAction. */
    public static final void finishAction(PlayerAction playerAction) {
        cancelAction(playerAction);
    }

    /**
     * For the own seat, nothing happens while the first card view has zero alpha (read through the
     * AnimCompat proxy when needed). Otherwise each card view whose card is not in the given array
     * is highlighted; highlights are only set here, never cleared.
     */
    public final void updateCards(byte[] cards) {
        if (state.isSelf) {
            final View anchor = this.cards.getCard(0);
            if (ArrayUtils.isZero(AnimCompat.needsProxy ? AnimCompat.wrap(anchor).alpha : anchor.getAlpha())) {
                return;
            }
        }
        for (CardView card : this.cards.cards) {
            if (!ArrayUtils.contains(cards, card.card)) {
                card.setHighlighted(true);
            }
        }
    }

    /**
     * Queues a StateChangeAction only when the new state differs by reference; this.state itself
     * is not assigned here.
     */
    public final void setState(PlayerState state, boolean animate) {
        if (this.state != state) {
            enqueue(new StateChangeAction(this, state, animate));
        }
    }

    /** The same as enqueue. */
    public final void addAction(PlayerAction playerAction) {
        enqueue(playerAction);
    }

    /**
     * A StatusFlashAction at the head is cut short before the new action joins: cancelled if
     * running, finished if not. For example, with a running flash at the head, the flash is
     * cancelled and the new action is added as the second entry without being started here.
     */
    public final void enqueue(PlayerAction playerAction) {
        if (this.pending.size() > 0) {
            final PlayerAction peek = this.pending.peek();
            if (peek instanceof StatusFlashAction) {
                if (peek.running) {
                    ((StatusFlashAction) peek).cancel();
                } else {
                    peek.finish();
                }
            }
        }
        pending.add(playerAction);
        if (pending.size() == 1) {
            playerAction.start();
        }
    }

    /**
     * Hides every seat widget except the free-seat icon, which is made visible and clickable. It
     * also clears the name, hides the stack and resets the cards.
     */
    public final void showFreeSeat() {
        prepareView();
        setContentVisibility(View.INVISIBLE);
        ViewUtils2.setVisibility(View.INVISIBLE, bg, name, bountyView, timer, takenSeat);
        name.setText("");
        moneyHolder.hide();
        cards.resetCards();
        freeSeat.setVisibility(View.VISIBLE);
        freeSeat.setClickable(true);
        setAlpha(1);
    }

    /**
     * Same as showFreeSeat, but it shows the taken-seat icon instead and keeps the free-seat icon
     * non-clickable.
     */
    public final void showTakenSeat() {
        prepareView();
        setContentVisibility(View.INVISIBLE);
        ViewUtils2.setVisibility(View.INVISIBLE, bg, name, bountyView, timer, freeSeat);
        name.setText("");
        moneyHolder.hide();
        cards.resetCards();
        takenSeat.setVisibility(View.VISIBLE);
        freeSeat.setClickable(false);
        setAlpha(1);
    }

    /**
     * Restores full alpha, zero translationY and visibility on the root, so each show method
     * starts from the same base.
     */
    public final void prepareView() {
        ViewProperties.setAlpha(root, 1f);
        ViewProperties.setTranslationY(root, 0);
        root.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the background, name, stack text, avatar and status only; the cards and the timer keep
     * their own alpha.
     */
    public final void setAlpha(float alpha) {
        ViewProperties.setAlpha(bg, alpha);
        ViewProperties.setAlpha(name, alpha);
        ViewProperties.setAlpha(moneyHolder.stackText, alpha);
        ViewProperties.setAlpha(avatarView, alpha);
        status.setAlpha(alpha);
    }

    /**
     * Reads the state passed in, not this.state. For four-card seats, the avatar and status are
     * hidden when the own seat has cards or another player's first card is valid.
     */
    public final void updateFromState(PlayerState state) {
        name.setText(state.playerName);
        status.setIndex(state.position);
        bountyView.setAmount(state.blindBet);
        avatarView.setAvatarState(state.getTimeout(), state.note.color, state.note.hasText());
        if (fourCards) {
            if (state.isSelf && state.hasCards()) {
                setContentVisibility(View.GONE);
            }
            if (!state.isSelf && state.hasCards() && Cards.isValid(state.cards[0])) {
                setContentVisibility(View.GONE);
            }
        }
        moneyHolder.applyAction(state.stack, state.status);
        setAvatarTinted(state.ready);
        // Status 0 or 3 shows the player's own cards undimmed. Otherwise only the own seat is
        // updated, with the game's actionBytes dimmed; other seats keep their current cards.
        if (state.status == 0 || state.status == 3) {
            this.cards.updateCards(state.cards);
            this.cards.undimCards();
        } else if (state.isSelf && table.game != null) {
            this.cards.updateCards(table.game.actionBytes);
            this.cards.dimCards();
        }
    }

    /**
     * The avatar is clickable only when made VISIBLE, so a hidden avatar cannot open the menu.
     */
    public final void setContentVisibility(int flag) {
        ViewUtils2.setVisibility(flag, avatarView, status);
        avatarView.setClickable(flag == View.VISIBLE);
    }

    /**
     * A true argument removes the color filter, and a false argument applies
     * AvatarView.overlayFilter; updateFromState passes state.ready.
     */
    public final void setAvatarTinted(boolean tinted) {
        final AvatarView v = avatarView;
        if (tinted) {
            v.setColorFilter(null);
        } else {
            v.setColorFilter(AvatarView.overlayFilter);
        }
    }

    /**
     * Queues a ClearCardsAction. Four-card seats then hide the avatar and status for status 6, 11
     * or 12 and show them for any other status.
     */
    public final void onTurnStarted() {
        enqueue(new ClearCardsAction(this));
        if (fourCards) {
            final int status = state.status;
            if (status == 6 || status == 11 || status == 12) {
                setContentVisibility(View.GONE);
            } else {
                setContentVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With animate false the runnable does nothing. Without rebuyInfo it runs at once; otherwise
     * it goes to transitionToState(1, ...) with the rebuy start and end times.
     */
    public final void runAvatarAnimation(StateChangeAction action, RebuyInfo rebuyInfo, boolean animate) {
        final Runnable r = animate ? SeatUpdateTask.create(action) : NoOpRunnable5.NO_OP;
        if (rebuyInfo == null) {
            r.run();
        } else {
            avatarView.transitionToState(1, r, rebuyInfo.startTimeMillis, rebuyInfo.endTimeMillis);
        }
    }

    public final void showInGame() {
        prepareView();
        ViewUtils2.setVisibility(View.VISIBLE, bg, name, bountyView, timer);
        moneyHolder.show();
        final TablePlayer player = table.game;
        // Only the seat whose displaySeat equals the game's turnSeat gets a running timer; every
        // other seat gets setTime(-1).
        if (player != null && player.turnSeat == displaySeat) {
            final PlayerTimerView timer = this.timer;
            final int timeout = player.turnTimeout;
            final long deadline = player.turnDeadline;
            // In test mode the timer is left untouched.
            if (!FenbeZa.testMode) {
                if (timeout > 0) {
                    // The timeout is in seconds and duration in milliseconds, so 15 becomes 15000.
                    // The ticker is removed before it is posted so that only one is queued. A
                    // timeout of 0 or less goes straight to setTime.
                    timer.duration = timeout * 1000;
                    timer.endTime = deadline;
                    timer.removeCallbacks(timer.ticker);
                    timer.post(timer.ticker);
                } else {
                    timer.setTime(timeout);
                }
            }
        } else {
            this.timer.setTime(-1);
        }
        ViewUtils2.setVisibility(View.INVISIBLE, freeSeat, takenSeat);
        freeSeat.setClickable(false);
        setAlpha(1);
        // A four-card own seat that has cards hides the avatar and status; all other cases show
        // them.
        setContentVisibility((fourCards && state.isSelf && state.hasCards()) ? View.GONE : View.VISIBLE);
    }

    public final void showWaiting() {
        prepareView();
        ViewUtils2.setVisibility(View.VISIBLE, bg, name, bountyView, timer);
        // On synthetic tables the own seat hides its avatar and status (INVISIBLE, keeping their
        // space) once the first action byte is a valid card.
        if (table.game.tableKey.synthetic && state.isSelf && Cards.isValid(table.game.actionBytes[0])) {
            setContentVisibility(View.INVISIBLE);
        }  else {
            setContentVisibility(View.VISIBLE);
        }
        moneyHolder.show();
        timer.setTime(0);
        ViewUtils2.setVisibility(View.INVISIBLE, freeSeat, takenSeat);
        freeSeat.setClickable(false);
        setAlpha(1);
    }

    /**
     * Builds on showWaiting, then halves the alpha, labels the stack with status 1 and forces the
     * avatar and status visible whatever showWaiting chose.
     */
    public final void showSitOut() {
        showWaiting();
        cards.undimCards();
        setAlpha(0.5f);
        moneyHolder.applyAction(state.stack, 1);
        setContentVisibility(View.VISIBLE);
    }

    /**
     * Turns the root edge-on (0 to 90), then continues from the opposite edge-on angle (270 to
     * 360). The content can change between the halves without being seen. callback is tied to the
     * first half and the BettingTask for action to the whole set.
     */
    public final void flipAction(PlayerAction action, Runnable callback) {
        final View rootView = root;
        final Runnable actionRunnable = BettingTask.create(action);
        final PropertyAnimator fadeOut = PropertyAnimator.ofFloat(rootView, "rotationY", 0, 90);
        fadeOut.addListener(new RunnableCallback(callback));
        final PropertyAnimator fadeIn = PropertyAnimator.ofFloat(rootView, "rotationY", 270, 360);
        final AnimatorSet set = new AnimatorSet();
        set.playSequentially(fadeOut, fadeIn);
        set.addListener(new RunnableCallbackAlt(actionRunnable));
        set.start();
    }

    /**
     * A single rotationY animation between the two angles, with a ViewActionRunnable listener
     * built from this view and callback.
     */
    public final void rotate(int degrees, int degrees2, Runnable callback) {
        final View v = root;
        final PropertyAnimator rotate = PropertyAnimator.ofFloat(v, "rotationY", degrees, degrees2);
        rotate.addListener(new ViewActionRunnable(this, callback));
        rotate.start();
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
