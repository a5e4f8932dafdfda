/*
 * Base class for lobby list rows. It holds the row view, its title and the bound item, and drives
 * a LoadingSwitcher between the row's button and its progress bar. bind stores the item and calls
 * updateState, which applies the subclass hooks in a fixed order: background, text colours, title,
 * then loading or content state from item.pending. A button click shows loading and, 300 ms later,
 * passes the current item to listener if one is set.
 */
package com.fenbeza.ui;

import android.view.View;
import android.widget.TextView;

import com.fenbeza.views.MopoProgressBar;

public abstract class RowHolder<T extends FilterHolder>
    extends BaseItemPresenter
{
  protected final ListItemView itemView;
  protected TextView titleText;

  protected T item;

  private LoadingSwitcher progressHelper;

  public RowHolder(ListItemView itemView)
  {
    super(itemView);
    this.itemView = itemView;
    titleText = itemView.getTitleView();

    final View button = itemView.getButton();
    final MopoProgressBar progressBar = itemView.getProgressBar();
    progressHelper = new LoadingSwitcher(button, progressBar);

    button.setOnClickListener(new ExpandClickListener(this));
  }

  final void onItemClick()
  {
    progressHelper.showLoading();
    // item and listener are read when the delayed task runs, so a rebind within 300 ms reports the
    // new item, and a listener cleared by then receives nothing.
    itemView.postDelayed(() -> {if ( listener != null ) listener.onResult(item);}, 300);
  }

  public final T getItem()
  {
    return item;
  }

  public final View getItemView()
  {
    return itemView;
  }

  public ResultCallback<T> listener;

  protected abstract void updateTextColors(boolean enabled);

  public void bind(T item)
  {
    this.item = item;
    // updateState reads item.pending, so item must be assigned first; calling updateState before
    // any bind throws NullPointerException.
    updateState(item.enabled);
  }

  public final void updateState(boolean enabled)
  {
    setSelectedBackground(enabled);
    updateTextColors(enabled);
    updateTitle();

    if ( item.pending )
    {
      progressHelper.showLoadingNoAnim();
    }
    else
    {
      progressHelper.showContentNoAnim();
    }
  }

  protected abstract void updateTitle();

  public abstract void setSelectedBackground(boolean isSelected);

  public final void hideTitle()
  {
    progressHelper.hideAll();
    titleText.setVisibility(View.GONE);
  }

  public final void showTitle()
  {
    progressHelper.showContentNoAnim();
    // showTitle puts the switcher back to content without animation as well as showing the title.
    titleText.setVisibility(View.VISIBLE);
  }

  public abstract void setBackgroundAlpha(int alpha);
}
