/*
 * Turns a TableSize into the fixed pixel values and drawable ids for one table layout. The
 * constructor stores the size, then calls the private create methods. Each of them switches on
 * that size with one branch for SMALL, NORMAL and LARGE and throws NoWhenBranchMatchedException
 * for any other constant. Results sit in public final fields, so an instance does not change after
 * construction. TableMetricsProvider stores instances in the static cache under the size's index
 * and returns the stored one on later calls.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;
import com.fenbeza.view.table.metrics.TableSize;

import kotlin.NoWhenBranchMatchedException;

public final class TableMetrics {
    /**
     * Both are created when the class initializes. The byte argument to TableMetricsProvider only
     * selects its public constructor and is otherwise ignored.
     */
    public static final TableMetricsFactory factory = new TableMetricsFactory((byte) 0);
    public static final TableMetricsProvider provider = new TableMetricsProvider((byte) 0);
    /**
     * One map shared by every caller of getCache and getMetricsCache. TableMetricsProvider keys it
     * by TableSize.index.
     */
    private static final MetricsCache<Integer, TableMetrics> cache = new MetricsCache<>();
    public final AnchorMetrics anchor;
    public final TableViewMetrics dimensions;
    public final BreakTextMetrics breakText;
    public final CommunityCardsMetrics communityCards;
    public final DealerLayout dealer;
    public final PotMetrics betLabel;
    public final PotChipsMetrics chips;
    public final PotMetrics chipStack;
    public final TableDrawableMetrics tableImages;
    /**
     * Ten entries; entry i is built from the i-th x and y values in createSeatPositions.
     */
    public final PositionMetrics[] seatPositions;
    public final PotPositions highlights;
    public final ShowdownMetrics padding;
    public final TourNameMetrics pot;
    public final SpinFlipperMetrics spinFlipper;
    public final SpinTitleMetrics radius;
    private final TableSize size;

    /**
     * Copy of size.index, the same number TableMetricsProvider uses as the cache key.
     */
    public final int index;
    public final int[] offsets;
    public final int[] offsetsTop;
    public final int[] offsetsBottom;

    private TableMetrics(TableSize size) {
        // Must be assigned first, because every create method below switches on size. A null size
        // makes the first switch throw NullPointerException.
        this.size = size;

        // Each create method reads only size and constants, so the order of these calls does not
        // change any result.
        dimensions = createTableDimensions();
        highlights = createTableHighlights();
        breakText = createBreakText();
        communityCards = createCommunityCards();
        anchor = createAnchor();
        pot = createPotLabel();
        chipStack = createChipStacks();
        chips = createChips();
        seatPositions = createSeatPositions();
        betLabel = createBetLabel();
        padding = createShowdownPadding();
        tableImages = createTableImages();
        radius = createSpinRadius();
        spinFlipper = createSpinFlipper();
        dealer = createDealerLayout();

        int[] topOffsets;
        // size is known to be non-null here, because the switches above would already have thrown.
        this.index = this.size.index;
        // Four values per size. NORMAL and LARGE share the first three values and differ only in
        // the fourth, 17 versus 8.
        switch (this.size) {
            case SMALL:
                topOffsets = new int[]{-4, -2, 4, 10};
                break;
            case NORMAL:
                topOffsets = new int[]{-9, -2, 9, 17};
                break;
            case LARGE:
                topOffsets = new int[]{-9, -2, 9, 8};
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.offsetsTop = topOffsets;
        int[] bottomOffsets;
        // NORMAL and LARGE differ only in the second value, -9 versus -7, and both end in 0, while
        // SMALL ends in 2.
        switch (this.size) {
            case SMALL:
                bottomOffsets = new int[]{-4, -10, 4, 2};
                break;
            case NORMAL:
                bottomOffsets = new int[]{-11, -9, 9, 0};
                break;
            case LARGE:
                bottomOffsets = new int[]{-11, -7, 9, 0};
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.offsetsBottom = bottomOffsets;
        // Independent of size: eight values in four pairs, symmetric about zero, with -15, -5, 5
        // and 15 each appearing twice.
        this.offsets = new int[]{-15, -15, -5, -5, 5, 5, 15, 15};
    }

    /**
     * Public entry point used by TableMetricsProvider, since the one-argument constructor is
     * private; the byte is ignored.
     */
    public TableMetrics(TableSize size, byte b) {
        this(size);
    }

    /**
     * Create [TableViewMetrics] dependent on the size of the table.
     */
    private TableViewMetrics createTableDimensions() {
        switch (size) {
            case SMALL:
                return new TableViewMetrics(415, 288);

            case NORMAL:
                return new TableViewMetrics(710, 425);

            case LARGE:
                return new TableViewMetrics(1146, 639);

            // Reached only by a TableSize constant other than SMALL, NORMAL and LARGE. Every
            // create method and both offset switches end this way, so adding a size means adding a
            // branch to each of them.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create the table highlights dependent on the size of the table.
     */
    private PotPositions createTableHighlights() {
        switch (size) {
            case SMALL:
                // Each size pairs an int and a highlights drawable with ten int rows. SMALL rows
                // all hold six values, while NORMAL and LARGE mix rows of six and eight, so code
                // reading a row cannot assume a fixed length.
                return new PotPositions(69, R.drawable.im_table_highlights_small, new int[][] {
                        {    0,  60, 196, 73, 43,   2},
                        {   42,   0, 196, 73, 160,  0},
                        {  160,   0, 196, 73, 228,  0},
                        {  228,   0, 196, 73, 336,  0},
                        {  336,   0, 196, 73, 390,  68},
                        {  390,  68, 196, 73, 390, 149},
                        {  390, 149, 196, 73, 246, 172},
                        {  246, 172, 196, 73, 149, 172},
                        {  149, 172, 196, 73, 8,   160},
                        {    0, 163, 196, 73, 0,   60},
                });

            case NORMAL:
                return new PotPositions(88, R.drawable.im_table_highlights_normal, new int[][] {
                        {    0,  22,   0, 127, 328, 116},
                        {  288,  67, 216,  84,  68,  42, 234,   2},
                        {  327, 113, 231,   0, 415,   0},
                        {  413,   0, 582,  40, 427,  87, 360,  70},
                        {  334, 116, 607,  32, 658, 128},
                        {  456, 121, 410, 152, 647, 264, 658, 128},
                        {  641, 262, 435, 271, 351, 151, 396, 146},
                        {  357, 160, 300, 162, 234, 274, 435, 274},
                        {  266, 142, 300, 160, 235, 272, 74,  233},
                        {   13, 261,   0, 128, 218, 120, 266, 142},
                });

            case LARGE:
                return new PotPositions(126, R.drawable.im_table_highlights_xlarge, new int[][] {
                        {453, 178,   0, 198,   0, 35},
                        {103,  68, 322,   0, 397, 104, 302, 131},
                        {321,   0, 574,   0, 451, 175},
                        {502, 104, 607, 129, 813,  58, 572,   0},
                        {462, 179, 911,  24, 911, 200},
                        {462, 180, 911, 200, 911, 419},
                        {540, 222, 486, 237, 604, 421, 823, 371},
                        {493, 247, 419, 250, 323, 424, 605, 424},
                        {354, 227, 419, 243, 323, 424,  86, 368},
                        {  0, 414,   0, 197, 444, 179},
                });

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create [BreakTextMetrics] dependent on the size of the table.
     */
    private BreakTextMetrics createBreakText() {
        // The single value grows with size: 20, 25, 40.
        switch (size) {
            case SMALL:
                return new BreakTextMetrics(20);

            case NORMAL:
                return new BreakTextMetrics(25);

            case LARGE:
                return new BreakTextMetrics(40);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
    
    /**
     * Create [CommunityCardsMetrics] dependent on the size of the table.
     */
    private CommunityCardsMetrics createCommunityCards() {
        switch (size) {
            case SMALL:
                return new CommunityCardsMetrics(116);

            case NORMAL:
                return new CommunityCardsMetrics(166);

            case LARGE:
                return new CommunityCardsMetrics(256);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create [AnchorMetrics] dependent on the size of the table.
     */
    private AnchorMetrics createAnchor() {
        // The single value is negative and grows in magnitude with size: -4, -6, -10.
        switch (size) {
            case SMALL:
                return new AnchorMetrics(-4);

            case NORMAL:
                return new AnchorMetrics(-6);

            case LARGE:
                return new AnchorMetrics(-10);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create [TourNameMetrics] dependent on the size of the table.
     */
    private TourNameMetrics createPotLabel() {
        // Builds the TourNameMetrics that the constructor stores in the field named pot. The
        // middle value is negative for SMALL and NORMAL and positive (6) for LARGE.
        switch (size) {
            case SMALL:
                return new TourNameMetrics(110, -2, 10);

            case NORMAL:
                return new TourNameMetrics(150, -1, 14);

            case LARGE:
                return new TourNameMetrics(300, 6, 18);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create [PotMetrics] dependent on the size of the table.
     */
    private PotMetrics createChipStacks() {
        // Both this method and createBetLabel build PotMetrics with the same first and third
        // values per size (14/10, 18/9, 22/8). Only the second value differs, for example 166 here
        // versus 24 for the SMALL bet label. This result goes to chipStack.
        switch (size) {
            case SMALL:
                return new PotMetrics(14, 166, 10);

            case NORMAL:
                return new PotMetrics(18, 302, 9);

            case LARGE:
                return new PotMetrics(22, 487, 8);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create [PotChipsMetrics] dependent on the size of the table.
     */
    private PotChipsMetrics createChips() {
        // Two ints per size plus a chip drawable and a chip background drawable, each chosen to
        // match the size.
        switch (size) {
            case SMALL:
                return new PotChipsMetrics(4, 10, R.drawable.im_chips_small, R.drawable.im_chips_bg_small);

            case NORMAL:
                return new PotChipsMetrics(6, 14, R.drawable.im_chips_normal, R.drawable.im_chips_bg_normal);

            case LARGE:
                return new PotChipsMetrics(8, 24, R.drawable.im_chips_xlarge, R.drawable.im_chips_bg_xlarge);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create the [PositionMetrics] of the ten seats dependent on the size of the table.
     */
    private PositionMetrics[] createSeatPositions() {
        // x and y are filled by two separate switches on the same size, and each must hold at
        // least ten values. The loop below pairs them by index.
        final int[] x, y;
        switch (size) {
            case SMALL:

                x = new int[] {75, 126, 189, 218, 278, 265, 231, 189, 113, 90};
                break;

            case NORMAL:

                x = new int[] {115, 205, 330, 410, 505, 465, 430, 340, 210, 150};
                break;

            case LARGE:

                x = new int[] {217, 352, 540,  645,  805, 760, 700, 543, 347, 245};
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        // this.size is the same field that the first switch reads as size.
        switch (this.size) {
            case SMALL:

                y = new int[] {95, 73, 61, 73, 100, 138, 179, 187, 176, 140};
                break;

            case NORMAL:

                y = new int[] {150, 118, 108, 118, 150, 215, 265, 273, 265, 210};
                break;

            case LARGE:

                y = new int[] {228, 180, 157, 182, 235, 340, 420, 430, 427, 345};
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        // The length is fixed at ten, so a shorter coordinate array throws
        // ArrayIndexOutOfBoundsException and extra values are ignored. For example, NORMAL seat 0
        // gets (115, 150) and seat 7 gets (340, 273).
        final PositionMetrics[] list = new PositionMetrics[10];
        for (int i = 0; i < list.length; i++) {
            final int xPos = x[i];
            final int yPos = y[i];
            
            list[i] = new PositionMetrics(xPos, yPos);
        }

        return list;
    }

    /**
     * Create the bet label [PotMetrics] dependent on the size of the table.
     */
    private PotMetrics createBetLabel() {
        // The result is stored in betLabel.
        switch (size) {
            case SMALL:
                return new PotMetrics(14, 24, 10);

            case NORMAL:
                return new PotMetrics(18, 35, 9);

            case LARGE:
                return new PotMetrics(22, 40, 8);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create [ShowdownMetrics] dependent on the size of the table.
     */
    private ShowdownMetrics createShowdownPadding() {
        // The result is stored in the field named padding.
        switch (size) {
            case SMALL:
                return new ShowdownMetrics(0, 10, 10);

            case NORMAL:
                return new ShowdownMetrics(0, 14, 14);

            case LARGE:
                return new ShowdownMetrics(6, 24, 20);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create [TableDrawableMetrics] dependent on the size of the table.
     */
    private TableDrawableMetrics createTableImages() {
        // The _bg drawable is passed as the first argument and the _fg drawable as the second.
        switch (size) {
            case SMALL:
                return new TableDrawableMetrics(R.drawable.im_table_small_bg,
                        R.drawable.im_table_small_fg);

            case NORMAL:
                return new TableDrawableMetrics(R.drawable.im_table_normal_bg,
                        R.drawable.im_table_normal_fg);

            case LARGE:
                return new TableDrawableMetrics(R.drawable.im_table_xlarge_bg,
                        R.drawable.im_table_xlarge_fg);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create SpinTitle metrics dependent on the size of the table.
     */
    private SpinTitleMetrics createSpinRadius() {
        // The result is stored in the field named radius.
        switch (size) {
            case SMALL:
                return new SpinTitleMetrics(18);

            case NORMAL:
                return new SpinTitleMetrics(25);

            case LARGE:
                return new SpinTitleMetrics(33);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create the SpinFlipper metrics dependent on the size of the table.
     */
    private SpinFlipperMetrics createSpinFlipper() {
        // Eleven arguments per size: nine ints, then a foreground drawable and a divider drawable.
        switch (size) {
            case SMALL:
                return new SpinFlipperMetrics(37, 139, 42, 8, 22, 25, 4, 12,
                        14, R.drawable.spin_flipper_fg_small,
                        R.drawable.spin_flipper_divider_small);

            case NORMAL:
                return new SpinFlipperMetrics(47, 206, 58, 11, 30, 35, 6, 16,
                        19, R.drawable.spin_flipper_fg_normal,
                        R.drawable.spin_flipper_divider_small);

            case LARGE:
                return new SpinFlipperMetrics(65, 300, 77, 15, 40, 46, 7, 22,
                        26, R.drawable.spin_flipper_fg_large,
                        R.drawable.spin_flipper_divider_large);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Create the [DealerLayout] dependent 
     * on the size of the table.
     */
    private DealerLayout createDealerLayout() {
        // Pairs coordinates the same way createSeatPositions does, with a third switch choosing
        // the dealer drawable. For example, LARGE position 4 is (900, 279) with im_dealer_xlarge.
        final int[] x;
        switch (size) {
            case SMALL:
                x = new int[] {95, 147, 201,  248,  305, 312, 251, 207, 142, 90};
                break;

            case NORMAL:
                x = new int[] {90, 173, 300,  515,  575, 525, 425, 310, 178, 150};
                break;

            case LARGE:
                x = new int[] {188, 313, 491,  796, 900, 850, 693, 495, 304, 252};
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        final int[] y;
        switch (size) {
            case SMALL:

                y = new int[] {100, 79, 93, 77, 103, 172, 185, 190, 178, 172};
                break;

            case NORMAL:

                y = new int[] {180, 136, 125, 135, 188, 250, 285, 290, 282, 248};
                break;

            case LARGE:

                y = new int[] {280, 201, 176, 199, 279, 385, 449, 455, 446, 397};
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        final int dealerImage;
        switch (size) {
            case SMALL:

                dealerImage = R.drawable.im_dealer_small;
                break;

            case NORMAL:

                dealerImage = R.drawable.im_dealer_normal;
                break;

            case LARGE:

                dealerImage = R.drawable.im_dealer_xlarge;
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        // Fixed at ten positions, so each coordinate array must hold at least ten values or
        // indexing throws.
        final PositionMetrics[] positions = new PositionMetrics[10];
        for (int i = 0; i < positions.length; i++) {
            final int xPos = x[i];
            final int yPos = y[i];

            positions[i] = new PositionMetrics(xPos, yPos);
        }

        return new DealerLayout(dealerImage, positions);
    }

    /**
     * Raw-typed view of the same cache that getMetricsCache returns, so callers lose the key and
     * value types.
     */
    public static final MetricsCache getCache() {
        return cache;
    }

    /**
     * Typed accessor that TableMetricsProvider uses to read and fill the cache.
     */
    public static final MetricsCache<Integer, TableMetrics> getMetricsCache() {
        return cache;
    }

    /** The table images, which TableBackgroundHelper draws the table background from. */
    public final TableDrawableMetrics getBackgroundStyle() {
        return tableImages;
    }
}
