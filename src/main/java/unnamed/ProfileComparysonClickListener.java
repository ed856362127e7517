/*
 * Opens the detail of a tapped profile item, passing its subtitle as the id, its time code, title,
 * and the author's thumb and id.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cynenix.comparyson2.DettaglioActivity;
import com.cynenix.comparyson2.R;

class ProfileComparysonClickListener implements View.OnClickListener {
    final ProfileComparysonsAdapter adapter;
    final Comparyson item;

    ProfileComparysonClickListener(ProfileComparysonsAdapter adapter, Comparyson item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Private profile: DettaglioActivity is started for result with request code 5, and an OK
        // result makes onActivityResult reload the profile.
        if (adapter.fragment.isPrivate) {
            Intent intent = new Intent(CercaProfiloFragment.appContext, DettaglioActivity.class);
            intent.putExtra("tipo", "comparyson");
            intent.putExtra("idComparyson", item.info.getSubtitle());
            intent.putExtra("time", item.info.getCode());
            intent.putExtra("thumbAutore", item.author.getThumb());
            intent.putExtra("titolo", item.info.getTitle());
            intent.putExtra("idAutore", item.author.getId());
            adapter.fragment.startActivityForResult(intent, 5);
        } else {
            // Otherwise a ComparysonDetailFragment replaces the container and is added to the back
            // stack.
            Fragment fragment = new ComparysonDetailFragment();
            Bundle bundle = new Bundle(5);
            bundle.putString("idComparyson", item.info.getSubtitle());
            bundle.putLong("time", item.info.getCode());
            bundle.putString("titolo", item.info.getTitle());
            bundle.putString("thumbAutore", item.author.getThumb());
            bundle.putString("idAutore", item.author.getId());
            fragment.setArguments(bundle);
            // Skipped when the fragment is detached; commitAllowingStateLoss lets the commit go
            // through even after state has been saved.
            if (adapter.fragment.getActivity() != null) {
                adapter.fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.standard_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
            }
        }
    }
}
