/*
 * Links the dialog layout to BuyInFragment's package-visible fields and attaches click listeners
 * to its six clickable views; unbind reverses all of it. The constructor finds each view by id
 * through Utils, which reports the quoted field or method description when a required view is
 * missing. It keeps its own references to the clickable views so that unbind can detach their
 * listeners after the fragment's fields are nulled.
 */
package com.fenbeza.fragments.table;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.internal.GetMoreClickListener;
import com.fenbeza.internal.CashierClickListener;
import com.fenbeza.internal.OkClickListener;
import com.fenbeza.internal.CancelClickListener;
import com.fenbeza.internal.MinClickListener;
import com.fenbeza.internal.MaxClickListener;
import com.fenbeza.platform.R;

/**
 * The type parameter lets a subclass of BuyInFragment use this binding as well.
 */
public class BuyInFragment_ViewBinding<T extends BuyInFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind, which makes it the marker for
     * bindings that are already cleared.
     */
    protected T target;
    /**
     * These six views are held only so that unbind can remove their listeners; the fragment may no
     * longer reference them by then.
     */
    private View getMoreView;
    private View cashierView;
    private View okView;
    private View cancelView;
    private View minView;
    private View maxView;

    public BuyInFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup fails if the id is missing from the inflated layout, so the layout must
        // contain every id bound here.
        View contentRootView = Utils.findRequiredView(source, R.id.dialog_buyin_content_root, "field 'contentRoot'");
        target.contentRoot = contentRootView;
        View loadingRootView = Utils.findRequiredView(source, R.id.dialog_buyin_loading_layout, "field 'loadingRoot'");
        target.loadingRoot = loadingRootView;
        View inputLayoutView = Utils.findRequiredView(source, R.id.dialog_buyin_input_layout, "field 'inputLayout'");
        target.inputLayout = inputLayoutView;
        EditText buyinValueView = Utils.findRequiredViewAsType(source, R.id.dialog_buyin_value, "field 'buyinValue'", EditText.class);
        target.buyinValue = buyinValueView;
        TextView onAccountValueTextView = Utils.findRequiredViewAsType(source, R.id.dialog_buyin_on_account, "field 'onAccountValueText'", TextView.class);
        target.onAccountValueText = onAccountValueTextView;
        TextView minBuyinTextView = Utils.findRequiredViewAsType(source, R.id.dialog_buyin_min_buyin_text, "field 'minBuyinText'", TextView.class);
        target.minBuyinText = minBuyinTextView;
        TextView minBuyinValueTextView = Utils.findRequiredViewAsType(source, R.id.dialog_buyin_min_buyin_value, "field 'minBuyinValueText'", TextView.class);
        target.minBuyinValueText = minBuyinValueTextView;
        TextView minTextView = Utils.findRequiredViewAsType(source, R.id.dialog_buyin_min_text, "field 'minText'", TextView.class);
        target.minText = minTextView;
        TextView maxTextView = Utils.findRequiredViewAsType(source, R.id.dialog_buyin_max_text, "field 'maxText'", TextView.class);
        target.maxText = maxTextView;
        TextView errorTextView = Utils.findRequiredViewAsType(source, R.id.dialog_buyin_error_message, "field 'errorText'", TextView.class);
        target.errorText = errorTextView;
        View getMoreButtonView = Utils.findRequiredView(source, R.id.dialog_buyin_get_more, "field 'getMoreButton' and method 'onGetMoreClick'");
        target.getMoreButton = getMoreButtonView;
        getMoreView = getMoreButtonView;
        ((View)getMoreButtonView).setOnClickListener(new GetMoreClickListener(this, target));
        View cashierButtonView = Utils.findRequiredView(source, R.id.dialog_buyin_cashier, "field 'cashierButton' and method 'onCashierClick'");
        target.cashierButton = cashierButtonView;
        cashierView = cashierButtonView;
        ((View)cashierButtonView).setOnClickListener(new CashierClickListener(this, target));
        View okButtonView = Utils.findRequiredView(source, R.id.dialog_buyin_ok, "field 'okButton' and method 'onOkClick'");
        // The view is looked up as a plain View and then cast, so okButton gets its TextView type
        // while the listener attaches to the same view.
        target.okButton = Utils.castView(okButtonView, R.id.dialog_buyin_ok, "field 'okButton'", TextView.class);
        okView = okButtonView;
        okButtonView.setOnClickListener(new OkClickListener(this, target));
        View cancelButtonView = Utils.findRequiredView(source, R.id.dialog_buyin_cancel, "field 'cancelButton' and method 'onCancelButtonClick'");
        target.cancelButton = cancelButtonView;
        cancelView = cancelButtonView;
        ((View)cancelButtonView).setOnClickListener(new CancelClickListener(this, target));
        TextView captionView = Utils.findRequiredViewAsType(source, R.id.dialog_buyin_caption, "field 'caption'", TextView.class);
        target.caption = captionView;
        // The Min and Max buttons have no field on the fragment; they are found only to attach
        // listeners and are stored for unbinding.
        View minButtonView = Utils.findRequiredView(source, R.id.dialog_buyin_min, "method 'onMinButtonClick'");
        minView = minButtonView;
        minButtonView.setOnClickListener(new MinClickListener(this, target));
        View maxButtonView = Utils.findRequiredView(source, R.id.dialog_buyin_max, "method 'onMaxButtonClick'");
        maxView = maxButtonView;
        maxButtonView.setOnClickListener(new MaxClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of trying to detach listeners from views it has
        // already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.contentRoot = null;
        target.loadingRoot = null;
        target.inputLayout = null;
        target.buyinValue = null;
        target.onAccountValueText = null;
        target.minBuyinText = null;
        target.minBuyinValueText = null;
        target.minText = null;
        target.maxText = null;
        target.errorText = null;
        target.getMoreButton = null;
        target.cashierButton = null;
        target.okButton = null;
        target.cancelButton = null;
        target.caption = null;
        // Listeners are detached before the references are dropped, so the views no longer point
        // back to the binding or the fragment.
        getMoreView.setOnClickListener(null);
        getMoreView = null;
        cashierView.setOnClickListener(null);
        cashierView = null;
        okView.setOnClickListener(null);
        okView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        minView.setOnClickListener(null);
        minView = null;
        maxView.setOnClickListener(null);
        maxView = null;
        this.target = null;
    }
}
