/*
 * Backs a RecyclerView list of Comparyson entries, some of which are placeholders whose comparyson
 * field is null. Entries with content inflate one layout and get a click listener that opens the
 * detail screen through the fragment with requestCode. Placeholders inflate a second layout and
 * are left unbound. Pages are inserted with addItems, which first drops a trailing placeholder.
 * updateItem copies only the counters into an entry already in the list.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynenix.comparyson2.R;

import java.util.ArrayList;

public class ComparysonAdapter
extends BaseRecyclerAdapter
{
    /**
     * Positions passed to every method index this list, and each method that changes it notifies
     * the RecyclerView afterwards.
     */
    private final ArrayList<Comparyson> items = new ArrayList();

    Context context;
    Fragment fragment;
    int requestCode;

    public ComparysonAdapter(Context context, Fragment fragment, int requestCode)
    {
        super();
        this.context=context;
        this.fragment=fragment;
        this.requestCode=requestCode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // View type 1 is an entry with content and 2 is a placeholder. createHolder maps each
        // type to its layout.
        return items.get(pos).comparyson != null ? 1 : 2;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The listener captures position at bind time, so a click reports the position the row had
     * when it was last bound.
     */
    public void bindItem(ComparysonViewHolder holder, int position) {
        Comparyson item = items.get(position);
        if (item.comparyson == null) {
            return;
        }
        holder.root.setOnClickListener(new ComparysonClickListener(this,item,position));
        // Type-1 entries in the first three rows get the highlighted background. The else branch
        // is needed because recycled holders keep whatever background they were last given.
        if ((item.comparyson.getType() == 1) && (position < 3)) {
            holder.root.setBackgroundResource(R.drawable.item_background_top);
        } else {
            holder.root.setBackgroundResource(R.drawable.item_background);
        }
        AppUtils.populateItemViews(this.context, holder, item);
    }

    public void addItem(Comparyson item)
    {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Keeps the existing entry object and copies likes, comments, views and votes into it. pos
     * must point at an entry with content, since localItem.comparyson is dereferenced.
     */
    public void updateItem(Comparyson item, int pos) {
        Comparyson localItem = items.get(pos);
        localItem.comparyson.setLikeCount(item.comparyson.getLikeCount());
        localItem.comparyson.setCommentCount(item.comparyson.getCommentCount());
        localItem.comparyson.setViewCount(item.comparyson.getViewCount());
        localItem.comparyson.setVoteCount(item.comparyson.getVoteCount());
        notifyDataSetChanged();
    }

    /**
     * If the list ends in a placeholder, it is removed and pos shifts down by one. Example: 10
     * entries with the last a placeholder and pos 10: the placeholder goes, pos becomes 9, and the
     * new items start at index 9.
     */
    public void addItems(ArrayList<Comparyson> items, int pos) {
        pos = removeTrailingPlaceholder(pos);
        this.items.addAll(pos, items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem((ComparysonViewHolder)holder, position);
    }

    public ComparysonViewHolder createHolder(ViewGroup parent, int viewType) {
        View view;
        switch(viewType){
            case 1:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comparyson_view_item, parent, false);
                break;
            }
            case 2:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_media_view_item, parent, false);
                break;
            }
            // Unknown view types fall back to the content layout.
            default:{
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comparyson_view_item, parent, false);
                break;
            }

        }
        return new ComparysonViewHolder(view);
    }

    public Comparyson getItem(int position) {
        // Positions at or past the end give null instead of throwing. Negative positions are not
        // checked.
        return (this.items!=null && this.items.size() > position) ? this.items.get(position): null;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Only the last entry is examined, so a placeholder elsewhere in the list stays. The caller's
     * pos is returned unchanged when nothing is removed.
     */
    public int removeTrailingPlaceholder(int pos) {
        if (items.size() > 0 && items.get(items.size() - 1).comparyson == null) {
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
            pos--;
        }
        return pos;
    }
}
