/*
 * Binds the avatar picker layout to tag attributes and fills it once the view exists. The handler
 * objects registered in the constructor store the "value" and "onValueChanged" strings.
 * onViewReady then scales the underline and padding, adds one toggle per avatar drawable, and
 * selects the stored index. When the tag has an id, it restores a saved horizontal scroll when the
 * same page path is rebuilt. It also registers page params that report the scroll position and
 * selection on demand. A non-null scrollKey makes each selection follow that link.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.fenbeza.portal.view.AvatarPicker;
import com.fenbeza.portal.view.AvatarUnderline;
import java.util.Optional;

class AvatarPickerBinding extends ViewTagBuilder {

    /**
     * Drawable resource names looked up at runtime. Their order sets each toggle's index, and the
     * first entry alone fixes the scale for every avatar.
     */
    private String[] avatarNames = {
            "player_avatar_0",
            "player_avatar_1",
            "player_avatar_2",
            "player_avatar_3",
            "player_avatar_4",
            "player_avatar_5",
            "player_avatar_6",
            "player_avatar_7",
            "player_avatar_8",
            "player_avatar_9",
            "player_avatar_10",
            "player_avatar_11",
            "player_avatar_12",
            "player_avatar_13",
            "player_avatar_14",
            "player_avatar_15",
            "player_avatar_16",
            "player_avatar_17",
            "player_avatar_18",
            "player_avatar_19",
            "player_avatar_20"
    };

    /**
     * Filled from the "value" attribute and stays 0 when the attribute is absent.
     */
    int selectedIndex;
    /**
     * Filled from the "onValueChanged" attribute; null means selections follow no link.
     */
    String scrollKey;

    AvatarPickerBinding(TagBuilderContext tagBuilderContext, ContainerWidget containerWidget) {
        super(tagBuilderContext, containerWidget);
        this.layoutId = LayoutIds.portal_avatar_picker;
        this.putAttribute("value", new AvatarIndexListener(this));
        this.putAttribute("onValueChanged", new AvatarKeyListener(this));
    }

    @Override
    final void onViewReady() {
        AvatarPicker picker = (AvatarPicker) this.view;
        String[] names = avatarNames;
        // scale everything so the first avatar drawable fits the configured avatar height
        picker.avatarScale = (float) picker.getResources().getDimensionPixelSize(DimenRes.avatar_height) / ResourceLookup.getDrawableByName(picker.getContext(), names[0]).getIntrinsicHeight();
        AvatarUnderline underline = picker.underline;
        float scale = picker.avatarScale;
        // Underline width, point distance and padding all use the same scale. For example, with
        // scale 0.5 a 12 px underline becomes 6 px, and its bottom line becomes 6 / 4 = 1 px after
        // integer division.
        underline.underlineWidth = (int) ((float) underline.underlineWidth * scale);
        underline.underlinePaint.setStrokeWidth(underline.underlineWidth);
        underline.bottomLineWidth = underline.underlineWidth / 4;
        underline.bottomLinePaint.setStrokeWidth(underline.bottomLineWidth);
        underline.pointDistance = (int) ((float) underline.pointDistance * scale);
        int padding = (int) ((float) picker.getContext().getResources().getDimensionPixelSize(DimenRes.avatar_padding_bottom) * scale);
        picker.avatarsContainer.setPadding(0, padding, 0, padding);

        // Toggles are added in array order, each with the picker's scale and a click listener on
        // the picker, so child position equals index in avatarNames.
        for (String name : names) {
            Drawable drawable = ResourceLookup.getDrawableByName(picker.getContext(), name);
            AvatarToggle toggle = new AvatarToggle(picker.getContext(), drawable, picker.avatarScale);
            toggle.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            picker.avatarsContainer.addView(toggle);
            toggle.setOnClickListener(new AvatarClickListener(picker));
        }

        int selected = this.selectedIndex;

        // selectAvatar is called only when at least one toggle was added.
        if (picker.avatarsContainer.getChildCount() != 0) {
            picker.selectAvatar(selected, null);
        }

        Page page = this.context.page;

        // Scroll and selection persistence happens only for tags with an id, which prefixes the
        // scroll param key.
        Optional.ofNullable(this.id).ifPresent(key -> {
            // A saved scroll is restored only when path equals oldPagePath. It is stored in
            // pendingScrollX instead of scrolling at once.
            if (page.path.equals(page.oldPagePath)) {
                page.getParam(key + "@avatar_picker_save_scroll").ifPresent(value -> {
                    int scroll = Integer.parseInt(value);
                    picker.scrollView.pendingScrollX = scroll;
                });
            }

            // Both params are suppliers, so the scroll offset and selected index are read when the
            // page asks for them, not at setup.
            page.setParam(key + "@avatar_picker_save_scroll", () -> {
                return String.valueOf(picker.scrollView.getScrollX());
            });
            page.setParam(key, new AvatarValueSupplier(picker));
        });

        // Copied to a local so the lambda captures the key as it was at setup.
        if (this.scrollKey != null) {
            String scrollKey = this.scrollKey;
            picker.selectionListener = () -> page.followLink(scrollKey);
        }
    }
}
