/*
 * Lets the user pick one of four table sizes and shows the seat rotation stored for that size on a
 * SeatSchemeView. The four radio buttons are collected into radioButtons in the same order as
 * seatCounts, so the index of a clicked button is also the index of its seat count.
 * selectPlayerCount leaves only the chosen button checked, reshapes the scheme view to the chosen
 * size and then shows the rotation. Changes made on the scheme view go to a SchemeChangeListener
 * built with this fragment.
 */
package com.fenbeza.fragments.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.internal.BaseFragment;
import com.fenbeza.internal.SchemeChangeListener;
import com.fenbeza.internal.RotationAction;
import com.fenbeza.internal.RotationSettings;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.internal.ItemColors;
import com.fenbeza.platform.R;
import com.fenbeza.view.SeatSchemeView;

public class RotationOptionsFragment extends BaseFragment {
    @BindView(R.id.rotate_select_2)  RadioButton tableForTwoPlayers;
    @BindView(R.id.rotate_select_4)  RadioButton tableForFourPlayers;
    @BindView(R.id.rotate_select_6)  RadioButton tableForSixPlayers;
    @BindView(R.id.rotate_select_10) RadioButton tableForTenPlayers;
    @BindView(R.id.rotate_scheme)    SeatSchemeView schemeView;

    /**
     * Filled in onCreateView after binding; position i pairs with seatCounts[i].
     */
    private final RadioButton[] radioButtons = new RadioButton[4];

    public final int[] seatCounts = new int[]{2, 4, 6, 10};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_options_rotation, container, false);
        ButterKnife.bind(this, view);

        this.radioButtons[0] = this.tableForTwoPlayers;
        this.radioButtons[1] = this.tableForFourPlayers;
        this.radioButtons[2] = this.tableForSixPlayers;
        this.radioButtons[3] = this.tableForTenPlayers;

        this.schemeView.listener = new SchemeChangeListener(this);

        ViewUtils.runOnLayout(view, RotationAction.create(this));

        final RotationSettings settings = this.app.user.settings;

        settings.rotationFor(2);
        settings.rotationFor(4);
        settings.rotationFor(6);
        settings.rotationFor(10);

        return view;
    }

    @OnClick({R.id.rotate_select_2, R.id.rotate_select_4, R.id.rotate_select_6, R.id.rotate_select_10})
    public void onRadiosClick(View view) {
        // For example, a click on rotate_select_6 finds index 2, which selects seatCounts[2], a
        // table of six.
        this.selectPlayerCount(ArrayUtils.indexOf(this.radioButtons, view));
    }

    /**
     * radioIndex must be 0 to 3, because it indexes both radioButtons and seatCounts.
     */
    public final void selectPlayerCount(int radioIndex) {
        for (int i = 0; i < this.radioButtons.length; i++) {
            if (radioIndex != i) {
                this.radioButtons[i].setChecked(false);
            } else if (!this.radioButtons[i].isChecked()) {
                this.radioButtons[i].setChecked(true);
            }
        }

        {
            final SeatSchemeView schemeView = this.schemeView;
            final int playerCount = this.seatCounts[radioIndex];

            // show only the seats used at a table of this size
            if (schemeView.capacity != playerCount) {
                // The seats are rebuilt only when the size changes, and capacity records the size
                // now shown.
                final int[] indices = ItemColors.seatIndices(playerCount);

                // visibleSeats is refilled in the order given by indices.
                schemeView.visibleSeats.clear();
                for (int i : indices) {
                    schemeView.seats[i].setVisible(true, true);
                    schemeView.visibleSeats.add(schemeView.seats[i]);
                }

                // Hides every seat whose position does not appear in indices.
                for (int si = 0; si < schemeView.seats.length; ++si) {
                    if (ArrayUtils.indexOf(indices, si) == -1) {
                        schemeView.seats[si].setVisible(false, true);
                    }
                }

                schemeView.capacity = playerCount;
            }
        }

        // Reached on every selection, even when the size is unchanged, so the stored rotation for
        // that size is redrawn each time.
        this.schemeView.showRotation(this.app.user.settings.rotationFor(this.seatCounts[radioIndex]));
    }
}
