/*
 * Parses a tab bar block. Attributes seen outside a tab tag set the bar's colors, its position and
 * the tab width. Inside a tab, a text or icon attribute creates one TabPage, and attrCount limits
 * each tab to one such attribute until build resets it. The block's end tag, reached while no tab
 * is open, hands the parser to the listener, which reads the package-visible fields.
 */
package com.fenbeza.ui;

import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

final class TabBarParser implements TagHandler {
    private final TabBarListener listener;
    private int attrCount;
    private boolean inTab;
    @SuppressWarnings("WeakerAccess")
    int position = Gravity.BOTTOM;
    /**
     * Tabs wrap their content unless a tabWidth attribute is given.
     */
    DimensionSpec tabWidth = DimensionSpec.WRAP;
    List<TabPage> tabs = new ArrayList<>();

    int bgColor;
    @SuppressWarnings("WeakerAccess")
    int fgColorInactive;
    int fgColorActive;

    TabBarParser(TabBarListener listener) {
        this.listener = listener;
        // The defaults come from named colors. Active and inactive start out equal, so active and
        // inactive tabs look alike until one of them is set.
        bgColor = ColorResolver.resolve("colSecBG");
        fgColorInactive = ColorResolver.resolve("colPrimText");
        fgColorActive = ColorResolver.resolve("colPrimText");
    }

    @Override
    public void onTagStart(String name) {
        // Only tab tags may appear inside the bar.
        switch (name) {
            case "tab":
                inTab = true;
                break;

            default:
                throw new IllegalArgumentException("unsupported tag: " + name);
        }
    }

    @Override
    public void onAttribute(String name, String value) {
        // This check comes before the inTab test. After a tab's text or icon, every further
        // attribute, bar attributes included, is rejected until build runs.
        if (attrCount > 0) {
            throw new IllegalArgumentException("only one attr allowed: text or icon");
        } else if (!inTab) {
            switch (name) {
                case "bgColor":
                    bgColor = ColorResolver.resolve(value);
                    break;

                case "fgColorActive":
                    fgColorActive = ColorResolver.resolve(value);
                    break;

                case "fgColorInactive":
                    fgColorInactive = ColorResolver.resolve(value);
                    break;

                case "position":
                    switch (value) {
                        case "top":
                            position = Gravity.TOP;
                            break;

                        case "bottom":
                            position = Gravity.BOTTOM;
                            break;

                        default:
                            throw new IllegalArgumentException("invalid position: " + value);
                    }
                    break;

                case "tabWidth":
                    tabWidth = DimensionSpec.parse(value);
                    break;

                default:
                    throw new IllegalArgumentException("not supported attr: " + name);
            }
        } else {
            switch (name) {
                case "text":
                    // The page is created on the attribute, not on the tag start, so a tab with
                    // neither text nor icon adds no page.
                    tabs.add(new TabPage(new PageTab(value, null)));
                    ++attrCount;
                    break;

                case "icon":
                    tabs.add(new TabPage(new PageTab(null, value)));
                    ++attrCount;
                    break;

                default:
                    throw new IllegalArgumentException("tab: " + name);
            }
        }
    }

    @Override
    public void build() {
        // Clears the one-attribute limit so the next tab can take its own text or icon.
        attrCount = 0;
    }

    @Override
    public void onTagEnd() throws Throwable {
        // A tab's end only closes that tab; the bar's own end goes to the listener.
        if (inTab) {
            inTab = false;
        } else {
            listener.onTabBarParsed(this);
        }
    }
}
