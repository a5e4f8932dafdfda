/*
 * Shows the allowed game types as choices in a ChoiceView and reports the game type byte of each
 * choice the user makes, storing the chosen position in selectedIndex.
 */
package com.fenbeza.controller.lobby;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbeza.internal.GameTypeListener;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.platform.R;
import com.fenbeza.view.ChoiceView;

public class QuickFilterGameModeTypeController {
    // Label for each game type, indexed by the game type byte
    private static int[] gameTypeLabels = new int[]{
            R.string.gametype_q_limit,
            R.string.gametype_q_potlimit,
            R.string.gametype_q_nolimit,
            R.string.gametype_q_plo
    };
    @BindView(R.id.quick_filter_gametype) ChoiceView choiceView;

    private int selectedIndex;
    /**
     * Each byte must be from 0 to 3, because setup uses it as an index into gameTypeLabels.
     */
    private final byte[] gameTypes;
    private GameTypeListener gameTypeListener;

    public QuickFilterGameModeTypeController(byte[] gameTypes, byte type, GameTypeListener gameTypeListener) {
        this.gameTypes = gameTypes;
        this.selectedIndex = ArrayUtils.indexOf(this.gameTypes, type);
        this.gameTypeListener = gameTypeListener;
    }

    public final void setup(View rootView) {
        ButterKnife.bind(this, rootView);
        int[] labels = new int[gameTypes.length];
        for (int i = 0; i < labels.length; i++) {
            // For gameTypes {2, 3} the labels are gametype_q_nolimit and gametype_q_plo, and
            // choosing index 1 later reports type 3 to the listener.
            labels[i] = gameTypeLabels[gameTypes[i]];
        }
        choiceView.setItemResources(labels, selectedIndex);
        choiceView.selectionListener = index -> {
            this.selectedIndex = index;
            this.gameTypeListener.onGameTypeSelected(gameTypes[index]);
        };
    }
}
