package unnamed;

import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class MediaCountClickListener implements View.OnClickListener
{
    final NuovoComparysonActivity activity;

    public MediaCountClickListener(NuovoComparysonActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The picker opens only with at least two categories. With null, none or one, there is
        // nothing to choose.
        if ((this.activity.categories == null) || (this.activity.categories.size() <= 1)) {
            return;
        }
        NuovoComparysonActivity.showCategoryDialog(this.activity);
    }
}
