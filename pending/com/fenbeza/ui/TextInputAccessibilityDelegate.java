/*
 * Adds the text-input layout's details to accessibility events and node info for the view it
 * serves. Each callback first lets the base delegate fill in defaults, then reports the class as
 * TextInputLayout and adds the hint read from the layout's i.o when it is non-empty. The node-info
 * path can also link a label view and expose the current text.
 */
package com.fenbeza.ui;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegate
{
    final TextInputLayout inputLayout;
    
    public TextInputAccessibilityDelegate(final TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
    
    @Override
    public final void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName(TextInputLayout.class.getSimpleName());
    }
    
    @Override
    public final void onPopulateAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        // The hint is added to the event text only when non-empty, so a null or empty hint adds
        // nothing.
        final CharSequence hint = this.inputLayout.i.o;
        if (!TextUtils.isEmpty(hint)) {
            accessibilityEvent.getText().add(hint);
        }
    }
    
    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final NodeInfoCompat nodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
        nodeInfoCompat.setClassName(TextInputLayout.class.getSimpleName());
        final CharSequence hint = this.inputLayout.i.o;
        if (!TextUtils.isEmpty(hint)) {
            NodeInfoCompat.IMPL.setHintText(nodeInfoCompat.node, hint);
        }
        // A null a leaves the node without a label link.
        if (this.inputLayout.a != null) {
            NodeInfoCompat.IMPL.setLabelFor(nodeInfoCompat.node, this.inputLayout.a);
        }
        CharSequence text;
        // When d is null, text stays null and the isEmpty check below skips both the hint-showing
        // and the text calls.
        if (this.inputLayout.d != null) {
            text = this.inputLayout.d.getText();
        }
        else {
            text = null;
        }
        if (!TextUtils.isEmpty(text)) {
            NodeInfoCompat.IMPL.setShowingHintText(nodeInfoCompat.node);
            NodeInfoCompat.IMPL.setText(nodeInfoCompat.node, text);
        }
    }
}
