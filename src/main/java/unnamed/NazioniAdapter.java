/*
 * Lists countries in a RecyclerView for the hosting NazioniActivity. NazioniCallback inserts
 * fetched countries through addItems, each row is created by createHolder and bound by
 * bindNazione, and a tap is handled by NazioneClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynenix.comparyson2.profilo.NazioniActivity;

import java.util.ArrayList;
import com.cynenix.comparyson2.R;

public class NazioniAdapter extends BaseRecyclerAdapter {
    final NazioniActivity activity;
    private final ArrayList<Country> items = new ArrayList<>();

    private NazioniAdapter(NazioniActivity activity) {
        this.activity = activity;
    }

    /**
     * The callback argument is not stored; only the activity is kept.
     */
    public NazioniAdapter(NazioniActivity activity, NazioniCallback callback) {
        this(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindNazione(NazioneViewHolder itemViewHolder, int position) {
        final Country item = items.get(position);
        itemViewHolder.nameText.setText(item.getName());
        itemViewHolder.container.setOnClickListener(new NazioneClickListener(this, item));
    }

    /**
     * Inserts at index from, which must lie between 0 and the current size, then redraws every
     * row.
     */
    public void addItems(ArrayList<Country> countries, int from) {
        items.addAll(from, countries);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // The cast holds because createHolder is the only source of holders here.
        bindNazione((NazioneViewHolder) viewHolder, position);
    }

    public NazioneViewHolder createHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false);
        return new NazioneViewHolder(this, itemView);
    }
}
