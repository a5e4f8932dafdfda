/*
 * Runs a buy-in dialog. It either seats a player at a table or adds chips to a player who is
 * already seated, based on whether a seat index existed at attach time. onAttach reads SitParams
 * from the arguments, finds the table through the host, and copies the buy-in limits onto it.
 * refreshUi turns those limits, the account balance and the player's table chips into a
 * minBuyin/maxBuyin range, and shows either the amount input or an error with a get-more or
 * cashier button. onOkClick checks the typed amount against that range, then moves from the
 * content view to the loading view with a register, sit or rebuy callback. The static helpers,
 * including onAddChipsResult, let those separate callback and runnable classes read and update
 * this fragment's state.
 */
package com.fenbeza.fragments.table;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.internal.AppContext;
import com.fenbeza.internal.BackPressHandler;
import com.fenbeza.internal.ViewTransition;
import com.fenbeza.internal.SeatActions;
import com.fenbeza.internal.BaseFragment;
import com.fenbeza.internal.BuyInBackgroundRunnable;
import com.fenbeza.internal.BuyInValueEvaluator;
import com.fenbeza.internal.BuyInRestoreRunnable;
import com.fenbeza.internal.BuyInRegisterCallback;
import com.fenbeza.internal.BuyInRebuyCallback;
import com.fenbeza.internal.BuyInGetMoreCallback;
import com.fenbeza.internal.BuyInSitCallback;
import com.fenbeza.internal.TableHostFragment;
import com.fenbeza.internal.BundleReader;
import com.fenbeza.internal.LimitedTable;
import com.fenbeza.internal.TableItem;
import com.fenbeza.internal.Table;
import com.fenbeza.internal.ChipsResult;
import com.fenbeza.internal.BlindsFormatter;
import com.fenbeza.internal.TableListing;
import com.fenbeza.internal.BuyInLimits;
import com.fenbeza.internal.DecorationLayout;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.internal.AnimatorHelper;
import com.fenbeza.internal.ValueEvaluator;
import com.fenbeza.model.Menus;
import com.fenbeza.platform.R;
import com.fenbeza.protocol.data.SitParams;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

/**
 * Implements BackPressHandler so that a back press follows closeOrLeave, the same path that Cancel
 * ends with.
 */
public class BuyInFragment extends BaseFragment implements BackPressHandler {
    public Table seat;
    public View view;
    /**
     * Set to false in onCreateView and to true in onDestroyView; dismiss reads it so the fragment
     * is not removed once its view is gone, and outside callbacks read it through isViewDestroyed.
     */
    public boolean viewDestroyed;
    /**
     * True when the table reports seat index -1 at attach time. It chooses between the sit-down
     * and rebuy branches for the limits, the caption, closing and the OK action.
     */
    private boolean sitDown;
    /**
     * The range refreshUi computes for the current mode; onOkClick validates against it, and the
     * Min/Max buttons copy it into the input.
     */
    private long minBuyin;
    private long maxBuyin;
    /**
     * The account balance, copied from sitParams.balance in refreshUi; it is separate from the
     * chips the player has on the table.
     */
    private long stack;
    @BindView(R.id.dialog_buyin_input_layout)
    View inputLayout;
    @BindView(R.id.dialog_buyin_content_root)
    View contentRoot;
    @BindView(R.id.dialog_buyin_loading_layout)
    View loadingRoot;
    @BindView(R.id.dialog_buyin_value)
    EditText buyinValue;
    @BindView(R.id.dialog_buyin_on_account)
    TextView onAccountValueText;
    @BindView(R.id.dialog_buyin_min_buyin_text)
    TextView minBuyinText;
    @BindView(R.id.dialog_buyin_min_buyin_value)
    TextView minBuyinValueText;
    @BindView(R.id.dialog_buyin_min_text)
    TextView minText;
    @BindView(R.id.dialog_buyin_max_text)
    TextView maxText;
    @BindView(R.id.dialog_buyin_error_message)
    TextView errorText;
    @BindView(R.id.dialog_buyin_get_more)
    View getMoreButton;
    @BindView(R.id.dialog_buyin_cashier)
    View cashierButton;
    @BindView(R.id.dialog_buyin_ok)
    public TextView okButton;
    @BindView(R.id.dialog_buyin_cancel)
    View cancelButton;
    @BindView(R.id.dialog_buyin_caption)
    TextView caption;
    /**
     * Read from the arguments in onAttach; onAddChipsResult replaces it with a new instance that
     * carries the increased balance.
     */
    private SitParams sitParams;

