/*
 * Shows a user profile as a one-column list whose first row is a header with avatar, name, bio and
 * four counters, and whose other rows are Comparyson items paged from ComparysonApi. onCreateView
 * reads the arguments to choose the user id and whether this is the private profile, then
 * reloadProfile requests the header data. bindProfile fills the header and calls selectTab, which
 * resets paging and requests the first page of created (tab 0) or voted (tab 1) items; tabs 2 and
 * 3 open a list of users instead. Page callbacks pass results through addItemsForTab and
 * addNewItems, which drop repeated ids and fill the shared items list, and checkLoadMore asks for
 * further pages as scrolling nears the end. showPhotoDialog starts a camera or gallery pick, and
 * onActivityResult turns the result into a profile image upload. A Timer started in onViewCreated
 * and cancelled in onDestroyView runs a task every 100 ms.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynenix.comparyson2.DettaglioActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import com.cynenix.comparyson2.R;
import com.squareup.picasso.Picasso;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

public class CercaProfiloFragment extends Fragment implements RefreshableTab {
    /**
     * Static, so listeners and the wrapped adapter can reach a context without a fragment
     * reference; onAttach and onCreateView overwrite it, so every instance shares the latest
     * value.
     */
    static Context appContext;

    /**
     * Read from the "profilo_privato" argument; when true the id comes from the stored "user"
     * preference, the toolbar menu and avatar click are enabled, and lists and details open in
     * DettaglioActivity instead of replacing the fragment in place.
     */
    boolean isPrivate = false;
    /**
     * Keyed by info.getSubtitle(), the value later sent as "idComparyson"; cleared whenever the
     * list is replaced so a page cannot add an item already shown.
     */
    HashMap<String, Comparyson> loadedKeys = new HashMap<>();
    /**
     * The list handed to HeaderRecyclerAdapter at construction, so adapter and wrapped adapter see
     * the same items.
     */
    List<Comparyson> items = new ArrayList<>();
    String userId = null;
    /**
     * Set to the adapter item count after each page result; requests send one less, so a count of
     * 31 asks from offset 30, and 0 means start from the beginning.
     */
    int nextOffset = 0;
    /**
     * Item total seen when the last load finished; checkLoadMore compares the current total
     * against it.
     */
    private int previousTotal = 0;
    /**
     * Starts true, so no further page is requested until the first results raise the total above
     * previousTotal.
     */
    private boolean loading = true;
    /**
     * 0 means created items and 1 voted items; the page callbacks drop results when this no longer
     * matches their tab.
     */
    int currentTab = 0;
    HeaderRecyclerAdapter adapter;
    View headerView;
    Uri photoUri;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    Event profile;
    TextView followersCountText;
    TextView followingCountText;
    TextView followingLabel;
    TextView followersLabel;
    TextView createdCountText;
    TextView createdLabel;
    TextView votedCountText;
    TextView votedLabel;
    RelativeLayout tabLayoutOne;
    RelativeLayout tabLayoutTwo;
    RelativeLayout tabLayoutThree;
    RelativeLayout tabLayoutFour;
    Toolbar toolbar;
    TextView emptyText;
    Button followButton;
    int selectedTabColor;
    /**
     * These three are written only by checkLoadMore and hold its last measurements.
     */
    int firstVisibleItem;
    int childCount;
    int totalItemCount;
    Timer refreshTimer;

    /**
     * Splits the gap between code (epoch millis) and the calendar's time into days, hours, minutes
     * and seconds, each taken modulo the next unit. A gap of 90061000 ms gives 90061 s, 1501 min,
     * 25 h, so "1d 1h 1m 1s". Larger units appear only when nonzero or when a larger one is, so
     * 3600 s gives "1h 0m 0s" and 45 s gives "45s".
     */
    static String formatRemaining(long code, Calendar todayCalendar) {
        long millis = code - todayCalendar.getTimeInMillis();
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        long residualSeconds = seconds % 60;
        long minutes = seconds / 60;
        long residualMinutes = minutes % 60;
        long hours = minutes / 60;
        long residualHours = hours % 24;
        long days = hours / 24;
        String residualSecondsString = String.valueOf(residualSeconds) + "s";
        String daysString = String.valueOf(days) + "d ";
        String residualMinutesString = (residualMinutes > 0 || residualHours > 0 || days > 0) ? String.valueOf(residualMinutes) + "m " : "";
        String residualHoursString = (residualHours > 0 || days > 0) ? String.valueOf(residualHours) + "h " : "";
        String leftString = (days > 0 ? daysString : "") + residualHoursString + residualMinutesString + residualSecondsString;
        return leftString;
    }

    /**
     * Rewrites the cmp_rank text of each row on screen with the time left until
     * item.info.getCode(), or the novalue string once that time has passed. Each row sits in its
     * own try so one failing row does not stop the others.
     */
    final void refreshCountdowns() {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        // With one entry or none there are no item rows to update.
        if (adapter.getItemCount() > 1) {
            for (int l = 0; l < recyclerView.getChildCount(); l++) {
                try {
                    // When the first visible position is 0 the child view is taken one further on,
                    // skipping child 0; the last index then yields no child and the null check
                    // skips it.
                    View childView = recyclerView.getChildAt(l + ((firstVisible == 0) ? 1 : 0));
                    if (childView != null) {
                        // Maps the row to the items index; with first visible position 3, child 0
                        // reads item 2.
                        int dataPosition = l + ((firstVisible == 0) ? 0 : (firstVisible - 1));
                        final Comparyson item = (Comparyson) adapter.getItem(dataPosition);
                        if (item != null) {
                            TextView dateText = (TextView) childView.findViewById(R.id.cmp_rank);
                            // A fresh calendar per row keeps the comparison and the text based on
                            // the current time.
                            Calendar todayCalendar = Calendar.getInstance();
                            if (dateText != null) {
                                if (todayCalendar.getTimeInMillis() < item.info.getCode()) {
                                    dateText.setText(formatRemaining(item.info.getCode(), todayCalendar));
                                } else {
                                    dateText.setText(getString(R.string.novalue));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * changed is worked out before currentTab is updated, and only indices below 2 are stored, so
     * tabs 2 and 3 leave the list and the current tab as they are. Both list tabs reset offset,
     * total and seen ids before asking for page 0; reselecting the same tab keeps the rows until
     * the page callback replaces them.
     */
    void selectTab(int tabIndex) {
        boolean changed = false;
        if (currentTab != tabIndex) changed = true;
        // Both list counters go back to black before the chosen one is coloured.
        if (tabIndex < 2) {
            currentTab = tabIndex;
            createdCountText.setTextColor(Color.BLACK);
            createdLabel.setTextColor(Color.BLACK);
            votedCountText.setTextColor(Color.BLACK);
            votedLabel.setTextColor(Color.BLACK);
        }
        switch (tabIndex) {
            case 0:
                nextOffset = 0;
                previousTotal = 0;
                loadedKeys.clear();
                createdCountText.setTextColor(selectedTabColor);
                createdLabel.setTextColor(selectedTabColor);
                if (changed) adapter.clearItems();
                loadPage(0);
                break;
            case 1:
                nextOffset = 0;
                previousTotal = 0;
                loadedKeys.clear();
                votedCountText.setTextColor(selectedTabColor);
                votedLabel.setTextColor(selectedTabColor);
                if (changed) adapter.clearItems();
                loadOtherPage(0);
                break;
            case 2:
                // Private profile opens DettaglioActivity as a "lista"; otherwise an
                // AuthorsFragment replaces the container and goes on the back stack so back
                // returns here.
                if (isPrivate) {
                    Intent intent = new Intent(getActivity(), DettaglioActivity.class);
                    intent.putExtra("tipo", "lista");
                    intent.putExtra("titolo", getString(R.string.seguiti));
                    intent.putExtra("idUtente", userId);
                    startActivity(intent);
                } else {
                    Fragment fragment = new AuthorsFragment();
                    Bundle bundle = new Bundle(2);
                    bundle.putString("idUtente", userId);
                    bundle.putString("titolo", getString(R.string.seguiti));
                    fragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.standard_fragment_container, fragment).addToBackStack(null).commit();
                }
                break;
            case 3:
                if (isPrivate) {
                    Intent intent = new Intent(getActivity(), DettaglioActivity.class);
                    intent.putExtra("tipo", "lista");
                    intent.putExtra("titolo", getString(R.string.followers));
                    intent.putExtra("idUtente", userId);
                    startActivity(intent);
                } else {
                    Fragment fragment = new AuthorsFragment();
                    Bundle bundle = new Bundle(2);
                    bundle.putString("idUtente", userId);
                    bundle.putString("titolo", getString(R.string.followers));
                    fragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.standard_fragment_container, fragment).addToBackStack(null).commit();
                }
                break;
        }
    }

    /**
     * tabIndex receives the page flag from CreatedPageCallback or VotedPageCallback: 0 and 1
     * replace the whole list, 2 appends after the current rows, and other values add nothing.
     */
    void addItemsForTab(int tabIndex, ArrayList<Comparyson> items) {
        switch (tabIndex) {
            case 0:
                adapter.clearItems();
                loadedKeys.clear();
                addNewItems(items, 0);
                break;
            case 1:
                adapter.clearItems();
                loadedKeys.clear();
                addNewItems(items, 0);
                break;
            case 2:
                addNewItems(items, adapter.getItemCount());
                break;
        }
    }

    /**
     * Asks for the next page when fewer than 16 rows remain past the first visible one: with 40
     * items, 8 children and first visible 20, 40 - 8 = 32 is at most 35, so a load starts.
     */
    void checkLoadMore(final GridLayoutManager layoutManager) {
        childCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // If a request brings no new items the total never exceeds previousTotal, loading stays
        // true and no further page is requested.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // firstVisibleItem holds the first visible position, not a count.
        if (!loading && (totalItemCount - childCount) <= (firstVisibleItem + 15)) {
            Log.i("...", "end called");
            // Flag 2 makes the callback append through addItemsForTab; tabs 2 and 3 do not page.
            switch (currentTab) {
                case 0:
                    loadPage(2);
                    break;
                case 1:
                    loadOtherPage(2);
                    break;
            }
            // Set after any request so one load is started per growth of the total.
            loading = true;
        }
    }

    /**
     * The outcome of the upload is handled by PhotoUploadCallback.
     */
    private void uploadPhoto(File targetFile) {
        ComparysonApi.uploadProfileImage(getActivity(), targetFile, new PhotoUploadCallback(this));
    }

    /**
     * Marks each id as seen while scanning, so duplicates within one page are dropped as well as
     * ones already shown. Position 0 inserts the new items at the front, any other value appends,
     * and an empty result leaves the adapter alone.
     */
    private void addNewItems(ArrayList<Comparyson> input, int position) {
        ArrayList toAdd = new ArrayList();
        for (Comparyson item : input) {
            if (!loadedKeys.containsKey(item.info.getSubtitle())) {
                loadedKeys.put(item.info.getSubtitle(), item);
                toAdd.add(item);
            }
        }
        if (toAdd.size() > 0) {
            if (position == 0) this.adapter.addItemsAt(toAdd, 0);
            else {
                this.adapter.addItems(toAdd);
            }
        }
    }

    /**
     * Asks from nextOffset - 1 (or 0) for 30 items, or for the current adapter count when flag is
     * 1; the flag travels to the callback to decide replace or append.
     */
    private void loadPage(int flag) {
        ComparysonApi.getComparysonsForUser(getActivity(), nextOffset == 0 ? 0 : nextOffset - 1, flag == 1 ? adapter.getItemCount() : 30, userId, new CreatedPageCallback(this, flag));
    }

    /**
     * Same paging as loadPage but for rated items, answered through VotedPageCallback.
     */
    private void loadOtherPage(int flag) {
        ComparysonApi.getRatedComparysonsForUser(getActivity(), nextOffset == 0 ? 0 : nextOffset - 1, flag == 1 ? adapter.getItemCount() : 30, userId, new VotedPageCallback(this, flag));
    }

    /**
     * Assigns the counter text views that selectTab colours, so it must run before any selectTab
     * call; it ends with selectTab(currentTab), which starts the first page load. Calling it again
     * rebinds every listener and re-reads every header view.
     */
    final void bindProfile() {
        // The follow button's text picks the handler: avatar_edit text gets EditProfileClickListener,
        // any other text is first restyled from profile.
        if (!followButton.getText().toString().equals(getString(R.string.avatar_edit))) {
            updateFollowButton();
            followButton.setOnClickListener(new FollowClickListener(this));
        } else {
            followButton.setOnClickListener(new EditProfileClickListener(this));
        }
        CircleImageView avatar = (CircleImageView) headerView.findViewById(R.id.avatar_image);
        // Only the private profile makes the avatar clickable.
        if (isPrivate) {
            avatar.setOnClickListener(new AvatarClickListener(this));
        }
        // An empty thumb shows the bundled avatar. Otherwise the thumb is loaded as the image, with
        // the avatar as placeholder and error image.
        if (!profile.getThumb().equals("")) {
            Picasso.with(getActivity()).load(profile.getThumb()).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(avatar);
        } else {
            avatar.setImageResource(R.drawable.avatar);
        }
        TextView title = (TextView) headerView.findViewById(R.id.profile_title);
        TextView url = (TextView) headerView.findViewById(R.id.profile_near);
        TextView date = (TextView) headerView.findViewById(R.id.profile_expire);
        // "PRIVATO" accounts show category and tag joined by a space; any other type shows the
        // company name.
        if (profile.getAccountType().equals("PRIVATO")) {
            title.setText(profile.getCategory() + " " + profile.getTag());
        } else {
            title.setText(profile.getCompanyName());
        }
        url.setText(profile.getPosition());
        // An empty bio hides its view instead of leaving a blank line.
        if (profile.getBio().length() > 0) {
            date.setVisibility(View.VISIBLE);
            date.setText(profile.getBio());
        } else {
            date.setVisibility(View.GONE);
        }
        // The four tab areas map to selectTab indices 0 to 3 through their listeners.
        tabLayoutOne = (RelativeLayout) headerView.findViewById(R.id.tab_zero);
        tabLayoutTwo = (RelativeLayout) headerView.findViewById(R.id.tab_one);
        tabLayoutThree = (RelativeLayout) headerView.findViewById(R.id.tab_two);
        tabLayoutFour = (RelativeLayout) headerView.findViewById(R.id.tab_three);
        tabLayoutOne.setOnClickListener(new CreatedTabClickListener(this));
        tabLayoutTwo.setOnClickListener(new VotedTabClickListener(this));
        tabLayoutThree.setOnClickListener(new FollowingTabClickListener(this));
        tabLayoutFour.setOnClickListener(new FollowersTabClickListener(this));
        createdCountText = (TextView) headerView.findViewById(R.id.tab_zero_count);
        createdLabel = (TextView) headerView.findViewById(R.id.tab_one_count);
        votedCountText = (TextView) headerView.findViewById(R.id.tab_two_count);
        votedLabel = (TextView) headerView.findViewById(R.id.tab_two_count_label);
        followingCountText = (TextView) headerView.findViewById(R.id.tab_three_count);
        followingLabel = (TextView) headerView.findViewById(R.id.tab_four_count);
        followersCountText = (TextView) headerView.findViewById(R.id.tab_five_count);
        followersLabel = (TextView) headerView.findViewById(R.id.tab_six_count);
        // Counts come straight from profile; only the created and voted ones are recoloured by
        // selectTab.
        createdCountText.setText(String.valueOf(profile.getCreatedCount()));
        votedCountText.setText(String.valueOf(profile.getVotedCount()));
        followingCountText.setText(String.valueOf(profile.getFollowingCount()));
        followersCountText.setText(String.valueOf(profile.getFollowersCount()));
        selectTab(this.currentTab);
    }

    /**
     * Item order matters: PhotoSourceDialogListener treats index 0 as camera and 1 as gallery.
     */
    final void showPhotoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(new String[]{getString(R.string.fotocamera), getString(R.string.galleria)}, new PhotoSourceDialogListener(this));
        builder.show();
    }

    /**
     * followed 0 gives the follow style and text, any other value the unfollow style;
     * setBackground exists from Jelly Bean on, so older releases use setBackgroundDrawable.
     */
    final void updateFollowButton() {
        if (profile.getFollowed() == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                followButton.setBackground(getResources().getDrawable(R.drawable.seguibutton));
            } else {
                followButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.seguibutton));
            }
            followButton.setText(getString(R.string.follow));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                followButton.setBackground(getResources().getDrawable(R.drawable.comparybutton));
            } else {
                followButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.comparybutton));
            }
            followButton.setText(getString(R.string.unfollow));
        }
    }

    /**
     * A count of one or less is treated as having no items, the same threshold refreshCountdowns
     * uses.
     */
    final void updateEmptyView() {
        if (adapter.getItemCount() <= 1) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Installs the wrapper that creates and binds the item rows from items; onCreateView does this
     * before setAdapter.
     */
    private void setupAdapter() {
        this.adapter.setWrappedAdapter(new ProfileComparysonsAdapter(this));
    }

    /**
     * The result is handled by ProfileHeaderCallback.
     */
    public void reloadProfile(Context context) {
        ComparysonApi.getPublicProfile(context, userId, new ProfileHeaderCallback(this));
    }

    @Override
    public void refresh() {
        reloadProfile(getActivity());
    }

    /**
     * Fixed position 4 reported to RefreshableTab users.
     */
    @Override
    public int getTabPosition() {
        return 4;
    }

    /**
     * Only RESULT_OK results are handled: 10001 is the camera capture and 1000 the gallery pick
     * started by PhotoSourceDialogListener, and any other code, such as 5 from an item detail,
     * reloads the profile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
                    // photoUri came from Uri.fromFile, so its path is the file path that
                    // ExifInterface reads the orientation tag from.
                    ExifInterface exif = new ExifInterface(photoUri.getPath());
                    int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                    bitmap = AppUtils.rotateBitmap(bitmap, rotation);
                    File targetFile = BitmapUtils.saveBitmapToFile(getActivity(), bitmap);
                    uploadPhoto(targetFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1000) {
                // The picked content URI is resolved to a file path by BitmapUtils before upload.
                Uri uri = data.getData();
                String path = BitmapUtils.getImageFilePath(getActivity(), uri);
                File targetFile = new File(path);
                uploadPhoto(targetFile);
            } else {
                try {
                    reloadProfile(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context in the shared static field as soon as the fragment is attached.
        appContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the method returns standardContainer found inside it, not the
        // whole layout.
        View itemView = inflater.inflate(R.layout.profile_layout, null);
        appContext = getActivity();
        // Arguments must be present, since getBoolean is called on them directly.
        isPrivate = getArguments().getBoolean("profilo_privato");
        selectedTabColor = getActivity().getResources().getColor(R.color.tab_selected);
        FrameLayout standardContainer = (FrameLayout) itemView.findViewById(R.id.standard_fragment_container);
        emptyText = (TextView) itemView.findViewById(R.id.empty_view);
        toolbar = (Toolbar) itemView.findViewById(R.id.profile_toolbar);
        if (isPrivate) {
            toolbar.inflateMenu(R.menu.profile);
        }
        // The listener is set even when no menu was inflated.
        toolbar.setOnMenuItemClickListener(new ProfileMenuClickListener(this));
        recyclerView = (RecyclerView) itemView.findViewById(R.id.fragment_recyclerview);
        recyclerView.setHasFixedSize(true);
        // One span, so the grid behaves as a single column.
        layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(divider);

        // The same items list is read by ProfileComparysonsAdapter for its count and binding.
        adapter = new HeaderRecyclerAdapter(items);
        setupAdapter();
        recyclerView.setAdapter(adapter);

        // recyclerView is passed only for layout parameters; attaching is left to the adapter.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_header, recyclerView, false);
        adapter.setHeaderView(headerView, recyclerView);

        adapter.setScrollCallback(new EmptyStateListener(this));

        followButton = (Button) headerView.findViewById(R.id.follow_button);
        // Non-private: the stored user id is compared with the "idUtente" argument, and when they
        // differ the button gets the follow style; when they match it keeps its layout text, which
        // bindProfile later inspects.
        if (!isPrivate) {
            userId = getActivity().getSharedPreferences("comparyson", Context.MODE_PRIVATE).getString("user", null);
            if (!userId.equals(getArguments().getString("idUtente"))) {
                followButton.setText(getString(R.string.follow));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    followButton.setBackground(getResources().getDrawable(R.drawable.seguibutton));
                } else {
                    followButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.seguibutton));
                }
            }

            // Casting fails if the host is not an AppCompatActivity; the exception is logged and
            // the toolbar is left as is.
            try {
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The id of the profile being viewed replaces the stored id read above.
            userId = getArguments().getString("idUtente");
            reloadProfile(getActivity());
        } else {
            userId = getActivity().getSharedPreferences("comparyson", Context.MODE_PRIVATE).getString("user", null);
            reloadProfile(getActivity());
        }
        // Returns the container view found inside the inflated layout.
        return standardContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reports a screen view named "Profilo".
        GcmRegistry.sendScreenView(getActivity(), "Profilo");

        refreshTimer = new Timer();
        // First run after 100 ms, then every 100 ms on the Timer's own thread.
        refreshTimer.schedule(new ProfileRefreshTimerTask(this), 100, 100);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the task from running against a destroyed view.
        super.onDestroyView();
        // The next view gets its own timer in onViewCreated.
        refreshTimer.cancel();
    }
}
