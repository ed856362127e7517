/*
 * On click, opens the media for this choice. For the FOTO media type it starts GalleryActivity
 * with the URL and caption of every choice, opened at this position. For VIDEO it starts
 * PlayerActivity with this choice's URL. Any other type does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.GalleryActivity;
import com.cynenix.comparyson2.add.PlayerActivity;

import java.util.ArrayList;

class MediaClickListener implements View.OnClickListener {
		final ComparysonItemsAdapter parent;
		final int position;
		final ContactCard item;
		
		MediaClickListener(ComparysonItemsAdapter parent, int position, ContactCard item) {
			super();
			this.parent = parent;
			this.position = position;
			this.item = item;
		}
		
		@Override
		public void onClick(View view) {
			if (parent.fragment.comparysonDetail.info.getMediaType().equals("FOTO")) {
				Intent galleryIntent = new Intent(parent.context, GalleryActivity.class);
				ArrayList<String> list = new ArrayList<String>();
				ArrayList<String> descs = new ArrayList<String>();
				for (ContactCard s : parent.fragment.comparysonDetail.choices) {
					list.add(s.getMediaUrl());
					// The caption is "title - description" when the description is non-empty;
					// otherwise it is the title alone.
					descs.add( (s.getDescription() != null && s.getDescription().length() > 0) ? s.getTitle() + " - " + s.getDescription() : s.getTitle() );
				}
				galleryIntent.putStringArrayListExtra("media", list);
				galleryIntent.putStringArrayListExtra("descs", descs);
				// The position is this row's index, so the gallery opens on the clicked photo.
				galleryIntent.putExtra("position", position);
				parent.context.startActivity(galleryIntent);
			} else if (parent.fragment.comparysonDetail.info.getMediaType().equals("VIDEO")) {
				Intent intent = new Intent(parent.context, PlayerActivity.class);
				intent.putExtra("uri", item.getMediaUrl());
				parent.context.startActivity(intent);
			}
		}
	}
