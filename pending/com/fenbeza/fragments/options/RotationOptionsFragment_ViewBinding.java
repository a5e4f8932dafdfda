/*
 * Binds RotationOptionsFragment's scheme view and its four size radio buttons, and attaches a
 * click listener to each button. Each button view is kept in a field of its own so unbind can
 * later remove the listener set on it. unbind first clears the target's fields, then detaches
 * those listeners and drops the views, and clears target last. A second unbind throws.
 */
package com.fenbeza.fragments.options;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.internal.TwoPlayersClickListener;
import com.fenbeza.internal.FourPlayersClickListener;
import com.fenbeza.internal.SixPlayersClickListener;
import com.fenbeza.internal.TenPlayersClickListener;
import com.fenbeza.platform.R;
import com.fenbeza.view.SeatSchemeView;

public class RotationOptionsFragment_ViewBinding<T extends RotationOptionsFragment> implements Unbinder {
    protected T target;

    /**
     * These are kept only to detach the click listeners in unbind, because the target's fields are
     * nulled before that happens.
     */
    private View twoPlayersView;
    private View fourPlayersView;
    private View sixPlayersView;
    private View tenPlayersView;

    public RotationOptionsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.schemeView = Utils.findRequiredViewAsType(source, R.id.rotate_scheme, "field 'schemeView'", SeatSchemeView.class);

        View view;
        // The description names both the field and onRadiosClick, so Butter Knife's error for a
        // missing view reports both.
        view = Utils.findRequiredView(source, R.id.rotate_select_2, "field 'tableForTwoPlayers' and method 'onRadiosClick'");
        // castView checks that the found view is a RadioButton, and throws with the field named if
        // it is not.
        target.tableForTwoPlayers = Utils.castView(view, R.id.rotate_select_2, "field 'tableForTwoPlayers'", RadioButton.class);
        this.twoPlayersView = view;
        // Each listener is built with both this binding and the target.
        view.setOnClickListener(new TwoPlayersClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.rotate_select_4, "field 'tableForFourPlayers' and method 'onRadiosClick'");
        target.tableForFourPlayers = Utils.castView(view, R.id.rotate_select_4, "field 'tableForFourPlayers'", RadioButton.class);
        this.fourPlayersView = view;
        view.setOnClickListener(new FourPlayersClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.rotate_select_6, "field 'tableForSixPlayers' and method 'onRadiosClick'");
        target.tableForSixPlayers = Utils.castView(view, R.id.rotate_select_6, "field 'tableForSixPlayers'", RadioButton.class);
        this.sixPlayersView = view;
        view.setOnClickListener(new SixPlayersClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.rotate_select_10, "field 'tableForTenPlayers' and method 'onRadiosClick'");
        target.tableForTenPlayers = Utils.castView(view, R.id.rotate_select_10, "field 'tableForTenPlayers'", RadioButton.class);
        this.tenPlayersView = view;
        view.setOnClickListener(new TenPlayersClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.schemeView = null;
        target.tableForTwoPlayers = null;
        target.tableForFourPlayers = null;
        target.tableForSixPlayers = null;
        target.tableForTenPlayers = null;

        // Removing the listener leaves the button view with no listener that was built with this
        // binding and the target.
        this.twoPlayersView.setOnClickListener(null);
        this.twoPlayersView = null;

        this.fourPlayersView.setOnClickListener(null);
        this.fourPlayersView = null;

        this.sixPlayersView.setOnClickListener(null);
        this.sixPlayersView = null;

        this.tenPlayersView.setOnClickListener(null);
        this.tenPlayersView = null;

        this.target = null;
    }
}
