/*
 * Despite its name, start() animates the dialog away. If the dialog root is attached,
 * DialogShowCallback shrinks and fades it out. If it is not, DialogDismissRunnable finishes the
 * transition at once.
 */
package com.fenbeza.ui;

import android.annotation.SuppressLint;
import java.util.Optional;

public final class DialogOpenTransition extends PortalTransition {

	@Override
	@SuppressLint("WrongViewCast")
	public final void start() {
		Optional view = binder.findViewById(ViewIds.portal_dialog_root);
		DialogDismissRunnable hideDialog = new DialogDismissRunnable(this);
		view.ifPresentOrElse(new DialogShowCallback(this), hideDialog);
	}

	@Override
	public final void stop() {
	}

	public DialogOpenTransition(PageViewBinderImpl binder) {
		super(binder);
	}
}
