/*
 * Shows a quick filter for ring games and lets the user pick a filter by game type, buyin, blinds
 * and table size, then saves it. onAttach loads the offered filters for play or real money,
 * chooses a starting selection from the saved preference, and builds two controllers whose
 * callbacks narrow the offered filters to a new selection. onCreateView binds the views, refreshes
 * the blinds and table-size choices from filterState, and installs their selection listeners,
 * which also rewrite filterState.selected. Each change keeps as many of the other settings as the
 * offered filters allow. Apply either dismisses unchanged or shrinks the button, saves, and
 * reports the result through onFilterSaved before collapsing the panel toward filterRect.
 */
package com.fenbeza.fragments.quickstart;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.controller.lobby.QuickFilterBuyinsController;
import com.fenbeza.controller.lobby.QuickFilterGameModeTypeController;
import com.fenbeza.internal.AnimatorCallback;
import com.fenbeza.internal.AppConfig;
import com.fenbeza.internal.ApplyAnimationEnd;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.internal.BackPressHandler;
import com.fenbeza.internal.BaseFragment;
import com.fenbeza.internal.BlindLevel;
import com.fenbeza.internal.BlindLevelPredicate;
import com.fenbeza.internal.BlindLevelRepository;
import com.fenbeza.internal.BlindsBuyinPredicate;
import com.fenbeza.internal.BlindsComparator;
import com.fenbeza.internal.BlindsFilterMapper;
import com.fenbeza.internal.BlindsGameModePredicate;
import com.fenbeza.internal.BlindsSelectListener;
import com.fenbeza.internal.BuyinGameModePredicate;
import com.fenbeza.internal.BuyinMapper;
import com.fenbeza.internal.BuyinMatchPredicate;
import com.fenbeza.internal.BuyinPredicate;
import com.fenbeza.internal.BuyinsSelectListener;
import com.fenbeza.internal.CapacityValuePredicate;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.internal.ChoiceFilterPredicate;
import com.fenbeza.internal.ClosestBuyinComparator;
import com.fenbeza.internal.CrossfadeAnimator;
import com.fenbeza.internal.DismissCallback;
import com.fenbeza.internal.DismissDelayedTask;
import com.fenbeza.internal.FilterParams;
import com.fenbeza.internal.FilterSaver;
import com.fenbeza.internal.FilterSelectionState;
import com.fenbeza.internal.GameModeTypePredicate;
import com.fenbeza.internal.GameTypeBuyinPredicate;
import com.fenbeza.internal.RectAnimation;
import com.fenbeza.internal.RingFilter;
import com.fenbeza.internal.SubmitCallback;
import com.fenbeza.internal.TableSizeBlindsPredicate;
import com.fenbeza.internal.TableSizeBuyinPredicate;
import com.fenbeza.internal.TableSizeGameModePredicate;
import com.fenbeza.internal.ViewAnimatorHelper;
import com.fenbeza.internal.ViewScaleHelper;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.platform.R;
import com.fenbeza.protocol.data.Filters;
import com.fenbeza.view.ChoiceView;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import com.fenbeza.ui.OptionalChain;

public final class RingQuickFilterFragment extends BaseFragment implements BackPressHandler {
    /**
     * Shared selection for every control; each listener reads its filters and replaces selected.
     */
    public FilterSelectionState filterState;
    @BindView(R.id.quick_ring_apply)
    public View applyButton;
    /**
     * Screen rectangle the panel collapses into on dismiss, read from the arguments.
     */
    public Rect filterRect;
    @BindView(R.id.quick_ring_blinds)
    ChoiceView blindsChoice;
    /**
     * Blind levels shown by blindsChoice, in the same order as its items, so a choice index maps
     * straight into this list.
     */
    private List<BlindLevel> filterList;
    /**
     * The saved filter read on attach; apply compares it with the selection to skip saving when
     * nothing changed.
     */
    private RingFilter currentFilter;
    private QuickFilterBuyinsController buyinsController;
    private QuickFilterGameModeTypeController gameModeTypeController;
    /**
     * Set on the first dismiss and never reset, so later back presses or delayed dismiss tasks do
     * nothing.
     */
    private boolean isSubmitting;
    @BindView(R.id.quick_ring_loading)
    public View loadingView;
    @BindView(R.id.quick_ring_ok)
    View okView;
    @BindView(R.id.quick_ring_root)
    public View rootView;
    /**
     * Table sizes shown by tableSizeChoice, index-aligned with its labels.
     */
    private List<Integer> tableSizes;
    @BindView(R.id.quick_ring_table_size)
    ChoiceView tableSizeChoice;

