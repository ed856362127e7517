package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The common type of the app's list rows.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
