/*
 * Holds the row background and name views of a country row; NazioniAdapter binds the name and puts
 * the click listener on the background.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cynenix.comparyson2.R;

public class NazioneViewHolder extends BaseViewHolder {
    final NazioniAdapter adapter;
    final RelativeLayout container;
    final TextView nameText;

    public NazioneViewHolder(NazioniAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.container = (RelativeLayout) view.findViewById(R.id.row_bg);
        this.nameText = (TextView) view.findViewById(R.id.cat_desc);
    }
}
