/*
 * Shows a grid of comparysons for one category tag, fetched from ComparysonApi.searchComparysons
 * using the fragment's id_tag_categoria and type arguments. loadPage sends a request with a
 * CategoryListCallback. That callback passes the returned list to handleResult, which drops ids
 * already seen in itemsById and hands the rest to the adapter. The callback then sets page to the
 * adapter's item count. CategoryScrollListener calls loadPage for the next page near the end of
 * the list, and a swipe calls onRefresh. A Timer started in onViewCreated runs a
 * CategoryCountdownTask every 100 ms until onDestroyView cancels it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import com.cynenix.comparyson2.R;

public class CategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
  RecyclerView recyclerView;
  ComparysonAdapter adapter;
  
  /**
   * Offset of the next request. CategoryListCallback sets it to the adapter's item count after
   * each response, and onRefresh sets it back to 0.
   */
  int page;
  
  /**
   * firstVisible, visibleCount and totalCount are written by CategoryScrollListener on every
   * scroll and read only there.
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
   * Keyed by info.getId(). addNewItems skips any item whose id is already here, so pages that
   * overlap do not show a row twice. It is cleared on first load, on refresh and in onRefresh.
   */
  public HashMap<String, Comparyson> itemsById = new HashMap<String, Comparyson>();
  
  /**
   * Gate for CategoryScrollListener. loading starts true and turns false only once the item count
   * grows past previousTotal, so each growth of the list allows one end-of-list request.
   */
  int previousTotal = 0;
  boolean loading = true;
  
  /**
   * These must stay final with constant initializers, because handleResult uses them as case
   * labels.
   */
  final int modeInitial = 0;
  final int modeRefresh = 1;
  final int modeMore = 2;
  
  /**
   * The progress bar is shown only while the list is empty; later pages rely on the placeholder
   * row that the scroll listener appends.
   */
  final void loadPage(int mode) {
    if (adapter.getItemCount() == 0) {
      progressBar.setVisibility(View.VISIBLE);
    }
    // Requires the id_tag_categoria and type arguments. A refresh asks for as many items as are
    // shown (30 when none are), starting at offset 0, and the other modes ask for 30.
    ComparysonApi.searchComparysons(getActivity(), page, mode == modeRefresh && adapter.getItemCount() > 0 ? adapter.getItemCount() : 30, getArguments().getString("id_tag_categoria"), getArguments().getString("type"), new CategoryListCallback(this, mode));  
  }
  
  /**
   * Keeps only items with unseen ids. For example, a page of 30 in which 5 ids are already known
   * adds 25 rows at referencePosition. If every id is known, no rows are added and the placeholder
   * at referencePosition is removed instead, so the loading row does not stay.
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
   * In the first-load and refresh modes, the list and the id map are replaced from position 0. The
   * next-page mode appends at the current item count. Unknown modes do nothing.
   */
  void handleResult(int mode, ArrayList<Comparyson> items) {
    switch (mode) {
    case modeInitial: {
      adapter.clear();
      itemsById.clear();
      addNewItems(items, 0);
      break;
    }
    
    case modeRefresh: {
      adapter.clear();
      itemsById.clear();
      addNewItems(items, 0);
      // Only a refresh started the swipe spinner, so only this branch stops it.
      swipeRefresh.setRefreshing(false);
      break;
    }
    
    case modeMore: {
      addNewItems(items, adapter.getItemCount());
      break;
    }
    
    default:
      break;
    }
  }
  
  /**
   * Assumes child i of the RecyclerView is adapter position firstPosition + i. Rows whose item or
   * info is null, such as the placeholder, are skipped. For example, 90061000 ms left gives s =
   * 90061, which shows as 01 d 01 o 01 m 01 s. Any exception is printed and ends this tick.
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
          long diff = item.info.getEndTime() - cal.getTimeInMillis();
          if (diff <= 0) {
            countdown.setText(getString(R.string.comparyson_finished));
          } else {
            long s = diff / 1000;
            countdown.setText(String.format("%02d d %02d o %02d m %02d s", s / 86400, s / 3600 % 24, s / 60 % 60, s % 60));
          }
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Called after every response. It hides the progress bar and shows the empty text only when the
   * adapter holds no rows.
   */
  final void showEmptyState() {
    progressBar.setVisibility(View.INVISIBLE);
    if (adapter.getItemCount() == 0) {
      emptyView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.GONE);
    }
  }

  /**
   * Clearing itemsById and resetting page first means the refreshed list is built from offset 0
   * with no ids counted as duplicates.
   */
  @Override
  public void onRefresh() {
    page = 0;
    itemsById.clear();
    loadPage(modeRefresh);
  }
  
  /**
   * Replaces the row at the returned "position" extra, which defaults to 0, with the returned
   * comparyson. Intents without that comparyson extra are ignored.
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

  /**
   * Inflates without a parent and returns the category_parent_layout FrameLayout found inside it,
   * not the inflated root. Action bar setup is wrapped so that a host that is not an
   * AppCompatActivity only logs the exception.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_category, null);
    
    progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);
    emptyView = (TextView) root.findViewById(R.id.empty_view);
    Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
    try {
      ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
      ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    toolbar.setTitle(getArguments().getString("nome_tag_categoria"));
    
    FrameLayout v = (FrameLayout) root.findViewById(R.id.category_parent_layout);
    recyclerView = (RecyclerView) root.findViewById(R.id.category_recycler_view);
    recyclerView.setHasFixedSize(true);
    layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.num_columns));
    recyclerView.setLayoutManager(layoutManager);
    // The 2 is passed through to ComparysonAdapter as given.
    adapter = new ComparysonAdapter(getActivity(), this, 2);
    recyclerView.setAdapter(adapter);
    recyclerView.setOnScrollListener(new CategoryScrollListener(this));
    
    swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh);
    swipeRefresh.setOnRefreshListener(this);
    swipeRefresh.setColorSchemeResources(R.color.oval_violet, R.color.oval_blue, R.color.oval_orange, R.color.oval_red);
    
    // The first load uses the next-page mode, so it appends at the current count, which is 0 on a
    // new view, and does not clear the adapter.
    loadPage(modeMore);
    
    this.setHasOptionsMenu(true);
    return v;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    
      // The Up button pops this fragment off the back stack at once.
      case android.R.id.home:
        getActivity().getSupportFragmentManager().popBackStackImmediate();
        return true;
        
      default:
        return super.onOptionsItemSelected(item);
    }
    
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The first tick comes 100 ms after the view is created, then every 100 ms.
    timer = new Timer();
    timer.schedule(new CategoryCountdownTask(this), 100, 100);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The next view gets its own timer in onViewCreated.
    timer.cancel();
  }
}
