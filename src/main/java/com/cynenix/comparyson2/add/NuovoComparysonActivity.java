/*
 * Builds a new comparison from a form with a title, a description, tags, a category, a timer and a
 * row of option slots. There are four slots, or eight when the stored premium flag is set, and
 * each filled option is kept as a ContactCard in slots. Tapping a slot opens an editor dialog, and
 * media returned through onActivityResult lands in mediaFile, mediaBitmap and the dialog's image
 * view for the dialog's listeners to read. Listener and callback classes in another package reach
 * the private steps through the static access methods and the public fields. Submitting validates
 * the form, packs it into JSON and sends it through ComparysonApi, and completeComparyson sends a
 * separate request for a saved comparison's id.
 */
package com.cynenix.comparyson2.add;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.utils.ChipsMultiAutoCompleteTextview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.UiUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import unnamed.TimerClickListener;
import unnamed.CategoryChoiceListener;
import unnamed.CaptureClickListener;
import unnamed.PickMediaClickListener;
import unnamed.ShowMediaClickListener;
import unnamed.ItemSaveClickListener;
import unnamed.RemoveItemClickListener;
import unnamed.ComparysonSaveCallback;
import unnamed.SaveFinishCallback;
import unnamed.CategoryClickListener;
import unnamed.SlotClickListener;
import unnamed.CloseClickListener;
import unnamed.PublishClickListener;
import unnamed.TimersLoadCallback;
import unnamed.TimerClearListener;
import unnamed.TimerChoiceListener;
import unnamed.CategoryClearListener;
import unnamed.Category;
import unnamed.Comparyson;
import unnamed.ContactCard;
import unnamed.TimestampedItem;
import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.GcmRegistry;
import unnamed.ActivityUtils;
import unnamed.BitmapUtils;
import unnamed.ComparysonApi;

public class NuovoComparysonActivity extends AppCompatActivity {
	/**
	 * Checked positions passed to the category and timer single-choice dialogs; -1 leaves no item
	 * checked.
	 */
	public int categoryIndex = -1;
	public int timerIndex = -1;
	public Uri cameraUri;
	/**
	 * Parallel per-slot view arrays, each sized by slotCount() and indexed from 0; createSlotViews
	 * fills them in row order.
	 */
	ImageView[] thumbnailViews;
	RelativeLayout[] slotLayouts;
	TextView[] slotTitleViews;
	TextView[] slotDescriptionViews;
	ChipsMultiAutoCompleteTextview tagsField;
	EditText titleField;
	EditText descriptionField;
	public TextView publishView;
	LinearLayout slotContainer;
	public Category selectedCategory;
	public TimestampedItem selectedTimer;
	LinearLayout photoLayout;
	public TextView categoryView;
	LinearLayout videoLayout;
	ImageView dialogImage;
	public Uri videoUri;
	public String mediaType = "";
	/**
	 * Keyed by slot id, and refreshSlotView reads id N from array index N-1, so id 1 is the first
	 * row. A missing key means an empty slot, and submitComparyson counts only present keys.
	 */
	public SparseArray<ContactCard> slots = new SparseArray<ContactCard>();
	public ArrayList<TimestampedItem> timers = new ArrayList<TimestampedItem>();
	public Context context;
	boolean premium = false;
	/**
	 * Media picked or captured for the slot editor that is currently open, shared between
	 * onActivityResult and openSlotEditor.
	 */
	public File mediaFile = null;
	public Bitmap mediaBitmap = null;

	/**
	 * Premium users get eight option slots and others get four; every per-slot array length and
	 * the createSlotViews loop follow this value.
	 */
	private int slotCount() {
		return premium ? 8 : 4;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nuovo_comparyson);

