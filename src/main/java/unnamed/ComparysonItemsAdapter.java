/*
 * Row adapter for the detail fragment's list of ContactCard entries. Rows enter only through
 * addItems, called by DetailLoadCallback after it has set fragment.comparysonDetail and by
 * DetailCountdownRunnable, so holders are built only once that detail exists, which createHolder
 * and bindItem both read. Each bind sets visibility from three inputs: whether the end time has
 * passed now, whether fragment.user is the owner, and the detail's vote status. It then fills the
 * media thumbnail, subtitle and link container from the item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynenix.comparyson2.R;

import java.util.ArrayList;
import java.util.Calendar;
import com.squareup.picasso.Picasso;

class ComparysonItemsAdapter extends BaseRecyclerAdapter {

    Context context;
    final ComparysonDetailFragment fragment;

    public ComparysonItemsAdapter(ComparysonDetailFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    private final ArrayList<ContactCard> items = new ArrayList<>();

    public void addItems(ArrayList<ContactCard> items, int startAt) {
        // startAt must lie between 0 and the current size or addAll throws; both callers pass 0,
        // inserting at the front.
        this.items.addAll(startAt, items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Returns the backing list itself, not a copy, so any change made through it changes the rows.
     */
    public ArrayList<ContactCard> getItems() {
        return items;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    /**
     * viewTypes is unused: every row of one comparyson gets the same layout, the text layout for
     * type "TESTO" and the multi layout for any other type.
     */
    public ItemViewHolder createHolder(ViewGroup parent, int viewTypes) {
        View originalView;
        if (fragment.comparysonDetail.details.getType().equals("TESTO")) {
            originalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comparyson_detail_list_item_testo, parent, false);
        } else {
            originalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comparyson_detail_list_item_multi, parent, false);
        }
        return new ItemViewHolder(this, originalView);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        final ContactCard item = items.get(position);
        Calendar c = Calendar.getInstance();
        // The vote listener is attached on every bind; whether it can be reached depends on the
        // photoContainer visibility set below.
        holder.photoContainer.setOnClickListener(new VoteClickListener(this, item));

        // Only the owner gets the voter list on the text area; a null user never matches.
        if (fragment.comparysonDetail.owner.getId().equals(fragment.user)) {
            holder.textLayout.setOnClickListener(new ChoiceVotersClickListener(this, item));
        }

        // after the end time everyone sees the results
        if (c.getTimeInMillis() > fragment.comparysonDetail.details.getEndTime()) {
            // Ended branch, traced: with getWidth() 1 and getSize() 0 the row shows the count from
            // getHeight() and the second line, and hides both the photo area and the actions.
            holder.photoContainer.setVisibility(View.GONE);
            holder.actionsLayout.setVisibility(View.INVISIBLE);
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.firstLineView.setText(String.valueOf(item.getHeight()));
            if (item.getWidth() == 1) {
                holder.secondLineView.setVisibility(View.VISIBLE);
            } else {
                holder.secondLineView.setVisibility(View.GONE);
            }
            if (item.getSize() == 1) {
                holder.actionsLayout.setVisibility(View.VISIBLE);
            } else {
                holder.actionsLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            // Open branch: non-owners see no text, and the owner sees the running count from
            // getHeight().
            if (!fragment.comparysonDetail.owner.getId().equals(fragment.user)) {
                holder.textLayout.setVisibility(View.GONE);
            } else {
                holder.textLayout.setVisibility(View.VISIBLE);
                holder.firstLineView.setText(String.valueOf(item.getHeight()));
            }
            // Vote status 0 shows the photo area to vote in; any other status hides it and shows
            // the actions only for items whose getSize() is 1.
            if (fragment.comparysonDetail.details.getVoteStatus() == 0) {
                holder.photoContainer.setVisibility(View.VISIBLE);
                holder.actionsLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.photoContainer.setVisibility(View.GONE);
                if (item.getSize() == 1) {
                    holder.actionsLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.actionsLayout.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Non-text types show a thumbnail. "FOTO" loads the URL from getPhone(), and every other
        // type loads getSurname(). Null or empty falls back to a fixed icon, which Picasso also
        // uses while loading and on error.
        if (!fragment.comparysonDetail.details.getType().equals("TESTO")) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            if (fragment.comparysonDetail.details.getType().equals("FOTO")) {
                if (item.getPhone() != null && !item.getPhone().equals("")) {
                    Picasso.with(context).load(item.getPhone()).placeholder(R.drawable.ic_action_photo).error(R.drawable.ic_action_photo).into(holder.thumbnail);
                } else {
                    holder.thumbnail.setImageResource(R.drawable.ic_action_photo);
                }
            } else {
                if (item.getSurname() != null && !item.getSurname().equals("")) {
                    Picasso.with(context).load(item.getSurname()).placeholder(R.drawable.ic_av_play_arrow).error(R.drawable.ic_av_play_arrow).into(holder.thumbnail);
                } else {
                    holder.thumbnail.setImageResource(R.drawable.ic_av_play_arrow);
                }
            }
            holder.thumbnail.setOnClickListener(new MediaClickListener(this, position, item));
        }

        // The subtitle comes from getEmail() and is hidden when that is null or empty.
        if (item.getEmail() != null && !item.getEmail().equals("")) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(item.getEmail());
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }
        holder.titleView.setText(item.getAddress());
        // A non-empty getMimeType() shows the link container with DiscoverLinkClickListener; an
        // empty one hides it.
        if (item.getMimeType().length() > 0) {
            holder.videoContainer.setVisibility(View.VISIBLE);
            holder.videoContainer.setOnClickListener(new DiscoverLinkClickListener(this, item));
        } else
            holder.videoContainer.setVisibility(View.GONE);
    }

}
