/*
 * Builds a tabbed container. A tabs block is parsed by a TabBarParser whose callback stores the
 * tab pages, colors and tab width, picks the top or bottom layout and only then runs the base
 * build. A content block creates an OverlayGroup whose children become the views of the tab pages.
 * On the end tag, a TabPagerAdapter fills the ViewPager, the FlexTabLayout is bound to that pager
 * with one icon or text tab per page, and the selected page is shown. attachChild checks the
 * content count against tabItems, so the tabs block is expected to come first.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenbeza.portal.view.FlexTabLayout;
import com.fenbeza.views.ReaderViewPagerTransformer;

final class TabBoxView extends ContainerWidget {
    @SuppressWarnings("WeakerAccess")
    int tabSelected;
    private int bgColor4;
    @SuppressWarnings("WeakerAccess")
    private TabPage[] tabItems;
    private Rect tabRect;
    @SuppressWarnings("WeakerAccess")
    private ViewPager pager;
    private FlexTabLayout tabLayout;
    private int tabWidth;
    private int fgColorActive;
    private int fgColorInactive;

    TabBoxView(TagBuilderContext context, ContainerWidget parentWidget) {
        super(context, parentWidget);
        // A provisional layout, replaced by the top or bottom layout once the tabs block is
        // parsed.
        layoutId = R.layout.portal_tabbox_top;

        putAttribute("selected", new SelectedAttrSetter(this));
    }

    @Override
    public void build() {
        // With flexible padding, the padding rect is saved for the content overlay and the box's
        // own padding is cleared to 0.
        if (spacing.isPaddingFlexible()) {
            tabRect = spacing.getPaddingRect(context.getPageWidth(), context.getPageHeight());
            spacing.setPadding("0");
        }
    }

    @Override
    public void afterInflate() {
        ViewGroup rootView = (ViewGroup) this.view;
        tabLayout = rootView.findViewById(R.id.portal_tabbox_tablayout);
        tabLayout.setBackgroundColor(bgColor4);
        // The context's image loader also serves the icon requests made for icon tabs in onTagEnd.
        tabLayout.pageChangeListener = context.imageLoader;

        pager = rootView.findViewById(R.id.portal_tabbox_pager);
        // The page transformer is set only on API 16 and later.
        if (Build.VERSION.SDK_INT >= 16) {
            pager.setPageTransformer(true, new ReaderViewPagerTransformer(ReaderViewPagerTransformer.TransformType.FLOW));
        }
        // Child content is added into the pager.
        container = pager;
    }

    @Override
    public void onTagStart(String name) {
        switch (name) {
            case "tabs":
                // This override does not call super.build. The base step is deferred to
                // the callback, after layoutId has been chosen from the parsed position.
                context.pushHandler(new TabBarParser(parser -> {
                    context.popHandler(parser);
                    // Keeps the pages in the order their tabs were parsed; page n and tab n share
                    // an index.
                    tabItems = parser.tabs.toArray(new TabPage[0]);
                    bgColor4 = parser.bgColor;
                    fgColorActive = parser.fgColorActive;
                    fgColorInactive = parser.fgColorInactive;
                    // The tab width is resolved once against the page width; WRAP stays
                    // non-positive, so tabs keep filling the bar.
                    tabWidth = parser.tabWidth.resolve(context.getPageWidth());
                    layoutId = parser.position == Gravity.TOP ? R.layout.portal_tabbox_top : R.layout.portal_tabbox_bottom;
                    // The base build runs only now, so it sees the layoutId chosen from the parsed
                    // position.
                    super.build();
                }));
                break;

            case "content":
                // The overlay gets the padding rect saved in build, which is null when the padding
                // was not flexible.
                new OverlayGroup(context, this, tabRect);
                break;
        }
    }

    @Override
    public void onTagEnd() throws Throwable {
        super.onTagEnd();

        // tabItems, both colors and the tab width all come from the tabs callback.
        TabPagerAdapter adapter = new TabPagerAdapter(view.getContext(), tabItems, fgColorInactive, fgColorActive, tabWidth);
        pager.setAdapter(adapter);

        // bind the tab layout to the pager and build one tab view per page
        if (tabLayout.viewPager != null) {
            // Detaching from any earlier pager keeps the selection handler from being registered
            // twice.
            tabLayout.viewPager.removeOnPageChangeListener(tabLayout.tabSelectionHandler);
        }
        tabLayout.viewPager = pager;
        tabLayout.viewPager.addOnPageChangeListener(tabLayout.tabSelectionHandler);
        tabLayout.tabAdapter = (TabAdapter) pager.getAdapter();
        tabLayout.tabContainer.removeAllViews();
        // The tab count comes from the adapter, so it equals the number of parsed tabs.
        tabLayout.tabCount = tabLayout.viewPager.getAdapter().getCount();
        // A positive fixed tab width stops the tabs from stretching: the container wraps its
        // content and centers horizontally.
        if (tabLayout.tabAdapter.getTabWidth() > 0) {
            tabLayout.tabContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((FrameLayout.LayoutParams) tabLayout.tabContainer.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
            tabLayout.setFillViewport(false);
        }
        for (int n = 0; n < tabLayout.tabCount; n++) {
            // A page with an icon gets an image tab; otherwise it gets a text tab with the page
            // title.
            String icon = tabLayout.tabAdapter.getIcon(n);
            if (icon != null) {
                TintedImageFrame iconTab = new TintedImageFrame(tabLayout.getContext());
                iconTab.setPadding(tabLayout.tabPadding, 0, tabLayout.tabPadding, 0);
                int inactiveColor = tabLayout.tabAdapter.getInactiveColor();
                int activeColor = tabLayout.tabAdapter.getActiveColor();
                iconTab.inactiveColor = inactiveColor;
                iconTab.activeColor = activeColor;
                // Icons are 24dp squares, centered in the frame, with a 3dp bottom margin.
                Point iconSize = new Point(tabLayout.dpToPx(24), tabLayout.dpToPx(24));
                if (iconTab.icon == null) {
                    iconTab.icon = new ImageView(iconTab.getContext());
                    FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize.x, iconSize.y, Gravity.CENTER);
                    iconParams.bottomMargin = Math.round(iconTab.getResources().getDisplayMetrics().density * 3.0F);
                    iconTab.icon.setLayoutParams(iconParams);
                    iconTab.addView(iconTab.icon);
                }
                // The image is requested through the listener set in afterInflate, and
                // TabIconBinder receives it for this tab.
                tabLayout.pageChangeListener.onImageRequested(true, icon, iconSize, new TabIconBinder(iconTab));
                tabLayout.addTab(n, iconTab);
            } else {
                CharSequence pageTitle = tabLayout.viewPager.getAdapter().getPageTitle(n);
                ActivatableTextView textTab = new ActivatableTextView(tabLayout.getContext());
                // Extra 10dp top padding applies only when extraTopPadding is set and the API
                // level is 24 or higher.
                if (tabLayout.extraTopPadding != 0 && Build.VERSION.SDK_INT >= 24) {
                    textTab.setPadding(tabLayout.tabPadding, tabLayout.dpToPx(10), tabLayout.tabPadding, 0);
                } else {
                    textTab.setPadding(tabLayout.tabPadding, 0, tabLayout.tabPadding, 0);
                }
                int inactiveColor = tabLayout.tabAdapter.getInactiveColor();
                int activeColor = tabLayout.tabAdapter.getActiveColor();
                textTab.inactiveColor = inactiveColor;
                textTab.activeColor = activeColor;
                textTab.setText(pageTitle.toString());
                tabLayout.addTab(n, textTab);
            }
        }
        tabLayout.refreshTabs();
        // Clamps a stale selection to the last tab; with zero tabs it becomes -1.
        if (tabLayout.selectedPosition >= tabLayout.tabCount) {
            tabLayout.selectedPosition = tabLayout.tabCount - 1;
        }
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutGlobalLayoutListener(tabLayout));

        // false shows the selected page without a scroll animation.
        pager.setCurrentItem(tabSelected, false);
    }

    @Override
    protected void bindChild(ViewTagBuilder child) {
    }

    @Override
    void onViewReady() {
    }

    @Override
    protected void refresh() {
    }

    @Override
    void attachChild(ViewTagBuilder child) throws Throwable {
        super.attachChild(child);
        // The only child expected here is the content OverlayGroup.
        OverlayGroup tabCbs = (OverlayGroup) child;
        // Each content child must match one tab; for example, 3 tabs need exactly 3 children.
        if (tabCbs.getChildCount() != tabItems.length) {
            throw new IllegalArgumentException("tabs count " + tabItems.length + "!= content count " + tabCbs.getChildCount());
        }
        for (int n = 0; n < tabItems.length; ++n) {
            // Links page n to the n-th content view in order.
            tabItems[n].view = tabCbs.children.get(n);
        }
    }

    @Override
    void attachView(View view, LayoutSpec s) {
    }

    @Override
    void addChildView(View v) {
    }
}
