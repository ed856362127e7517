/*
 * Puts an optional header row at position 0 ahead of the rows of a WrappedAdapter, shifting every
 * wrapped position by one while a header is set. setWrappedAdapter must run before the
 * RecyclerView asks for counts, types, holders or bindings, because each of those throws
 * otherwise. setHeaderView wraps the header and installs HeaderScrollListener. On every scroll,
 * that listener feeds the negated top of the row at layout position 0 into translateHeader, which
 * sets the parallax offset and reports progress.
 */
package unnamed;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import java.util.List;

public class HeaderRecyclerAdapter<T> extends BaseRecyclerAdapter<BaseViewHolder>
{
	private final float headerScrollFactor = 0.5f;
	HeaderWrapperLayout headerContainer;

	private List<T> items;

	private WrappedAdapter wrappedAdapter;

	private HeaderScrollCallback headerScrollCallback;
	ScrollCallback scrollCallback;

	private RecyclerView recyclerView;

	ItemClickCallback itemClickCallback;

	public HeaderRecyclerAdapter(List<T> items)
	{
		this.items = items;
	}

	@Override
	public int getItemCount()
	{
		if (wrappedAdapter == null)
		{
			throw new NullPointerException("You must call implementRecyclerAdapterMethods");
		}
		// With a header set, 10 wrapped rows give a count of 11.
		return wrappedAdapter.getItemCount() + (headerContainer == null ? 0 : 1);
	}

	@Override
	public int getItemViewType(int position)
	{
		if (wrappedAdapter == null)
		{
			throw new NullPointerException("You must call implementRecyclerAdapterMethods");
		}
		// 2 = header row, 3 = first row after the header, 1 = any other row
		if (position == 1)
		{
			return 3;
		}
		else if (position == 0)
		{
			return 2;
		}
		return 1;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
	{
		if (wrappedAdapter == null)
		{
			throw new NullPointerException("You must call implementRecyclerAdapterMethods");
		}
		// Without a header, type 2 falls through to the wrapped adapter like any other type, and
		// the wrapped adapter receives the view type unchanged.
		if (i == 2 && headerContainer != null)
		{
			return new HeaderViewHolder(headerContainer);
		}
		else if (i == 3)
		{
			// Creating the row after the header re-syncs the parallax from the top of the holder
			// returned by findViewHolderForLayoutPosition(0).
			if (headerContainer != null && recyclerView != null)
			{
				BaseViewHolder firstViewHolder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(0);
				if (firstViewHolder != null)
				{
					// A first row scrolled 200 px above the top has top -200, so translateHeader
					// gets 200 and the header moves by 100.
					translateHeader(-firstViewHolder.itemView.getTop());
				}
			}
		}

		return wrappedAdapter.onCreateViewHolder(viewGroup, i);
	}

	public void translateHeader(float of)
	{
		// Parallax: the header moves at a fraction of the scroll distance
		float ty = of * headerScrollFactor;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			headerContainer.setTranslationY(ty);
		}
		else
		{
			// Requires setHeaderView to have run, because headerContainer is used unguarded. Below
			// Honeycomb there is no setTranslationY, so a zero-length animation with fillAfter
			// holds the header at the offset.
			TranslateAnimation anim = new TranslateAnimation(0, 0, ty, ty);
			anim.setFillAfter(true);
			anim.setDuration(0);
			headerContainer.startAnimation(anim);
		}
		headerContainer.setOffset(Math.round(ty));

		if (headerScrollCallback != null)
		{
			// Progress works out to of divided by header height, capped at 1 but not floored:
			// height 400 and of 200 give ty 100 and progress 100 / 200 = 0.5.
			float progress = Math.min(1, ty / (headerContainer.getHeight() * headerScrollFactor));
			headerScrollCallback.onHeaderScrolled(progress, of, headerContainer);
		}
	}

	public void setHeaderView(View headerView, RecyclerView recyclerView)
	{
		this.recyclerView = recyclerView;

		headerContainer = new HeaderWrapperLayout(headerView.getContext());
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		headerContainer.setLayoutParams(params);
		headerContainer.addView(headerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// setOnScrollListener holds a single listener, so this replaces any earlier one. That
		// listener calls scrollCallback unguarded, so setScrollCallback must come before the first
		// scroll.
		recyclerView.setOnScrollListener(new HeaderScrollListener(this, recyclerView));
	}

	public void setScrollCallback(ScrollCallback scrollCallback)
	{
		this.scrollCallback = scrollCallback;
		// Fires once with zero deltas so the callback can sync at once; recyclerView is still null
		// here if setHeaderView has not run.
		this.scrollCallback.onScrolled(recyclerView, 0, 0);
	}

	public void setWrappedAdapter(WrappedAdapter adapter)
	{
		wrappedAdapter = adapter;
	}

	public void addItems(List<T> newItems)
	{
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	public void addItemsAt(List<T> newItems, int startPosition)
	{
		// startPosition must lie between 0 and the list size, or List.addAll throws
		// IndexOutOfBoundsException.
		items.addAll(startPosition, newItems);
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(final BaseViewHolder baseViewHolder, final int position)
	{
		if (wrappedAdapter == null)
		{
			throw new NullPointerException("You must call implementRecyclerAdapterMethods");
		}
		// With a header, position 0 is the header and is left unbound by the wrapped adapter;
		// position 3 binds wrapped row 2.
		if (position != 0 && headerContainer != null)
		{
			wrappedAdapter.onBindViewHolder(baseViewHolder, position - 1);
		}
		else if (headerContainer == null)
		{
			wrappedAdapter.onBindViewHolder(baseViewHolder, position);
		}

		if (itemClickCallback != null)
		{
			// The listener keeps the raw adapter position, so a click on the header row reports 0
			// - 1 = -1.
			baseViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
		}
	}

	public T getItem(int position)
	{
		// Indexes items directly with no header offset; positions at or past the end give null.
		return items != null && items.size() > position ? items.get(position) : null;
	}

	public void clearItems()
	{
		items.clear();
		notifyDataSetChanged();
	}
}