    /**
     * Saves the current selection through FilterSaver; SubmitCallback carries the fragment so the
     * result can come back to it.
     */
    public static void submitFilter(RingQuickFilterFragment fragment) {
        FilterSaver saver = new FilterSaver(fragment.app);
        saver.save(fragment.filterState.selected, new SubmitCallback(fragment), true);
    }

    /**
     * Play money and the collapse rectangle travel as arguments so they survive fragment
     * recreation; onAttach reads them back.
     */
    public static RingQuickFilterFragment newInstance(boolean playMoney, Rect filterRect) {
        RingQuickFilterFragment fragment = new RingQuickFilterFragment();
        Bundle args = new Bundle();
        args.putBoolean("pm", playMoney);
        args.putParcelable("filterRect", filterRect);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        BlindLevelRepository blindLevelRepository = this.app.lobby.blindLevelRepository;
        // A missing "pm" argument defaults to play money.
        boolean playMoney = getArguments().getBoolean("pm", true);
        this.filterRect = (Rect) getArguments().getParcelable("filterRect");
        RingFilter[] filters;
        if (playMoney) {
            filters = blindLevelRepository.playMoneyFilters;
        } else {
            filters = blindLevelRepository.realMoneyFilters;
        }
        this.currentFilter = this.app.lobby.filterPreferences.getRingFilter(playMoney);
        this.filterState = new FilterSelectionState(filters);
        // When the saved filter is still offered it is selected as is; otherwise the minimum of
        // the offered filters under ChoiceFilterPredicate relative to the saved filter is taken.
        // An empty filter array makes that minimum absent and throws.
        if (ArrayUtils.indexOf(filters, this.currentFilter) == -1) {
            // the saved filter is not offered any more, so select the closest one
            FilterSelectionState selectionState = this.filterState;
            FilterSelectionState filterSelectionState = this.filterState;
            RingFilter ringFilter = this.currentFilter;
            Optional filter = OptionalChain.of(filterSelectionState.filters).min(new ChoiceFilterPredicate(ringFilter));
            if (filter.isPresent()) {
                selectionState.selected = (RingFilter) filter.get();
            } else {
                throw new IllegalStateException();
            }
        } else {
            this.filterState.selected = this.currentFilter;
        }
        // The buyin callback keeps filters whose game mode fits the selection and whose buyin
        // equals the chosen one; one match is taken directly, several go through matchSelected
        // and, if still ambiguous, pickClosest. No match throws.
        this.buyinsController = new QuickFilterBuyinsController(new BuyinsSelectListener(this), this.filterState.selected.buyin, buyin -> {
            FilterSelectionState state = this.filterState;
            List list = OptionalChain.of(state.filters).filter(new BuyinGameModePredicate(state)).filter(new BuyinPredicate(buyin)).collect(Collectors.toList());
            if (list.isEmpty()) {
                throw new IllegalArgumentException("no buyin: " + buyin);
            }
            if (list.size() == 1) {
                state.selected = (RingFilter) list.get(0);
            } else {
                List<RingFilter> matching = state.matchSelected(list);
                if (matching.size() == 1) {
                    state.selected = matching.get(0);
                } else {
                    state.selected = state.pickClosest(matching);
                }
            }
            // These refreshes use blindsChoice and tableSizeChoice, which are bound only in
            // onCreateView.
            refreshBlindsChoice();
            refreshTableSizeChoice();
        });
        // The game-type callback first keeps filters of the new type that share the selected
        // buyin. If none do, it takes the buyin closest to the current one among that type and
        // keeps the filters with exactly that buyin, so the buyin moves as little as possible.
        this.gameModeTypeController = new QuickFilterGameModeTypeController(this.filterState.getGameModeTypes(), this.filterState.selected.gameType, gameType -> {
            FilterSelectionState state = this.filterState;
            List list = OptionalChain.of(state.filters).filter(new GameModeTypePredicate(gameType)).collect(Collectors.toList());
            if (list.isEmpty()) {
                throw new IllegalArgumentException("invalid gameType " + (int) gameType);
            }
            List sameBuyin = (List) OptionalChain.of(list).filter(new GameTypeBuyinPredicate(state)).collect(Collectors.toList());
            if (sameBuyin.isEmpty()) {
                // no filter with the selected buyin in this game type, fall back to the closest buyin
                Optional closestBuyin = OptionalChain.of(list).map(BuyinMapper.create()).min(new ClosestBuyinComparator(state));
                if (!closestBuyin.isPresent()) {
                    throw new IllegalStateException();
                }
                long buyinValue = (Long) closestBuyin.get();
                sameBuyin = (List) OptionalChain.of(list).filter(new BuyinMatchPredicate(buyinValue)).collect(Collectors.toList());
            }
            if (sameBuyin.size() == 1) {
                state.selected = (RingFilter) sameBuyin.get(0);
            } else {
                List<RingFilter> matching = state.matchSelected(sameBuyin);
                if (matching.size() == 1) {
                    state.selected = matching.get(0);
                } else {
                    state.selected = state.pickClosest(matching);
                }
            }
            // The selection may have a different buyin now, so the buyin control is moved to match
            // before the dependent choices are rebuilt.
            this.buyinsController.select(this.filterState.selected.buyin);
            refreshBlindsChoice();
            refreshTableSizeChoice();
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Controllers and choices are set up only after binding, because they fill the views just
        // bound.
        View view = inflater.inflate(R.layout.frag_quick_ring_filter, container, false);
        ButterKnife.bind(this, view);
        this.buyinsController.setup(view);
        this.gameModeTypeController.setup(view);
        refreshBlindsChoice();
        refreshTableSizeChoice();
        // A blinds pick keeps the selected game mode and buyin and filters by the picked level;
        // index comes from blindsChoice and is looked up in filterList, so both must stay aligned.
        this.blindsChoice.selectionListener = index -> {
            FilterSelectionState state = this.filterState;
            BlindLevel blindLevel = this.filterList.get(index);
            List list = OptionalChain.of(state.filters).filter(new BlindsGameModePredicate(state)).filter(new BlindsBuyinPredicate(state)).filter(new BlindLevelPredicate(blindLevel)).collect(Collectors.toList());
            if (list.isEmpty()) {
                throw new IllegalArgumentException("no filter with blinds: " + blindLevel);
            }
            // keep the selected table size if possible, otherwise take the closest one
            int match = -1;
            // An exact table-size match wins; the first one found is used.
            for (int position = 0; position < list.size(); position++) {
                if (((RingFilter) list.get(position)).tableSize == state.selected.tableSize) {
                    match = position;
                    break;
                }
            }
            // Otherwise the smallest size difference wins, ties keeping the earlier entry.
            // Example: selected size 6 and offered sizes 2 and 9 give distances 4 and 3, so 9 is
            // chosen. The start value 20 means that if every distance is 20 or more, the first
            // entry stays.
            if (match == -1) {
                match = 0;
                int bestDistance = 20;
                for (int position = 0; position < list.size(); position++) {
                    int distance = Math.abs(((RingFilter) list.get(position)).tableSize - state.selected.tableSize);
                    if (distance < bestDistance) {
                        match = position;
                        bestDistance = distance;
                    }
                }
            }
            state.selected = (RingFilter) list.get(match);
            // Only the table-size choice is rebuilt here, since the blinds choice already shows
            // the picked level.
            this.tableSizes = this.filterState.getTableSizes();
            this.tableSizeChoice.setItems(getTableSizeLabels(), this.tableSizes.indexOf(Integer.valueOf(this.filterState.selected.tableSize)));
        };
        // A table-size pick takes the first offered filter matching the current game mode, buyin
        // and blinds with that capacity; none throws.
        this.tableSizeChoice.selectionListener = index -> {
            FilterSelectionState state = this.filterState;
            int capacity = this.tableSizes.get(index).intValue();
            Optional filter = OptionalChain.of(state.filters).filter(new TableSizeGameModePredicate(state)).filter(new TableSizeBuyinPredicate(state)).filter(new TableSizeBlindsPredicate(state)).filter(new CapacityValuePredicate(capacity)).findFirst();
            if (!filter.isPresent()) {
                throw new IllegalArgumentException("no filter with capacity: " + capacity);
            }
            state.selected = (RingFilter) filter.get();
        };
        ViewUtils.runOnLayout(this.rootView, BlindsSelectListener.create(this));
        return view;
    }

    /**
     * Rebuilds the sizes for the current selection and marks the selected size; indexOf gives -1
     * if it is not among them.
     */
    private void refreshTableSizeChoice() {
        this.tableSizes = this.filterState.getTableSizes();
        this.tableSizeChoice.setItems(getTableSizeLabels(), this.tableSizes.indexOf(Integer.valueOf(this.filterState.selected.tableSize)));
    }

    /**
     * Collects the blind levels that fit the current selection, removes duplicates and sorts them;
     * distinct and sorted rely on BlindLevel equality and its natural order.
     */
    private void refreshBlindsChoice() {
        FilterSelectionState filterSelectionState = this.filterState;
        this.filterList = (List) OptionalChain.of(filterSelectionState.filters).filter(new BlindsFilterMapper(filterSelectionState)).map(BlindsComparator.create()).distinct().sorted().collect(Collectors.toList());
        ChoiceView choiceView = this.blindsChoice;
        String[] items = new String[this.filterList.size()];
        // The dollar sign is left out of both halves of each label when AppConfig.hideCurrencySign
        // is set, giving labels of the form small/big.
        String currencyId = AppConfig.hideCurrencySign ? "" : "$";
        for (int i = 0; i < this.filterList.size(); i++) {
            items[i] = currencyId + ChipFormatter.format(this.filterList.get(i).smallBlind) + "/" + currencyId + ChipFormatter.format(this.filterList.get(i).bigBlind);
        }
        choiceView.setItems(items, this.filterList.indexOf(this.filterState.selected.blinds));
    }

    /**
     * Labels are built in the order of tableSizes, so a choice index can be read back from that
     * list.
     */
    private String[] getTableSizeLabels() {
        String[] labels = new String[this.tableSizes.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = this.tableSizes.get(i).toString();
        }
        return labels;
    }

    @OnClick({2131624463})
    public final void onApplyClick(View v) {
        // An unchanged selection closes the panel without saving.
        if (this.currentFilter.equals(this.filterState.selected)) {
            dismiss();
            return;
        }
        // shrink the apply button down to the width of the loading indicator
        int viewWidth = this.applyButton.getWidth();
        // Scale is the loading view's width over the button's. For example, 60 over 240 gives
        // 0.25. Both views must already be laid out with a non-zero button width.
        float scale = (((float) this.loadingView.getWidth()) * 1.0f) / ((float) viewWidth);
        ViewAnimatorHelper.animate(this.applyButton).scaleX(scale).setListener(new ApplyAnimationEnd(this));
    }

    private void dismiss() {
        // Runs the collapse once: the root view shrinks into filterRect over 200 ms, and
        // DismissCallback runs at the end.
        if (!this.isSubmitting) {
            this.isSubmitting = true;
            RectAnimation animation = new RectAnimation();
            animation.view = this.rootView;
            animation.targetRect = this.filterRect;
            animation.duration = 200L;
            animation.endAction = DismissCallback.create(this);
            animation.expand = false;
            animation.start();
        }
    }

    @Override
    public final void onBackPressed() {
        dismiss();
    }

    /**
     * On failure the button is restored to full width, with the loading view hidden, and the
     * listener is cleared so the shrink callback does not run again. Below API 16 the scale is
     * also set directly through ViewScaleHelper. On success the saved parameters are applied, the
     * loading view crossfades to the ok view, and dismiss is posted after 500 ms.
     */
    public static void onFilterSaved(RingQuickFilterFragment fragment, FilterParams result, Exception error) {
        if (error != null) {
            fragment.app.notifications.show(R.string.socials_post_failure);
            if (Build.VERSION.SDK_INT < 16) {
                ViewScaleHelper.setScaleX(fragment.applyButton, 1.0F);
            }
            fragment.applyButton.setVisibility(View.VISIBLE);
            fragment.loadingView.setVisibility(View.INVISIBLE);
            ViewAnimatorHelper.animate(fragment.applyButton).setListener((AnimatorCallback) null).scaleX(1.0F);
        } else {
            Filters.forType(result.type).apply(fragment.app, result);
            new CrossfadeAnimator(fragment.loadingView, fragment.okView).start();
            fragment.app.scheduler.postDelayed(DismissDelayedTask.create(fragment), 500L);
        }
    }

    /**
     * Static entry so callbacks built from this fragment can trigger the private dismiss.
     */
    public static void requestDismiss(RingQuickFilterFragment fragment) {
        fragment.dismiss();
    }
}
