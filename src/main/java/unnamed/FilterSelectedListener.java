/*
 * When the home filter changes, clears the list, the id map and the scroll gate. It then loads the
 * chosen source from offset 0 in first-load mode. Positions other than 0, 1 and 2 only clear the
 * list. HomeFragment starts no load of its own, so its first list comes from this callback.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class FilterSelectedListener implements AdapterView.OnItemSelectedListener {
  final HomeFragment fragment;
  
  FilterSelectedListener(HomeFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    fragment.itemsById.clear();
    fragment.loading = true;
    fragment.previousTotal = 0;
    fragment.adapter.clear();
    switch (position) {
    case 0:
      fragment.pageLatest = 0;
      fragment.loadLatest(0);
      break;
    case 1:
      fragment.pagePopular = 0;
      fragment.loadPopular(0);
      break;
    case 2:
      fragment.pageFollowing = 0;
      fragment.loadFollowing(0);
      break;
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