		context = this;

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarNuovoComparyson);
		try {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (getResources().getBoolean(R.bool.portrait_only)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// The premium flag must be read before the per-slot arrays are sized just below, because
		// slotCount() depends on it; reading it later would leave a premium user with four slots.
		SharedPreferences prefs = getSharedPreferences("comparyson", MODE_PRIVATE);
		premium = prefs.getBoolean("isPremium", false);

		thumbnailViews = new ImageView[slotCount()];
		slotLayouts = new RelativeLayout[slotCount()];
		slotTitleViews = new TextView[slotCount()];
		slotDescriptionViews = new TextView[slotCount()];

		photoLayout = (LinearLayout) findViewById(R.id.photoLayout);
		videoLayout = (LinearLayout) findViewById(R.id.videoLayout);
		titleField = (EditText) findViewById(R.id.titleField);
		descriptionField = (EditText) findViewById(R.id.descriptionField);
		publishView = (TextView) findViewById(R.id.publishView);
		categoryView = (TextView) findViewById(R.id.categoryView);
		categoryView.setOnClickListener(new TimerClickListener(this));
		publishView.setOnClickListener(new CategoryClickListener(this));
		tagsField = (ChipsMultiAutoCompleteTextview) findViewById(R.id.tagsField);


		slotContainer = (LinearLayout) findViewById(R.id.slotsLayout);
		// Needs slotContainer and the four arrays to exist, and must run before the loops below,
		// which dereference every array entry it fills.
		createSlotViews();

		// A missing type is taken as "TESTO", which leaves the thumbnails at their layout
		// visibility. Any other type shows them, and "VIDEO" also swaps in the video placeholder.
		mediaType = getIntent().getStringExtra("type");
		if (mediaType == null) {
			mediaType = "TESTO";
		}
		if (!mediaType.equals("TESTO")) {
			for (ImageView thumbnailView : thumbnailViews) {
				thumbnailView.setVisibility(View.VISIBLE);
			}

			if (mediaType.equals("VIDEO")) {
				for (ImageView thumbnailView : thumbnailViews) {
					thumbnailView.setImageResource(R.drawable.no_video_white);
				}
			}
		}

        for (int i = 0; i < slotLayouts.length; i++) {
            // The slot listener receives the zero-based row index.
            slotLayouts[i].setOnClickListener(new SlotClickListener(this, i));
        }

		photoLayout.setOnClickListener(new CloseClickListener(this));
		videoLayout.setOnClickListener(new PublishClickListener(this));

		GcmRegistry.sendScreenView(this, "Nuova comparyson");

		// The progress dialog goes to the timers callback together with the activity; the
		// categories request passes a callback that ignores its result.
		ProgressDialog dialog = DialogHelper.showProgressDialog(this);
		ComparysonApi.getTimers(this, new TimersLoadCallback(this, dialog));
		ComparysonApi.getCategories(this, (e, result) -> { });
	}

	/**
	 * Inflates one row per slot, appends it to the container in order and keeps its layout,
	 * thumbnail, title and description views; titles are numbered from 1, so row 0 reads as option
	 * 1.
	 */
	private void createSlotViews() {
		for (int i = 0; i < slotCount(); i++) {
			int slotLayoutId = R.layout.comparyson_type_layout;
			View slotView = LayoutInflater.from(this).inflate(slotLayoutId, null);
			slotContainer.addView(slotView);
			slotLayouts[i] = (RelativeLayout) slotView.findViewById(R.id.slotLayout);
			thumbnailViews[i] = (ImageView) slotView.findViewById(R.id.thumbnailView);
			slotTitleViews[i] = (TextView) slotView.findViewById(R.id.titleView);
			slotTitleViews[i].setText(String.format(getString(R.string.opzione_number_default), i + 1));
			slotDescriptionViews[i] = (TextView) slotView.findViewById(R.id.descriptionView);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each case loads the chosen media into mediaBitmap and mediaFile and shows it in
		// dialogImage, which openSlotEditor sets only for non-text types. Errors are printed and
		// swallowed, so a failure partway keeps earlier assignments: a gallery bitmap may load
		// while mediaFile keeps its old value.
		switch (requestCode) {
			case 2:
				try {
					Uri uri = data.getData();
					mediaBitmap = BitmapUtils.loadBitmap(this, uri);

					String imageFilePath = BitmapUtils.getImageFilePath(this, uri);
					File imageFile = new File(imageFilePath);

					dialogImage.setImageBitmap(mediaBitmap);
					mediaFile = imageFile;

				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;

			// Reads the capture from cameraUri rather than the result intent. The EXIF orientation
			// defaults to 0 when the tag is missing, and mediaFile then points to a newly saved
			// copy of the rotated bitmap, not to the original capture.
			case 3:
				try {
					mediaBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), cameraUri);
					ExifInterface exif = new ExifInterface(cameraUri.getPath());
					int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
					mediaBitmap = AppUtils.rotateBitmap(mediaBitmap, orientation);

					File photoFile = BitmapUtils.saveBitmapToFile(this, mediaBitmap);
					dialogImage.setImageBitmap(mediaBitmap);
					mediaFile = photoFile;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;

			case 4:
				try {
					// A video picked through the result intent gets a small MICRO_KIND thumbnail;
					// a null uri leaves all media state unchanged.
					Uri uri = data.getData();
					if (uri != null) {
						String videoPath = BitmapUtils.getImageFilePath(this, uri);
						mediaBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
						dialogImage.setImageBitmap(mediaBitmap);
						mediaFile = new File(videoPath);
					}
 				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;

			case 5:
				try {
					// The displayed thumbnail comes from the raw path of videoUri, while mediaFile
					// uses the path that BitmapUtils resolves from the same uri.
					String imageFilePath = BitmapUtils.getImageFilePath(this, videoUri);

					if (videoUri != null) {
						mediaBitmap = ThumbnailUtils.createVideoThumbnail(videoUri.getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);
						dialogImage.setImageBitmap(mediaBitmap);
						mediaFile = new File(imageFilePath);
						Log.d("upload video", "upload video");
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;

			default:
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Up navigation hides the keyboard and closes the screen; the call still falls through
			// to super, and its result is returned.
			case android.R.id.home:
				ActivityUtils.hideKeyboard(this);
				finish();
				break;

			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();

		UiUtils.setTitle(this, getString(R.string.title_nuovo_comparyson));
	}

	/**
	 * Expects a 1-based slot id. For photo or video forms the thumbnail shows the slot's bitmap,
	 * or else a placeholder: the image one for FOTO and the video one otherwise. A filled slot
	 * shows its address as the title and its email as the description when that is non-empty. An
	 * empty slot goes back to "Opzione N" and the tap-to-edit prompt.
	 */
	private void refreshSlotView(int slotId) {
		if (!mediaType.equals("TESTO")) {
			if (slots.get(slotId) != null && slots.get(slotId).getBitmap() != null) {
				thumbnailViews[slotId - 1].setImageBitmap(slots.get(slotId).getBitmap());
			} else {
				thumbnailViews[slotId - 1].setImageResource(mediaType.equals("FOTO") ? R.drawable.no_image_white : R.drawable.no_video_white);
			}
		}

		// Aggiornamento titolo/descrizione
		if (slots.get(slotId) != null) {
			slotTitleViews[slotId - 1].setText(slots.get(slotId).getAddress());
			if (slots.get(slotId).getEmail() != null && !slots.get(slotId).getEmail().equals("")) {
				slotDescriptionViews[slotId - 1].setText(slots.get(slotId).getEmail());
			} else {
				if (!mediaType.equals("TESTO")) {
					slotDescriptionViews[slotId - 1].setText("");
				} else {
					slotDescriptionViews[slotId - 1].setText(getString(R.string.tap_to_edit));
				}
			}
		} else {
			slotTitleViews[slotId - 1].setText("Opzione " + String.valueOf(slotId));
			slotDescriptionViews[slotId - 1].setText(getString(R.string.tap_to_edit));
		}
	}

	private void openSlotEditor(final int slotId, boolean forceOpen) {
		GcmRegistry.sendScreenView(this, "Editor scelta");

		// When the slot has no file or bitmap, forceOpen true keeps the current mediaFile and
		// mediaBitmap, such as media just returned from a pick, instead of clearing them.
		if (slots.get(slotId) != null && slots.get(slotId).getFile() != null) {
			mediaFile = slots.get(slotId).getFile();
		} else {
			if (!forceOpen) {
				mediaFile = null;
			}
		}

		if (slots.get(slotId) != null && slots.get(slotId).getBitmap() != null) {
			mediaBitmap = slots.get(slotId).getBitmap();
		} else {
			if (!forceOpen) {
				mediaBitmap = null;
			}
		}

		ActivityUtils.hideKeyboard((Activity) context);

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		// The dialog cannot be dismissed by tapping outside it, so it closes only through the
		// cancel or save button listeners.
		dialog.setCancelable(false);

		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.dialog_set_comparyson_item, null);
		dialog.setView(dialogView);

		RelativeLayout pickPhotoLayout = (RelativeLayout) dialogView.findViewById(R.id.pickPhotoLayout);

		final EditText addressField = (EditText) dialogView.findViewById(R.id.addressField);
		final EditText emailField = (EditText) dialogView.findViewById(R.id.emailField);
		final EditText linkField = (EditText) dialogView.findViewById(R.id.linkField);
		// The email field is shown only to premium users.
		emailField.setVisibility(premium ? View.VISIBLE : View.GONE);

		if (mediaType.equals("TESTO")) {
			pickPhotoLayout.setVisibility(View.GONE);
		} else {
			pickPhotoLayout.setVisibility(View.VISIBLE);

			dialogImage = (ImageView) dialogView.findViewById(R.id.photoImageView);
			if (mediaBitmap != null) {
				dialogImage.setImageBitmap(mediaBitmap);
			}

			Button captureBtn = (Button) dialogView.findViewById(R.id.captureBtn);
			Button nextBtn = (Button) dialogView.findViewById(R.id.nextBtn);
			Button doneBtn = (Button) dialogView.findViewById(R.id.doneBtn);

			if (mediaType.equals("FOTO")) {
				captureBtn.setText(getString(R.string.make_photo_title));
				nextBtn.setText(getString(R.string.pick_from_gallery));
				doneBtn.setText(getString(R.string.edit_photo));
			} else {
				captureBtn.setText(getString(R.string.make_video));
				nextBtn.setText(getString(R.string.pick_from_gallery));
				doneBtn.setText(getString(R.string.edit_video));
			}

			captureBtn.setOnClickListener(new CaptureClickListener(this));
			nextBtn.setOnClickListener(new PickMediaClickListener(this));
            doneBtn.setOnClickListener(new ShowMediaClickListener(this, addressField, linkField));
		}

		// Prefills the editor from an existing card: address into the address field, mime type
		// into the email field and email into the link field. For media forms the card's bitmap
		// replaces any mediaBitmap just shown, even when that bitmap is null.
		if (slots != null) {
			ContactCard card = slots.get(slotId);
			if (card != null) {
				addressField.setText(card.getAddress());
				emailField.setText(card.getMimeType());
				linkField.setText(card.getEmail());
				if (!mediaType.equals("TESTO")) {
					dialogImage.setImageBitmap(card.getBitmap());
				}
			}
		}

		dialog.setNegativeButton(getString(R.string.dialog_cancel_title), new RemoveItemClickListener(this, slotId))
				.setPositiveButton(R.string.dialog_salva_title, new ItemSaveClickListener(this, addressField, emailField, linkField, slotId)).show();
	}

	private void showTimerDialog() {
		// The chooser opens only when more than one timer is loaded; each entry is labelled with
		// its slug.
		if (timers != null && timers.size() > 1) {
			String[] timerItems = new String[timers.size()];
			for (int i = 0; i < timerItems.length; i++) {
				timerItems[i] = timers.get(i).getSlug();
			}

			new AlertDialog.Builder(this).setSingleChoiceItems(timerItems, timerIndex, new TimerChoiceListener(this, timerItems))
					.setNegativeButton(getString(R.string.dialog_close_title), new TimerClearListener(this)).show();
		}
	}

	private void showCategoryDialog() {
		// Categories are listed by name in load order, so a chosen position indexes both the
		// categories list and items.
		final ArrayList<Category> categories = Category.loadCategories(this);
		String[] items = new String[categories.size()];

		int i = 0;
		for (Category category : categories) {
			items[i] = category.getName();
			i++;
		}

		new AlertDialog.Builder(this).setTitle(getString(R.string.title_scegli_categoria)).setSingleChoiceItems(items, categoryIndex, new CategoryChoiceListener(this, categories, items))
				.setNegativeButton(getString(R.string.dialog_close_title), new CategoryClearListener(this)).show();
	}

	/**
	 * The checks run in order and the first failure shows a toast and sends nothing. The order is
	 * title, description, publish text, timer, then at least two filled slots.
	 */
	private void submitComparyson() {
		ActivityUtils.hideKeyboard(this);

		if (titleField.getText().toString().length() == 0) {
			Toast.makeText(getApplicationContext(), getString(R.string.warning_add_title), Toast.LENGTH_SHORT).show();
		} else if (descriptionField.getText().toString().length() == 0) {
			Toast.makeText(getApplicationContext(), getString(R.string.warning_add_description), Toast.LENGTH_SHORT).show();
		} else if (publishView.getText().toString().length() == 0) {
			Toast.makeText(getApplicationContext(), getString(R.string.warning_add_published), Toast.LENGTH_SHORT).show();
		} else if (selectedTimer == null) {
			Toast.makeText(getApplicationContext(), getString(R.string.warning_add_timer), Toast.LENGTH_SHORT).show();
		} else if (slots.size() < 2) {
			Toast.makeText(getApplicationContext(), getString(R.string.warning_add_items), Toast.LENGTH_SHORT).show();
		} else {
			SharedPreferences prefs = getSharedPreferences("comparyson", MODE_PRIVATE);
			String uid = prefs.getString("user", null);

			HashMap<String, List<String>> params = new HashMap<String, List<String>>();

			final JsonObject save = new JsonObject();

			save.addProperty("uid", uid);
			save.addProperty("type", mediaType);
			save.addProperty("titolo", titleField.getText().toString());
			save.addProperty("descrizione", descriptionField.getText().toString());
			save.addProperty("categoria_id", selectedCategory.getId());

			if (selectedTimer != null) {
				save.addProperty("timer_id", selectedTimer.getName());
			}

			// Tags are split on single spaces, and each one is wrapped in quotes before the list
			// is stringified. For example, "red blue" becomes the property value ["red", "blue"].
			String[] tagsArray = tagsField.getText().toString().split(" ");
			JsonArray jsonTags = new JsonArray();
			List<String> tagItems = new ArrayList<String>();
			for (String tag : tagsArray) {
				tagItems.add("\"" + tag + "\"");

				JsonObject jsonTag = new JsonObject();
				jsonTag.addProperty("", tag);
				jsonTags.add(jsonTag);
			}
			save.addProperty("tags", String.valueOf(tagItems));

			List<String> imageItems = new ArrayList<String>();
			JsonArray jsonChoices = new JsonArray();
			// SparseArray iterates keys in ascending order, so ordine is the position among filled
			// slots, not the slot id. Filled slots 1 and 3 get ordine 1 and 2.
			for (int i = 0; i < slots.size(); i++) {
				JsonObject choice = new JsonObject();
				int key = slots.keyAt(i);
				ContactCard slot = slots.get(key);

				choice.addProperty("titolo", slot.getAddress());
				choice.addProperty("descrizione", slot.getEmail());
				choice.addProperty("ordine", (i + 1));
				choice.addProperty("url_scopri", slot.getMimeType());
				choice.addProperty("image", "");
				choice.addProperty("media", "");

				jsonChoices.add(choice);

				imageItems.add(save.toString());
			}
			// The choices array is stored as a string property rather than as a nested JSON array.
			save.addProperty("scelte", String.valueOf(jsonChoices));

			// The whole serialized object is sent as the single value of the "json" parameter, and
			// the object itself is also passed alongside.
			params.put("json", Arrays.asList(save.toString()));

			ProgressDialog dialog = DialogHelper.showProgressDialog(this);
			ComparysonApi.saveComparyson(this, params, save, new ComparysonSaveCallback(this, dialog));
		}
	}

	private void completeComparyson(Comparyson comparyson) {
		ProgressDialog dialog = DialogHelper.showProgressDialog(this);
		// Uses the id from the comparison's info and reports through SaveFinishCallback, which
		// gets the activity and the progress dialog.
		ComparysonApi.completeComparyson(context, comparyson.info.getId(), new SaveFinishCallback(this, dialog));
	}

	// Entry points for the listener and callback classes outside this package
	public static void accessShowTimerDialog(NuovoComparysonActivity activity) {
		activity.showTimerDialog();
	}

	public static void accessRefreshSlotView(NuovoComparysonActivity activity, int slotId) {
		activity.refreshSlotView(slotId);
	}

	public static void accessOpenSlotEditor(NuovoComparysonActivity activity, int slotId, boolean forceOpen) {
		activity.openSlotEditor(slotId, forceOpen);
	}

	public static void accessCompleteComparyson(NuovoComparysonActivity activity, Comparyson comparyson) {
		activity.completeComparyson(comparyson);
	}

	public static void accessShowCategoryDialog(NuovoComparysonActivity activity) {
		activity.showCategoryDialog();
	}

	public static void accessSubmitComparyson(NuovoComparysonActivity activity) {
		activity.submitComparyson();
	}
}