    /**
     * Evaluator handed to AnimatorHelper in onAddChipsResult when it animates the balance label.
     */
    private final static ValueEvaluator<Long> accValueKey = BuyInValueEvaluator.create();

    /**
     * These static accessors expose private state to the callback and runnable classes;
     * getPresenter, getActivityHost and getFragmentHost all return the same host field.
     */
    public static AppContext getPresenter(BuyInFragment fragment) {
        return fragment.host;
    }

    public static Table getSeat(BuyInFragment fragment) {
        return fragment.seat;
    }

    public static void showLoadingFor(BuyInFragment fragment){
        fragment.showLoading();
    }

    public static AppContext getActivityHost(BuyInFragment fragment) {
        return fragment.host;
    }

    public static AppContext getFragmentHost(BuyInFragment fragment) {
        return fragment.host;
    }

    public static boolean isViewDestroyed(BuyInFragment fragment) {
        return fragment.viewDestroyed;
    }

    /**
     * Stores the params under key "sp", which is the key onAttach reads back, so the fragment
     * needs this bundle before it is attached.
     */
    public static BuyInFragment newInstance(SitParams sitParams) {
        BuyInFragment fragment = new BuyInFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("sp", sitParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the parent fragment to be a TableHostFragment.
        TableListing listing = ((TableHostFragment) getParentFragment()).getController().getListing();
        seat = host.getTable(listing);
        sitDown = seat.getSeatIndex() == -1;
        sitParams = getArguments().getParcelable("sp");
        // Copies the limits onto the table object, where getMinBuyin and getMaxBuyin read them
        // when the table does not use table limits.
        seat.minBuyIn = sitParams.minBuyIn;
        seat.maxBuyIn = sitParams.maxBuyIn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset here because the view can be created again after onDestroyView set the flag.
        viewDestroyed = false;
        view = inflater.inflate(R.layout.dialog_buyin, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.dialog_buyin_cancel)
    public void onCancelButtonClick(View sb) {
        SeatActions joinGame = seat.getActions();
        if (joinGame.table.isSeated() && joinGame.table.getMySeat().status == 1) {
            joinGame.sendAction(2);
        }
        closeOrLeave();
    }

    @OnClick(R.id.dialog_buyin_min)
    public void onMinButtonClick(View sb) {
        // Fills in the formatted value, which onOkClick later parses back with
        // ChipFormatter.parse.
        buyinValue.setText(ChipFormatter.format(minBuyin));
    }

    @OnClick(R.id.dialog_buyin_max)
    public void onMaxButtonClick(View sb) {
        buyinValue.setText(ChipFormatter.format(maxBuyin));
    }

    @Override
    public void onResume() {
        super.onResume();
        // In sit-down mode the dialog closes if the player already has a seat, or if no seat is
        // pending and the table has no table limits; refreshUi still runs after either close.
        if (sitDown) {
            if (seat.isSeated()) {
                closeOrLeave();
            }
            if (seat.pendingSeat == -1 && !seat.getInfo().usesTableLimits) {
                closeOrLeave();
            }
        }
        refreshUi();
        // The runnable is posted, 300 ms later, only while the root view has no background.
        if (view.getBackground() == null) {
            view.postDelayed(BuyInBackgroundRunnable.create(this), 300L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DecorationLayout.setOverlay(view, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    @OnClick(R.id.dialog_buyin_cashier)
    public void onCashierClick(View sb) {
        Bundle args = BundleReader.build(1L, Menus.GAME);
        host.openMenu(Menus.PORTAL, args);
    }

    // Interpolates the balance shown while the account value animates.
    public static Long lerp(float frac, Long start, Long end) {
        long startValue = start;
        return (long) ((end - startValue) * frac + startValue);
    }

    /**
     * Kept by name because onAddChipsResult animates the string property "onAccValueText" through
     * AnimatorHelper; renaming the method would break that lookup. Unlike refreshUi, this method
     * adds no currency symbol.
     */
    @Keep
    @KeepName
    void setOnAccValueText(Long newValue) {
        onAccountValueText.setText(" " + ChipFormatter.formatAmount(newValue.longValue(), true));
    }

    /**
     * Shows the get-more and cancel buttons with the message, then calls showLoading to leave the
     * loading view.
     */
    private void showError(String message) {
        getMoreButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
        showLoading();
    }

    /**
     * Rebuilds the whole dialog from the current state, so it can run again after the balance
     * changes. It resets both button states before choosing between the sit-down and rebuy
     * branches.
     */
    private void refreshUi() {
        caption.setText(sitDown?R.string.dialog_buyin_buyin_caption:R.string.dialog_buyin_rebuy_caption);
        BlindsFormatter blindsformatter = seat.getFormatter();
        stack = sitParams.balance;
        onAccountValueText.setText(" " + blindsformatter.currencySymbol + ChipFormatter.formatAmount(stack, true));
        getMoreButton.setVisibility(View.GONE);
        cashierButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        if (sitDown) {
            minBuyin = getMinBuyin();
            maxBuyin = getMaxBuyin();
            // Example: min 100, max 1000, balance 600 gives 600 available, which is prefilled.
            // With a balance of 50, 50 < 100, so the input is hidden and the not-enough-money
            // error appears.
            long maxBuyinAvailable = Math.min(maxBuyin, stack);
            if (maxBuyinAvailable < minBuyin) {
                errorText.setText(R.string.dialog_buyin_not_enaugh_money);
                errorText.setVisibility(View.VISIBLE);
                // hideInput also hides the get-more and cashier buttons, so it must run before
                // either one is made visible.
                hideInput();
                // A moneyType of 0 shows the get-more button; any other value shows the cashier
                // button.
                if (blindsformatter.moneyType == 0) {
                    getMoreButton.setVisibility(View.VISIBLE);
                } else {
                    cashierButton.setVisibility(View.VISIBLE);
                }
                minBuyinValueText.setText(" " + blindsformatter.currencySymbol + ChipFormatter.format(minBuyin));
                minBuyinValueText.setVisibility(View.VISIBLE);
                minBuyinText.setVisibility(View.VISIBLE);
            } else {
                buyinValue.setText(ChipFormatter.format(maxBuyinAvailable));
                showInput();
                minText.setText(blindsformatter.currencySymbol + ChipFormatter.formatAmount(minBuyin, false));
                maxText.setText(blindsformatter.currencySymbol + ChipFormatter.formatAmount(maxBuyin, false));
                minBuyinText.setVisibility(8);
                minBuyinValueText.setVisibility(8);
            }
            okButton.setText(R.string.dialog_buyin_sit);
        } else {
            okButton.setText(R.string.dialog_buyin_rebuy);
            // Rebuying needs a seat, so an unseated player just gets the dialog removed.
            if (!seat.isSeated()) {
                dismiss();
            } else {
                TableItem table_item = seat.getMySeat();
                // A stack above the minimum allows a top-up of one big blind; otherwise the top-up
                // must lift the stack to the minimum. Example: min 100, max 1000, 40 chips on the
                // table gives minBuyin 60 and maxBuyin 960.
                if (table_item.stack > getMinBuyin()) {
                    minBuyin = seat.getFormatter().blinds.bigBlind;
                } else {
                    minBuyin = getMinBuyin() - table_item.stack;
                }
                maxBuyin = getMaxBuyin() - table_item.stack;
                // Zero or below means the table chips already reach the maximum, so only the error
                // is shown.
                if (maxBuyin <= 0) {
                    hideInput();
                    errorText.setText(R.string.dialog_buyin_max_reached);
                    errorText.setVisibility(View.VISIBLE);
                } else {
                    // Clamps in this order: raise to the minimum, cap at the balance, raise to the
                    // minimum again. Example: min 60, max 960, balance 500 ends at 500. With a
                    // balance of 40 it ends at 60, and the minBuyin > stack check below shows the
                    // error.
                    if (maxBuyin < minBuyin) {
                        maxBuyin = minBuyin;
                    }
                    if (maxBuyin > stack) {
                        maxBuyin = stack;
                    }
                    if (maxBuyin < minBuyin) {
                        maxBuyin = minBuyin;
                    }
                    if (minBuyin > stack) {
                        hideInput();
                        errorText.setText(R.string.dialog_buyin_not_enaugh_money);
                        errorText.setVisibility(View.VISIBLE);
                        if (blindsformatter.moneyType == 0) {
                            getMoreButton.setVisibility(View.VISIBLE);
                        } else {
                            cashierButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // At this point maxBuyin never exceeds stack, so both branches fill in the
                        // value of maxBuyin.
                        if (maxBuyin < stack) {
                            buyinValue.setText(ChipFormatter.format(maxBuyin));
                        } else {
                            buyinValue.setText(ChipFormatter.format(stack));
                        }
                        minText.setText(blindsformatter.currencySymbol + ChipFormatter.formatAmount(minBuyin, false));
                        maxText.setText(blindsformatter.currencySymbol + ChipFormatter.formatAmount(maxBuyin, false));
                        errorText.setVisibility(View.GONE);
                        showInput();
                    }
                }
            }
        }
    }


    /**
     * INVISIBLE keeps the input layout's space, while the buttons are GONE.
     */
    private void hideInput() {
        inputLayout.setVisibility(View.INVISIBLE);
        okButton.setVisibility(View.GONE);
        cashierButton.setVisibility(View.GONE);
        getMoreButton.setVisibility(View.GONE);
    }

    private void showInput() {
        inputLayout.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
    }

    /**
     * With table limits, a sit-down with a positive previous stack uses the larger of that stack
     * and limits.min (previous 300, min 100 gives 300); otherwise it uses limits.min. The cast
     * requires such a table to be a LimitedTable. Without table limits it uses seat.minBuyIn from
     * onAttach.
     */
    private long getMinBuyin() {
        long minBuyin = seat.minBuyIn;
        if (seat.getInfo().usesTableLimits) {
            BuyInLimits blindsConfig = ((LimitedTable) seat).limits;
            if (sitDown && blindsConfig.previousStack > 0) {
                minBuyin = Math.max(blindsConfig.previousStack, blindsConfig.min);
            } else {
                minBuyin = blindsConfig.min;
            }
        }
        return minBuyin;
    }

    /**
     * Mirrors getMinBuyin with limits.max; a previous stack of 1500 against a max of 1000 gives
     * 1500.
     */
    private long getMaxBuyin() {
        long maxBuyin = seat.maxBuyIn;
        if (seat.getInfo().usesTableLimits) {
            BuyInLimits blindsConfig = ((LimitedTable) seat).limits;
            if (sitDown && blindsConfig.previousStack > 0) {
                maxBuyin = Math.max(blindsConfig.previousStack, blindsConfig.max);
            } else {
                maxBuyin = blindsConfig.max;
            }
        }
        return maxBuyin;
    }

    /**
     * A sit-down at a table with table limits calls seat.leave instead of removing the dialog.
     */
    public final void closeOrLeave() {
        if (seat.getInfo().usesTableLimits && sitDown) {
            seat.leave();
        } else {
            dismiss();
        }
    }

    /**
     * Does nothing once the view is destroyed; otherwise it clears pendingSeat, drops input focus
     * and removes the fragment with the dialog animations.
     */
    public final void dismiss() {
        if (!viewDestroyed) {
            seat.pendingSeat = -1;
            buyinValue.clearFocus();
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center)
                    .remove(this)
                    .commit();
        }
    }

    // Switches from the loading view back to the content view.
    public final void showLoading() {
        ViewTransition.between(view, loadingRoot, contentRoot).start();
    }

    @OnClick(R.id.dialog_buyin_get_more)
    public void onGetMoreClick(View button) {
        // The callback runs when the move from the content view to the loading view starts or
        // completes, according to ViewTransition.
        ViewTransition loading = ViewTransition.between(view, contentRoot, loadingRoot);
        loading.callback = BuyInGetMoreCallback.create(this);
        loading.start();
    }

    @Override
    public void onBackPressed() {
        closeOrLeave();
    }

    @OnClick(R.id.dialog_buyin_ok)
    public void onOkClick(View sb) {
        try {
            // Any exception, including a failed parse, reaches the catch and shows the invalid-sum
            // toast. The checks run in this order: maxBuyin, balance, minimum, maximum, positive.
            // With min 60, max 500 and balance 500, typing 40 gives less-min, and typing 600 fails
            // the balance check before the max check.
            long buyin = ChipFormatter.parse(ViewUtils.textOf(this.buyinValue));
            if (maxBuyin > 0) {
                if (stack < buyin) {
                    Toast.makeText(getActivity(), R.string.dialog_buyin_not_enaugh_money, 1).show();
                    return;
                }
                if (buyin < minBuyin) {
                    Toast.makeText(getActivity(), R.string.dialog_buyin_less_min, 1).show();
                    return;
                }
                if (buyin > maxBuyin) {
                    Toast.makeText(getActivity(), R.string.dialog_buyin_greater_max, 1).show();
                    return;
                }
                if (buyin > 0) {
                    // Disabled before the transition starts, so further taps are ignored while it
                    // stays disabled.
                    okButton.setEnabled(false);
                    // A sit-down with table limits registers, a plain sit-down sits, and a seated
                    // player rebuys; all three move to the loading view first.
                    if (sitDown) {
                        if (seat.getInfo().usesTableLimits) {
                            ViewTransition etl = ViewTransition.between(view, contentRoot, loadingRoot);
                            etl.callback = BuyInRegisterCallback.create(this, buyin);
                            etl.start();
                        } else {
                            ViewTransition etl2 = ViewTransition.between(view, contentRoot, loadingRoot);
                            etl2.callback = new BuyInSitCallback(this, buyin);
                            etl2.start();
                        }
                    } else {
                        ViewTransition nl = ViewTransition.between(view, contentRoot, loadingRoot);
                        nl.callback = BuyInRebuyCallback.create(this, buyin);
                        nl.start();
                    }
                    return;
                }
                Toast.makeText(getActivity(), R.string.dialog_buyin_invalid_sum, 1).show();
                return;
            }
            Toast.makeText(getActivity(), R.string.dialog_buyin_max_reached, 1).show();
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.dialog_buyin_invalid_sum, 1).show();
        }
    }

    /**
     * Posts the restore runnable 800 ms later on getMoreButton.
     */
    public static void postDelayedUpdate(BuyInFragment fragment){
        fragment.getMoreButton.postDelayed(BuyInRestoreRunnable.create(fragment), 800L);
    }

    /**
     * An exception shows "network error", a non-null res.error shows that message, and otherwise
     * the added amount is applied. Example: balance 50 plus 200 gives 250. If 250 is at least the
     * minimum, refreshUi recomputes everything; if not, the label animates from 50 to 250 after
     * 300 ms, over 500 ms. Both success paths end with showLoading.
     */
    public static void onAddChipsResult(BuyInFragment fragment, ChipsResult res, Exception e) {
        if (e != null) {
            fragment.showError("network error");
        } else if (res.error == null) {

            long chipsAdded = res.amount;
            SitParams sitParams = fragment.sitParams;
            // SitParams is rebuilt rather than modified, keeping the same limits and changing only
            // the balance.
            fragment.sitParams = new SitParams(sitParams.minBuyIn,sitParams.maxBuyIn,sitParams.balance + chipsAdded);
            long stack = fragment.sitParams.balance;
            // Written without the currency symbol; refreshUi overwrites it when it runs.
            fragment.onAccountValueText.setText(ChipFormatter.format(stack));
            if (stack >= fragment.getMinBuyin()) {
                fragment.refreshUi();
                fragment.errorText.setText("");
            } else {
                fragment.errorText.setText(R.string.dialog_buyin_not_enaugh_money);
                AnimatorHelper animator = AnimatorHelper.ofProperty(fragment, "onAccValueText", accValueKey, new Object[]{Long.valueOf(stack - chipsAdded), Long.valueOf(stack)});
                animator.startDelay = 300L;
                animator.setDuration(500L);
                animator.start();
            }
            fragment.showLoading();
        } else {
            fragment.showError(res.error);
        }
    }
}
