/*
 * Builds the view for one tournament tab from an EntryList of blocks. createTourView picks one of
 * three layouts: a lone list block inflated on its own, a text block followed by a list in a fixed
 * two-part layout, or a scrolling FlowLayout that sizes each block by its type, its position and
 * its compact flag. createBlockView maps block types 1–4 to a text card or a grid layout, and
 * bindTextBlock and bindListBlock fill these in, attaching adapters and listeners taken from the
 * TournamentPagerAdapter. singlePage is recomputed on every createTourView call and read by
 * createBlockView and createListLayout, so those helpers only see the right value during that
 * call.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbeza.platform.R;
import com.fenbeza.view.tour.GridLinearLayout;
import com.fenbeza.view.tour.GridListLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public final class TourViewFactory
{
  private final TournamentPagerAdapter tourState;
  private final LayoutInflater inflater;

  /**
   * Passed to every list bind and adapter, and shrinks text in text blocks.
   */
  private boolean compact;
  /**
   * Screen width minus the sidebar, halved when compact, minus two content margins. For a 1280
   * screen, a 200 sidebar and a 16 margin this gives 1080 - 32 = 1048, or 540 - 32 = 508 when
   * compact.
   */
  private final int cellWidth;
  private final boolean wideCards;

  // Set each time the view is created
  private boolean singlePage;

  public TourViewFactory(TournamentPagerAdapter tourState, boolean compact)
  {
    this.tourState = tourState;
    this.compact = compact;
    inflater = (LayoutInflater) tourState.engine.screen.getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    Resources res = tourState.engine.activity.getResources();
    int screenWidth = tourState.engine.screen.getWidth()
        - res.getDimensionPixelSize(R.dimen.sidebar_width);
    cellWidth = (compact ? screenWidth / 2
        : screenWidth) - 2 * res.getDimensionPixelSize(R.dimen.tour_content_margin);

    wideCards = res.getBoolean(R.bool.wide_cards);
  }

  /**
   * Changes the width in the view's existing layout params; views inflated against a root with
   * attachToRoot false already carry params from that root.
   */
  private static void setViewWidth(View view, int width)
  {
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    lp.width = width;
    view.setLayoutParams(lp);
  }

  public final View createTourView(ViewGroup root, EntryList content)
  {
    View cv;

    // Get the view depending on the content

    final boolean isSinglePage = content.size() == 1;
    // Stored before any block view is created, because createBlockView and createListLayout read
    // it.
    singlePage = isSinglePage;

    // Only a lone list block takes this path; a lone text block fails both tests and falls to the
    // scrolling layout below.
    if ( isSinglePage && content.getEntry(0) instanceof ListBlock )
    {
      cv = createBlockView(content.getEntry(0), root);
    }
    else if ( content.size() == 2
        && content.getEntry(0).getType() == 1
        && content.getEntry(1).getType() > 1 )
    {
      // Fixed layout for a text block followed by a list block; the list is bound directly,
      // without the FlowLayout sizing rules.
      cv = inflater.inflate(R.layout.tour_tab_with_list, root, false);
      bindTextBlock(cv.findViewById(R.id.tour_tab_text), (TextBlock)content.getEntry(0));
      bindListBlock((GridListLayout)cv.findViewById(R.id.tour_tab_list), (ListBlock)content.getEntry(1));
    }
    else
    {
      // Default scrolling content with multiple blocks (any number, any type)
      cv = inflater.inflate(R.layout.tour_tab_with_scroll, root, false);

      // Always a flow layout
      FlowLayout contentLayout = (FlowLayout)ButterKnife.findById(cv, R.id.tour_tab_content_root);

      // The last block takes the full row

      Block lastEntry = content.getEntry(content.size()-1);

      // If there is only one text block, center its content

      int textBlockCount = 0;
      // Counted before any view is made, because whether a text block is the only one changes its
      // width.
      for ( Block block : (Iterable<Block>)content )
      {
        if ( block.getType() == 1 ) textBlockCount++;
      }

      // Non-null while a half-width compact text block waits for a partner; the next block shares
      // its row, and the pointer is then cleared, so a row holds at most two blocks.
      View firstBlockView = null;

      for ( Block block : (Iterable<Block>)content )
      {
        View v = createBlockView(block, contentLayout);

        if ( firstBlockView == null )
        {
          if ( block != lastEntry )
          {
            final int type = block.getType();

            if ( type == 1 )
            {
              // The textBlockCount check comes before the compact check, so a lone compact text
              // block is still full width and centred.
              if ( textBlockCount == 1 )
              {
                // Single text block in the tournament, center text content
                setViewWidth(v, FlowLayout.LayoutParams.MATCH_PARENT);
                final TextView textView = (TextView)v.findViewById(R.id.block_text_content);
                textView.setGravity(Gravity.CENTER);
              }
              else if ( ((TextBlock)block).compact )
              {
                // Compact text blocks take half the row, unless cards are wide
                // or there is at most one card
                if ( wideCards || tourState.tournament.getTabCount() <= 1 )
                {
                  setViewWidth(v, FlowLayout.LayoutParams.MATCH_PARENT);
                }
                else
                {
                  // Half of cellWidth, 524 for a cell width of 1048; remembered so the next block
                  // takes the other half of the row.
                  setViewWidth(v, cellWidth / 2);
                  firstBlockView = v;
                }
              }
              else
              {
                // Multiple text blocks, occupy full row
                setViewWidth(v, FlowLayout.LayoutParams.MATCH_PARENT);
              }

            }
          }
          else
          {
            // Last block is always full width
            setViewWidth(v, FlowLayout.LayoutParams.MATCH_PARENT);
          }

          // Centred lists with fewer than 10 entries grow to fit their children. Other grids get a
          // RecyclerView six expanded item heights tall, 360 pixels for a 60-pixel item. Blocks
          // that are neither text nor last keep the width they were inflated with.
          if ( v instanceof GridListLayout )
          {
            final GridListLayout gridView = (GridListLayout)v;
            ListBlock list = (ListBlock)block;
            if ( block.centered && list.getEntryCount() < 10 )
            {
              fitToChildren(gridView.contentContainer);
            }
            else
            {
              RecyclerView recyclerView = (RecyclerView)gridView.contentContainer;
              ViewGroup.LayoutParams p = recyclerView.getLayoutParams();

              p.height = tourState.engine.activity.getResources()
                  .getDimensionPixelSize(R.dimen.lobby_list_item_expanded_height)
                  * 6;
            }
          }

          contentLayout.addView(v);
        }
        else
        {
          // A text block following a half-width one shares its row
          if ( block.getType() == 1 )
          {
            // The partner of a half-width block gets half the cell width only if it is a text
            // block; other blocks keep their inflated width and receive only the grid sizing
            // below.
            setViewWidth(v, cellWidth / 2);
          }
          else
          {
            if ( v instanceof GridListLayout )
            {
              final GridListLayout gridView = (GridListLayout)v;
              ListBlock list = (ListBlock)block;
              if ( block.centered && list.getEntryCount() < 10 )
              {
                fitToChildren(gridView.contentContainer);
              }
              else
              {
                RecyclerView recyclerView = (RecyclerView)gridView.contentContainer;
                ViewGroup.LayoutParams p = recyclerView.getLayoutParams();

                p.height = tourState.engine.activity.getResources()
                    .getDimensionPixelSize(R.dimen.lobby_list_item_expanded_height)
                    * 6;
              }
            }
          }

          contentLayout.addView(v);
          // Clearing here ends the pair, so the block after it starts a new row decision.
          firstBlockView = null;
        }
      }
    }

    return cv;
  }

  /**
   * Types 1–4 each get their own view; any other type throws IllegalArgumentException.
   */
  private View createBlockView(Block block, ViewGroup root)
  {
    View v;

    switch ( block.getType() )
    {
      case 1:
        TextBlock textBlock = (TextBlock)block;
        CardView textView = (CardView)inflater.inflate(R.layout.tour_content_text, root, false);
        bindTextBlock(textView, textBlock);
        v = textView;
        break;

      case 2:

        ListBlock horizontalList = (ListBlock)block;

        // Short lists on pages with several blocks use a linear grid
        if ( horizontalList.getEntryCount() <= 40 && !singlePage )
        {
          // Exactly 40 entries still gets the linear grid, bound directly with no adapter; 41 or
          // more goes through createListLayout and bindListBlock instead.
          GridLinearLayout gridListLayout = (GridLinearLayout)inflater
              .inflate(R.layout.linear_grid_layout, root, false);

          gridListLayout.bind(horizontalList, compact);
          gridListLayout.setOnShowMoreListener(tourState.viewPagerListener);

          v = gridListLayout;
        }
        else
        {
          GridListLayout gridListLayout = createListLayout(horizontalList, root);
          bindListBlock(gridListLayout, horizontalList);
          v = gridListLayout;
        }
        break;

      case 3:
        LabelListBlock labeledList = (LabelListBlock)block;
        GridListLayout gridListLayout = createListLayout(labeledList, root);
        bindListBlock(gridListLayout, labeledList);
        v = gridListLayout;
        break;

      case 4:
        ValueListBlock valueList = (ValueListBlock)block;
        GridListLayout layout = createListLayout(valueList, root);
        bindListBlock(layout, valueList);
        v = layout;
        break;

      default:
        throw new IllegalArgumentException("invalid block");
    }

    return v;
  }

  /**
   * Finds the text view by id inside the given view, so it serves both the inflated text card and
   * the text part of the two-block layout. The rich text is parsed with the normal lobby text
   * colour as its default.
   */
  private void bindTextBlock(View textView, TextBlock textBlock)
  {
    TextView textContent = (TextView)ButterKnife.findById(textView, R.id.block_text_content);

    RichTextParser2 parser = new RichTextParser2(
        textBlock.text,
        ContextCompat.getColor(textView.getContext(), R.color.tour_lobby_normal_text),
        textView.getContext());

    textContent.setText(parser.parse());
    if ( compact ) textContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        textView.getResources().getDimensionPixelSize(R.dimen.tour_grid_content_text_size));
  }

  /**
   * Chooses the adapter by list type: 2 gets a GridRowAdapter, 3 a TourInfoAdapter of wrapped
   * label entries and 4 a SatellitesListAdapter. Any other type throws before the show-more
   * listener is attached.
   */
  private void bindListBlock(GridListLayout gridListLayout, ListBlock list)
  {
    gridListLayout.bind(list, compact);

    switch ( list.getType() )
    {
      case 2:
        ((RecyclerView)gridListLayout.contentContainer).setAdapter(new GridRowAdapter(list,
            R.layout.linear_grid_layout_item, compact));
        break;
      case 3:

        // Each labeled list gets an adapter of its own, with its block, items and listener.
        TourInfoAdapter gridAdapter = new TourInfoAdapter(gridListLayout.getResources(), compact);

        gridAdapter.block = (LabelListBlock)list;
        // The read-only view of entries is used only for its size; the holders are built in order
        // from getEntry(i), one for each entry.
        List entries = Collections.unmodifiableList(gridAdapter.block.entries);
        List<TournamentFilterHolder> holders = new ArrayList<>(entries.size());
        for ( int i = 0; i < entries.size(); i++ )
        {
          holders.add(new TournamentFilterHolder((LabelEntry)gridAdapter.block.getEntry(i)));
        }
        gridAdapter.setItems(holders);
        // Clicks on labeled rows go to the pager adapter's tab listener.
        gridAdapter.clickCallback = tourState.tabListener;
        ((RecyclerView)gridListLayout.contentContainer).setAdapter(gridAdapter);
        break;
      case 4:
        ((RecyclerView)gridListLayout.contentContainer).setAdapter(new SatellitesListAdapter(
            tourState.engine, (ValueListBlock)list, compact));
        break;
      default:
        throw new IllegalArgumentException("invalid block");
    }

    gridListLayout.setOnShowMoreListener(tourState.viewPagerListener);
  }

  /**
   * singlePage takes precedence over centering; on multi-block pages, lists that are not centred
   * get the "more" layout and centred ones the plain grid.
   */
  private GridListLayout createListLayout(ListBlock block, ViewGroup root)
  {
    int layoutId = R.layout.list_grid_layout;

    if ( singlePage ) layoutId = R.layout.list_grid_layout_single_page;
    else if ( !block.centered ) layoutId = R.layout.list_grid_layout_more;

    return (GridListLayout)inflater.inflate(layoutId, root, false);
  }

  /**
   * Gives the first child the cell width with wrap-content height, measures every child, and
   * stores the sum of their measured heights as the container's height. With no children the
   * height becomes 0.
   */
  private void fitToChildren(ViewGroup contentContainer)
  {
    int fullHeight = 0;

    for ( int i = 0; i < contentContainer.getChildCount(); i++ )
    {
      View child = contentContainer.getChildAt(i);

      if ( i == 0 )
      {
        child.setLayoutParams(new ViewGroup.LayoutParams(
            cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
      }

      child.measure(cellWidth, 0);

      fullHeight += child.getMeasuredHeight();
    }

    ViewGroup.LayoutParams lp = contentContainer.getLayoutParams();
    lp.height = fullHeight;
  }
}
