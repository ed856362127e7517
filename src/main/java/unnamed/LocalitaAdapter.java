package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.profilo.LocalitaActivity;

import java.util.ArrayList;

/**
 * Classe di appoggio
 * La recycle view, per migliorare la velocità, non ricrea le view presenti nella lista
 * invece le riusa
 * Questa struttura rende necessario salvare le view dentro una classe che rappresenti un singolo elemento
 * della lista per poi associare una classe view per ogni tipo
 */
public class LocalitaAdapter extends BaseRecyclerAdapter {
    /**
     * Used by LocalitaClickListener to return the choice and close the activity.
     */
    final LocalitaActivity activity;

    private final ArrayList<CodeLabel> items = new ArrayList<>();

    private LocalitaAdapter(LocalitaActivity owner) {
        activity = owner;
    }

    public LocalitaAdapter(LocalitaActivity owner, LocalitaController controller) {
        this(owner);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindLocality(final LocalitaViewHolder holder, final int position) {
        // Trovo la località nella lista
        final CodeLabel locality = items.get(position);
        // Only the label is shown. The code is returned on click.
        holder.nameText.setText(locality.getLabel());
        // A new listener per bind, so a recycled row returns the locality it currently shows.
        holder.container.setOnClickListener(new LocalitaClickListener(this, locality));
    }

    public void insertItems(final ArrayList<CodeLabel> loaded, int position) {
        // position must be between 0 and the list size, or addAll throws.
        items.addAll(position, loaded);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        bindLocality((LocalitaViewHolder)holder, position);
    }

    public LocalitaViewHolder createHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.localita_layout, parent, false);
        return new LocalitaViewHolder(this, view);
    }

    /**
     * Followed by a full redraw. LocalitaLoadCallback calls this before each insert.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

}
// eof
