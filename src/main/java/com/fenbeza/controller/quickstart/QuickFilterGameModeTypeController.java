/*
 * Builds a row of toggle buttons for the given game type codes. Each code picks a label resource,
 * and the buttons are keyed by their position. The button matching the initially selected code is
 * selected, and a QuickFilterGameModeTypeListener is then installed as the callback.
 */
package com.fenbeza.controller.quickstart;

import android.content.res.Resources;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.ui.CodeListener;
import com.fenbeza.ui.OrderedMap;
import com.fenbeza.ui.QuickFilterGameModeTypeListener;
import com.fenbeza.platform.R;
import com.fenbeza.portal.view.ToggleButtons;

public class QuickFilterGameModeTypeController {
    // Label per game type code, indexed by the type byte.
    private static int[] gameTypeLabels = new int[]{
            R.string.gametype_q_limit,
            R.string.gametype_q_potlimit,
            R.string.gametype_q_nolimit,
            R.string.gametype_q_plo
    };
    @BindView(R.id.quick_filter_gametype)
    ToggleButtons blindsChoice;
    public CodeListener listener;
    public int selectedIndex;
    public final byte[] types;

    public QuickFilterGameModeTypeController(byte[] types, byte selectedType, CodeListener listener) {
        this.types = types;
        // Position of selectedType within types, later used as the key of the button to select.
        this.selectedIndex = ArrayUtils.indexOf(this.types, selectedType);
        this.listener = listener;
    }

    public final void setUp(View view) {
        ButterKnife.bind(this, view);
        String[] labels = new String[this.types.length];
        for (int i = 0; i < labels.length; i++) {
            Resources resources = view.getContext().getResources();
            // Each type byte must be 0 to 3 to index gameTypeLabels.
            int labelId = gameTypeLabels[this.types[i]];
            labels[i] = resources.getString(labelId);
        }
        OrderedMap orderedMap = new OrderedMap();
        for (String label : labels) {
            // Keys are the entry count before each put, so labels get "0", "1", and so on in
            // order; types {2, 0} give "0" to the no-limit label and "1" to the limit label.
            orderedMap.put(String.valueOf(orderedMap.entries.size()), label);
        }
        this.blindsChoice.setItems(orderedMap);
        this.blindsChoice.select(String.valueOf(this.selectedIndex));
        this.blindsChoice.callback = new QuickFilterGameModeTypeListener(this);
    }
}
