/*
 * Builds, once per locale, the text and styling used by the table from a Context. This covers
 * action and queue labels, accent and highlight colors, single-label arrays for four prompts, a
 * two-size "FAST FOLD" caption and typeface arrays. One shared instance lives in a private static
 * field that is read and replaced only through getInstance and setInstance. TableLabelsFactory.get
 * uses them to rebuild the instance when the locale differs. Every field is set once in the
 * constructor, so a locale change needs a new object.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

import com.fenbeza.platform.R;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.content.ContextCompat;

final class TableLabels {

    /**
     * Null until the first build through TableLabelsFactory.get.
     */
    private static TableLabels instance;
    public static final TableLabelsFactory Factory = new TableLabelsFactory((byte) 0);

    /**
     * Locale of the context at build time; TableLabelsFactory compares it with the current one to
     * decide whether to rebuild.
     */
    final Locale locale;
    final int accentColor;
    final int highlightColor;
    final String panelAddonLabel;
    final String foldLabel;
    final String callLabel;
    final String checkLabel;
    final String raiseLabel;
    final String allInLabel;
    final String betLabel;
    final String smallBlindLabel;
    final String bigBlindLabel;
    final String muckCardsLabel;
    final String showCardsLabel;
    final String waitBbLabel;
    private final String iAmBackLabel;
    private final String dontWaitBbLabel;
    private final String iAmReadyLabel;
    final String toQueueLabel;
    final String outOfQueueLabel;
    final String inQueueLabel;
    final String queuePlayers1Label;
    final String queuePlayers234Label;
    final String queuePlayersOtherLabel;
    final String queueOfLabel;
    final String queuePositionLabel;
    /**
     * The prompt labels are wrapped in one-element CharSequence arrays, so callers get text lists
     * rather than single strings.
     */
    @NotNull final CharSequence[] iAmBackItems;
    @NotNull final CharSequence[] dontWaitBbItems;
    @NotNull
    final CharSequence[] iAmReadyItems;
    @NotNull
    final CharSequence[] nextItems;
    @NotNull
    final CharSequence fastFoldText;
    private final Typeface appTypeface;
    /**
     * Three entries each: the bold array uses the bold face in every slot.
     */
    @NotNull
    final Typeface[] boldTypefaces;
    /**
     * The normal array uses the normal face only in slot 0 and the bold face in slots 1 and 2.
     */
    @NotNull
    final Typeface[] normalTypefaces;

    private TableLabels(Context context) {
        super();

        this.locale = context.getResources().getConfiguration().locale;
        Resources r = context.getResources();
        this.accentColor = ContextCompat.getColor(context, R.color.colAccent);
        this.highlightColor = ContextCompat.getColor(context, R.color.colTextHighlight);
        // Each label is resolved by resource id through ResourceLookup.strings, in the locale of
        // this context.
        this.panelAddonLabel = ResourceLookup.strings(r).get(R.string.table_action_panel_addon);
        this.foldLabel = ResourceLookup.strings(r).get(R.string.table_action_fold);
        this.callLabel = ResourceLookup.strings(r).get(R.string.table_action_call);
        this.checkLabel = ResourceLookup.strings(r).get(R.string.table_action_check);
        this.raiseLabel = ResourceLookup.strings(r).get(R.string.table_action_raise);
        this.allInLabel = ResourceLookup.strings(r).get(R.string.table_action_all_in);
        this.betLabel = ResourceLookup.strings(r).get(R.string.table_action_bet);
        this.smallBlindLabel = ResourceLookup.strings(r).get(R.string.table_action_small_blind);
        this.bigBlindLabel = ResourceLookup.strings(r).get(R.string.table_action_big_blind);
        this.muckCardsLabel = ResourceLookup.strings(r).get(R.string.table_action_muck_cards);
        this.showCardsLabel = ResourceLookup.strings(r).get(R.string.table_action_show_cards);
        this.waitBbLabel = ResourceLookup.strings(r).get(R.string.table_wait_bb);
        this.iAmBackLabel = ResourceLookup.strings(r).get(R.string.table_i_am_back);
        this.dontWaitBbLabel = ResourceLookup.strings(r).get(R.string.table_dont_wait_bb);
        this.iAmReadyLabel = ResourceLookup.strings(r).get(R.string.table_i_am_ready);
        this.toQueueLabel = ResourceLookup.strings(r).get(R.string.table_action_to_queue);
        this.outOfQueueLabel = ResourceLookup.strings(r).get(R.string.table_action_out_queue);
        this.inQueueLabel = ResourceLookup.strings(r).get(R.string.table_in_queue);
        this.queuePlayers1Label = ResourceLookup.strings(r).get(R.string.table_queue_players_1);
        this.queuePlayers234Label = ResourceLookup.strings(r).get(R.string.table_queue_players_234);
        this.queuePlayersOtherLabel = ResourceLookup.strings(r).get(R.string.table_queue_players_other);
        this.queueOfLabel = ResourceLookup.strings(r).get(R.string.table_queue_of);
        this.queuePositionLabel = ResourceLookup.strings(r).get(R.string.table_queue_position);
        this.iAmBackItems = new CharSequence[]{this.iAmBackLabel};
        this.dontWaitBbItems = new CharSequence[]{this.dontWaitBbLabel};
        this.iAmReadyItems = new CharSequence[]{this.iAmReadyLabel};
        // This text and the fast-fold caption are fixed in code, not read from resources, so they
        // stay the same in every locale.
        this.nextItems = new CharSequence[]{"NEXT!"};
        String str = "FAST\nFOLD";
        String defaultTypefaceName = FontUtils.getDefaultTypefaceName();

        // Pixel sizes for the two lines of the caption, as AbsoluteSizeSpan with an int size takes
        // pixels.
        int sizeFast = ResourceLookup.dimensions(r).get(R.dimen.table_ff_fast_font_size);
        int sizeFold = ResourceLookup.dimensions(r).get(R.dimen.table_ff_fold_font_size);
        Intrinsics.checkExpressionValueIsNotNull(r, "r");
        Intrinsics.checkExpressionValueIsNotNull(defaultTypefaceName, "defaultTypefaceName");

        Intrinsics.checkParameterIsNotNull(str, "str");
        Intrinsics.checkParameterIsNotNull(r, "r");
        Intrinsics.checkParameterIsNotNull(defaultTypefaceName, "font");

        // For "FAST\nFOLD" the break sits at index 4, so the first span covers "FAST" (0 to 4) and
        // the second covers the break and "FOLD" (4 to 9).
        int posN = StringUtils.indexOf(str, "\n", 0, 6);

        // Builds the styled base text from str, the resources, the default font name and the white
        // color; the size spans are added on top of it.
        Spannable s = SidebarTextSpans.createTwoColorText(str, r, defaultTypefaceName, R.color.white);

        // first line in the "fast" size, the rest in the "fold" size
        s.setSpan(new AbsoluteSizeSpan(sizeFast), 0, posN, 18);
        // Flags 18 and 33 are Spanned constants: 18 is SPAN_INCLUSIVE_INCLUSIVE and 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        s.setSpan(new AbsoluteSizeSpan(sizeFold), posN, str.length(), 33);

        this.fastFoldText = (CharSequence)s;
        Typeface typeface = FontUtils.getAppTypeface(context);
        Intrinsics.checkExpressionValueIsNotNull(typeface, "FontUtils.getAppTypeface(c)");
        this.appTypeface = typeface;
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, both derived from the app typeface.
        Typeface typefaceBold = Typeface.create(this.appTypeface, 1);
        Typeface typefaceNormal = Typeface.create(this.appTypeface, 0);
        Intrinsics.checkExpressionValueIsNotNull(typefaceBold, "typefaceBold");
        Typeface[] bold = new Typeface[]{typefaceBold, typefaceBold, typefaceBold};
        this.boldTypefaces = bold;
        Intrinsics.checkExpressionValueIsNotNull(typefaceNormal, "typefaceNormal");
        Typeface[] normal = new Typeface[]{typefaceNormal, typefaceBold, typefaceBold};
        this.normalTypefaces = normal;
    }

    /**
     * Returns the cached instance, or null before the first build.
     */
    public static final TableLabels getInstance() {
        return TableLabels.instance;
    }

    public static final void setInstance(TableLabels value) {
        TableLabels.instance = value;
    }

    /**
     * Constructor used by TableLabelsFactory.get; the byte argument is ignored.
     */
    public TableLabels(Context context, byte b) {
        this(context);
    }
}
