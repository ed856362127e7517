/*
 * Holds the views of one choice row, looked up once when the holder is built, so binding does not
 * search the view tree again. The holder keeps the owning ComparysonItemsAdapter so it can reach
 * it while binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cynenix.comparyson2.R;

public class ItemViewHolder extends BaseViewHolder {
		final ComparysonItemsAdapter parent;
		final ImageView thumbnail;
		final RelativeLayout photoContainer;
		final RelativeLayout videoContainer;
		final TextView titleView;
		final TextView subtitleView;
		final LinearLayout textLayout;
		final TextView firstLineView;
		final TextView secondLineView;

		final LinearLayout actionsLayout;

		public ItemViewHolder(ComparysonItemsAdapter parent, View v) {
			super(v);
			this.parent = parent;
			thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
			photoContainer = (RelativeLayout) v.findViewById(R.id.photo_container);
			videoContainer = (RelativeLayout) v.findViewById(R.id.video_container);
			titleView = (TextView) v.findViewById(R.id.title);
			subtitleView = (TextView) v.findViewById(R.id.composer_name);
			textLayout = (LinearLayout) v.findViewById(R.id.text_layout);
			// firstLineView is the view with id likes_count and secondLineView the one with id
			// creation_date. photoContainer and videoContainer are separate layouts, one for each
			// media kind.
			firstLineView = (TextView) v.findViewById(R.id.likes_count);
			secondLineView = (TextView) v.findViewById(R.id.creation_date);
			actionsLayout = (LinearLayout) v.findViewById(R.id.actions_layout);
		}

	}
