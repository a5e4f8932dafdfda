/*
 * Repeats progress updates on a ReservedTimeBarView by posting itself again for as long as
 * updateProgress returns true.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ReservedTimeBarView;

public final class ReservedTimeBarUpdater implements Runnable
{
	final ReservedTimeBarView view;

	public ReservedTimeBarUpdater(ReservedTimeBarView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		if (ReservedTimeBarView.updateProgress(view))
			view.post(this);
	}

}
