/*
 * Creates and binds the item rows for the profile list, reading the fragment's items list
 * directly, so its count follows whatever the fragment adds or clears.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.cynenix.comparyson2.R;

class ProfileComparysonsAdapter implements WrappedAdapter {
    final CercaProfiloFragment fragment;

    ProfileComparysonsAdapter(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return fragment.items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComparysonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_info, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // With no items the holder is left unbound instead of reading an empty list.
        if (fragment.items.size() > 0) {
            Comparyson item = fragment.items.get(position);
            ((ComparysonViewHolder) holder).root.setOnClickListener(new ProfileComparysonClickListener(this, item));
            AppUtils.populateItemViews(CercaProfiloFragment.appContext, (ComparysonViewHolder) holder, item);
        }
    }
}
