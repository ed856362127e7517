/*
 * Home tab that shows one of three lists, chosen by filterSpinner position: latest (0), popular
 * (1) or following (2). Each list has its own page offset and callback class. Each callback checks
 * that its spinner position is still selected before it touches the list, so a late response for
 * an old filter is ignored. New items go through handleResult and are deduplicated in itemsById.
 * LoadMoreScrollListener and reloadSelectedTab fetch the next page of the selected source. A Timer
 * drives the countdown labels while the view exists.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import com.cynenix.comparyson2.R;

public class HomeFragment extends Fragment implements RefreshableTab, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Static, so it is shared by all instances. It is set from a string resource in onCreateView.
	 */
	static String title = "";
	RecyclerView recyclerView;
	ComparysonAdapter adapter;
	Spinner filterSpinner;
	
	/**
	 * Offsets of the next request for each source. Each is set to the adapter's item count by its
	 * own callback and reset to 0 on refresh or filter change.
	 */
	int pageLatest;
	int pagePopular;
	int pageFollowing;
	
	/**
	 * Written by LoadMoreScrollListener on every scroll.
	 */
	int firstVisible;
	int visibleCount;
	int totalCount;
	
	SwipeRefreshLayout swipeRefresh;
	GridLayoutManager layoutManager;
	TextView emptyView;
	ProgressBar progressBar;
	Timer timer;
	
	/**
	 * Keyed by info.getId(). It is shared by all three sources, so it is cleared whenever the list
	 * is rebuilt.
	 */
	public HashMap<String, Comparyson> itemsById = new HashMap<String, Comparyson>();
	
	/**
	 * Gate read by LoadMoreScrollListener and reset by FilterSelectedListener. It allows one
	 * end-of-list request each time the item count grows.
	 */
	int previousTotal = 0;
	boolean loading = true;
	
	/**
	 * Mode 0 is the first load, 1 a refresh and 2 the next page. A refresh asks for as many items
	 * as are shown, e.g. 45 rows reload as 45 from offset 0, or for 30 when none are shown. The
	 * other modes ask for 30.
	 */
	final void loadLatest(int mode) {
		if (adapter.getItemCount() == 0 ) {
      progressBar.setVisibility(View.VISIBLE);
    }
		ComparysonApi.getLatestComparysons(getActivity(), pageLatest, mode == 1 && adapter.getItemCount() > 0 ? adapter.getItemCount() : 30, new LatestListCallback(this, mode));  
	}
	
	/**
	 * Adds only items whose id is new, at referencePosition. If none are new, it removes the
	 * placeholder there instead.
	 */
	private void addNewItems(ArrayList<Comparyson> _items, int referencePosition) {
    ArrayList<Comparyson> items = new ArrayList<Comparyson>();
    for (Comparyson x : _items) {
      if (!itemsById.containsKey(x.info.getId())) {
        itemsById.put(x.info.getId(), x);
        items.add(x);
      }
    }
    if (items.size() > 0) 
      adapter.addItems(items, referencePosition);
    else
      adapter.removeTrailingPlaceholder(referencePosition);
  }
	
	/**
	 * Modes 0 and 1 replace the list from position 0. Mode 2 appends at the current count. Only
	 * mode 1 stops the swipe spinner.
	 */
	void handleResult(int mode, ArrayList<Comparyson> items) {
	  switch (mode) {
    case 0: {
      adapter.clear();
      itemsById.clear();
      addNewItems(items, 0);
      break;
    }
    
    case 1: {
      adapter.clear();
      itemsById.clear();
      addNewItems(items, 0);
      swipeRefresh.setRefreshing(false);
      break;
    }
    
    case 2: {
      addNewItems(items, adapter.getItemCount());
      break;
    }
    
    default:
      break;
    }
  }
	
	/**
	 * Same contract as loadLatest, but for the popular source and its own pagePopular offset.
	 */
	final void loadPopular(int mode) {
		if (adapter.getItemCount() == 0) {
      progressBar.setVisibility(View.VISIBLE);
    }
		ComparysonApi.getPopularComparysons(getActivity(), pagePopular, mode == 1 && adapter.getItemCount() > 0 ? adapter.getItemCount() : 30, new PopularListCallback(this, mode));
	}
	
	final void loadFollowing(int mode) {
		if (adapter.getItemCount() == 0) {
      progressBar.setVisibility(View.VISIBLE);
    }
		ComparysonApi.getFollowingUsersComparysons(getActivity(), pageFollowing, mode == 1 && adapter.getItemCount() > 0 ? adapter.getItemCount() : 30, new FollowingListCallback(this, mode));
	}
	
	/**
	 * Despite its name, this fetches the next page (mode 2) of whichever source the spinner shows;
	 * it is called from LoadMoreScrollListener.
	 */
	final void reloadSelectedTab() {
	  switch (filterSpinner.getSelectedItemPosition()) {
    case 0:
      loadLatest(2);
      break;
    case 1:
      loadPopular(2);
      break;
    case 2:
      loadFollowing(2);
      break;
    }
	}
	
	/**
	 * Maps child i to adapter position firstPosition + i and skips placeholder rows.
	 * AppUtils.formatCountdown formats the time left until the end time is reached, after which
	 * the finished text is shown. Any exception is printed and ends the tick.
	 */
	final void refreshCountdowns() {
    try {
      int firstPosition = layoutManager.findFirstVisibleItemPosition();      
      for (int i = 0; i < recyclerView.getChildCount(); i++) {
        View root = recyclerView.getChildAt(i);
        Comparyson item = adapter.getItem(firstPosition + i);
        
        if (item != null && item.info != null) {
          TextView countdown = (TextView) root.findViewById(R.id.countdown);
          Calendar cal = Calendar.getInstance();
          if (cal.getTimeInMillis() < item.info.getEndTime()) {
            countdown.setText(AppUtils.formatCountdown(item.info.getEndTime(), cal));
          } else {
            countdown.setText(getString(R.string.comparyson_finished));
          }
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  final void showEmptyState() {
    progressBar.setVisibility(View.INVISIBLE);
    if (adapter.getItemCount() == 0 ) {
      emptyView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.GONE);
    }
  }

  /**
   * Resets only the selected source's offset, so the other sources keep theirs. The id map is
   * cleared before the request so the refreshed rows are not treated as duplicates.
   */
  @Override
  public void onRefresh() {
    itemsById.clear();
    switch (filterSpinner.getSelectedItemPosition()) {
    case 0:
      pageLatest = 0;
      loadLatest(1);
      break;
    case 1:
      pagePopular = 0;
      loadPopular(1);
      break;
    case 2:
      pageFollowing = 0;
      loadFollowing(1);
      break;
    }
  }

  /**
   * Entry point for the RefreshableTab interface; it does the same as a swipe.
   */
  @Override
  public void refresh() {
    onRefresh();
  }

  @Override
  public int getTabPosition() {
    // This tab always reports position 0.
    return 0;
  }

  /**
   * Replaces the row at the returned "position" extra, which defaults to 0, with the returned
   * comparyson.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null && data.getSerializableExtra("sampleItemComparyson") != null) {
      Comparyson comp = (Comparyson) data.getSerializableExtra("sampleItemComparyson");
      int position = data.getIntExtra("position", 0);
      adapter.updateItem(comp, position);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates without a parent and returns the parent_layout FrameLayout inside it. No load
    // starts here.
    View root = inflater.inflate(R.layout.fragment_all, null);
    FrameLayout v = (FrameLayout) root.findViewById(R.id.parent_layout);
    title = getString(R.string.title_home);
    
    progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);
    emptyView = (TextView) root.findViewById(R.id.empty_view);
    
    recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
    recyclerView.setHasFixedSize(true);
    layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.num_columns));
    recyclerView.setLayoutManager(layoutManager);
    // HomeSpanSizeLookup decides how many grid columns each row takes.
    layoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(this));
    adapter = new ComparysonAdapter(getActivity(), this, 1);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    
    filterSpinner = (Spinner) root.findViewById(R.id.filter_spinner);
    // The order of R.array.home_choices must match positions 0, 1 and 2 used in the switch
    // statements and callbacks.
    ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.home_choices, R.layout.spinner_item_centered);
    filterSpinner.setAdapter(spinnerAdapter);
    filterSpinner.setOnItemSelectedListener(new FilterSelectedListener(this));
    
    swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh);
    swipeRefresh.setOnRefreshListener(this);
    swipeRefresh.setColorSchemeResources(R.color.oval_violet, R.color.oval_blue, R.color.oval_orange, R.color.oval_red);
    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Reports the screen view, then starts the countdown timer: the first tick after 100 ms, then
    // every 100 ms.
    GcmRegistry.sendScreenView(getActivity(), "Home");
    timer = new Timer();
    timer.schedule(new HomeCountdownTask(this), 100, 100);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The next view gets its own timer in onViewCreated.
    timer.cancel();
  }
	
}
