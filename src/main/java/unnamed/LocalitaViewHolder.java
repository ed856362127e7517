package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynenix.comparyson2.R;

/**
 * Viewholder località: contiene i widget di un elemento della lista, poi serve ad accedere alla lista
 *
 */
public class LocalitaViewHolder extends BaseViewHolder {
    final LocalitaAdapter adapter;

    final RelativeLayout container;
    final TextView nameText;

    public LocalitaViewHolder(final LocalitaAdapter owner, final View view) {
        super(view);

        adapter = owner;

        // Views are looked up once per holder. Each id must exist in localita_layout.
        container = (RelativeLayout)view.findViewById(R.id.localita_container_id);
        nameText = (TextView)view.findViewById(R.id.name_text_id);
    }
}
// eof
