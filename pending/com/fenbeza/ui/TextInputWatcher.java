/*
 * Reacts to edits in a TextInputLayout's field; only afterTextChanged does any work, and the other
 * two TextWatcher callbacks are empty.
 */
package com.fenbeza.ui;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;

public final class TextInputWatcher implements TextWatcher {
  final TextInputLayout layout;

  public TextInputWatcher(TextInputLayout layout) {
    this.layout = layout;
  }

  public final void afterTextChanged(Editable e) {
    TextInputLayout inputLayout = this.layout;
    // The result of the layout's static check is negated and passed back with false; when the
    // layout's e flag is set, the new text length is passed to it as well.
    boolean empty = !TextInputLayout.a(inputLayout);
    inputLayout.a(empty, false);
    if (this.layout.e) {
      this.layout.a(e.length());
    }
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
