/*
 * Gives the home grid each row's span, chosen from the adapter's view type.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import com.cynenix.comparyson2.R;

/**
 * Type 2 rows span every column and type 1 rows take one column.
 */
class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final HomeFragment fragment;
    
    HomeSpanSizeLookup(HomeFragment fragment) {
      super();
      this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int pos) {
      switch (fragment.adapter.getItemViewType(pos)) {
      case 1:
        return 1;
      case 2:
        // Read from R.integer.num_columns on every call; with a value of 2, a type 2 row takes
        // both spans.
        return fragment.getResources().getInteger(R.integer.num_columns);
      default:
        return -1;
      }
    }
  }
