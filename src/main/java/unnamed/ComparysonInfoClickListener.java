/*
 * Opens the comparyson information dialog from a custom layout. It fills the title, description,
 * category name and tag values only once the detail has loaded; before that the dialog shows the
 * layout as inflated.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynenix.comparyson2.R;

import java.util.Iterator;

class ComparysonInfoClickListener implements View.OnClickListener {

    final ComparysonDetailFragment fragment;

    ComparysonInfoClickListener(ComparysonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View dialogLayout = inflater.inflate(R.layout.comparyson_info_alert_dialog, null);
        builder.setView(dialogLayout);

        TextView titleView = (TextView) dialogLayout.findViewById(R.id.comparyson_info_alert_title);
        TextView bodyView = (TextView) dialogLayout.findViewById(R.id.comparyson_info_alert_body);
        TextView contactView = (TextView) dialogLayout.findViewById(R.id.comparyson_info_alert_contact);
        TextView tagsView = (TextView) dialogLayout.findViewById(R.id.comparyson_info_alert_tags);

        if (fragment.comparysonDetail != null) {
            titleView.setText(fragment.comparysonDetail.details.getTitle());
            bodyView.setText(fragment.comparysonDetail.details.getDescription());
            contactView.setText(fragment.comparysonDetail.category.getName());
            // Tags are joined by value, each followed by a space: the values "red" and "blue" give
            // "red blue ", and no tags give an empty text.
            Iterator iterator = fragment.comparysonDetail.tags.iterator();
            String tags = "";
            while (iterator.hasNext()) {
                tags += ((KeyValuePair) iterator.next()).getValue() + " ";
            }
            tagsView.setText(tags);
        }

        ImageView closeButton = (ImageView) dialogLayout.findViewById(R.id.comparyson_info_alert_close);

        // The close image is wired after show() because its dismiss listener needs the AlertDialog
        // instance that show() returns.
        AlertDialog alert = builder.show();

        closeButton.setOnClickListener(new DismissDialogClickListener(this, alert));
    }

}
