/*
 * Opens the detail screen for one list entry. It passes the entry's id, time, title, author
 * thumbnail and author id, plus the list position and the adapter's request code. Starting it from
 * the fragment rather than the context routes the result to that fragment's onActivityResult under
 * the same request code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.DettaglioActivity;

class ComparysonClickListener implements View.OnClickListener
{
    final ComparysonAdapter owner;
    final Comparyson entry;
    final int position;

    ComparysonClickListener(ComparysonAdapter instance, Comparyson item, int pos)
    {
        super();
        owner=instance;
        entry=item;
        position=pos;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(owner.context, DettaglioActivity.class);
        intent.putExtra("tipo","comparyson");
        intent.putExtra("idComparyson",entry.comparyson.getId());
        intent.putExtra("time",entry.comparyson.getTime());
        intent.putExtra("thumbAutore",entry.author.getThumb());
        intent.putExtra("titolo",entry.comparyson.getTitle());
        intent.putExtra("idAutore",entry.author.getId());
        intent.putExtra("resultCode",owner.requestCode);
        intent.putExtra("position",position);
        owner.fragment.startActivityForResult(intent, owner.requestCode);
    }
}
