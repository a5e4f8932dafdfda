package com.fenbeza.ui;

import android.content.res.Resources;

import com.fenbeza.platform.R;

/**
 * Texts that share a tournament result. Index 0 is shown in the dialog; 1, 2 and 3 are posted to
 * the networks with ids 1, 2 and 4.
 */
public final class TourTextUtil {

    public static String[] getShareTexts(Resources res, String tourName, int place) {
        String text = res.getString(R.string.tour_place_share_text, place, tourName);
        return new String[]{text, text, text, text};
    }

    private TourTextUtil() {
    }
}
