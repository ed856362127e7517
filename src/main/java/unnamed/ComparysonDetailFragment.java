/*
 * Shows one comparyson. onCreateView reads the stored user, the id and a comments flag, inflates
 * the layout and wires the buttons to listener classes that read this fragment's fields. Loading
 * goes through loadDetail, whose DetailLoadCallback fills comparysonDetail and the adapter, then
 * calls startCountdown and returnResult. comparysonDetail stays null until the first successful
 * load, so the listeners that touch it either check for null or catch the failure. onViewCreated
 * and onResume both call loadDetail, so a first display issues two requests, each with its own
 * progress dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynenix.comparyson2.CommentiActivity;
import com.cynenix.comparyson2.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Timer;
import android.support.v7.widget.DividerItemDecoration;

public class ComparysonDetailFragment extends Fragment {

    /**
     * Static so that ShareClickListener can reach it without a fragment; each onCreateView sets it
     * to the current activity.
     */
    static Context appContext;
    Toolbar toolbar;
    RecyclerView recyclerView;
    ComparysonItemsAdapter adapter;
    LinearLayoutManager layoutManager;
    Comparyson comparysonDetail;
    TextView titleView;
    TextView countdownView;
    CircleImageView ownerAvatar;
    String comparysonId;
    View commentsButton, infoButton, shareButton, reportButton;
    /**
     * Set from the "commenti" argument and cleared before openComments runs, so the comments
     * screen opens at most once per fragment instance.
     */
    boolean showCommentsPending = false;
    /**
     * onCreateView replaces this with the stored "user" preference, which is null when none is
     * saved; the adapter's owner check then never matches, because equals(null) is false.
     */
    String user = "";
    /**
     * True when the end time had already passed at the latest startCountdown;
     * DetailCountdownRunnable rebuilds rows only while this is false, that is when the end arrives
     * with the screen open.
     */
    boolean expired = false;

    /**
     * The launching intent's "resultCode" extra, or 0 if absent, is passed to CommentiActivity
     * both as an extra and as the request code.
     */
    void openComments() {
        Intent intent = getActivity().getIntent();
        Intent i = new Intent(getActivity(), CommentiActivity.class);
        i.putExtra("idComparyson", comparysonId);
        i.putExtra("resultCode", intent.getIntExtra("resultCode", 0));
        startActivityForResult(i, intent.getIntExtra("resultCode", 0));
    }

    void startCountdown() {
        if (Calendar.getInstance().getTimeInMillis() >= comparysonDetail.details.getEndTime()) {
            expired = true;
        }
        // Each call makes a new Timer, and every successful load calls this, so each reload adds
        // another 100 ms ticker; a ticker cancels itself once the end time is reached.
        final Timer timer = new Timer();
        timer.schedule(new DetailCountdownTask(this, timer), 100, 100);
    }

    void loadDetail() {
        ProgressDialog progressDialog = DialogHelper.showProgressDialog(getActivity());
        ComparysonApi.getComparyson(getActivity(), comparysonId, new DetailLoadCallback(this, progressDialog));
    }

    /**
     * Stores the loaded comparyson and the launching intent's "position" extra as the activity
     * result, under that intent's "resultCode" (0 when absent).
     */
    void returnResult() {
        Intent result = new Intent();
        result.putExtra("sampleItemComparyson", comparysonDetail);
        result.putExtra("position", getActivity().getIntent().getIntExtra("position", 0));
        getActivity().setResult(getActivity().getIntent().getIntExtra("resultCode", 0), result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appContext = getActivity();
        user = appContext.getSharedPreferences("comparyson", Context.MODE_PRIVATE).getString("user", null);
        comparysonId = getArguments().getString("idComparyson");
        showCommentsPending = getArguments().getBoolean("commenti", false);
        View view = inflater.inflate(R.layout.fragment_comparyson_detail, null);
        FrameLayout root = (FrameLayout) view.findViewById(R.id.comparyson_detail_root);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        titleView = (TextView) view.findViewById(R.id.fragment_title);
        countdownView = (TextView) view.findViewById(R.id.countdown_time);
        ownerAvatar = (CircleImageView) view.findViewById(R.id.owner_avatar);

        ownerAvatar.setOnClickListener(new UserProfileClickListener(this));

        // Throws when the host is not an AppCompatActivity or has no support action bar; the
        // exception is printed and the toolbar is left as a plain view.
        try {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.items_list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(divider);

        adapter = new ComparysonItemsAdapter(this, getActivity());

        recyclerView.setAdapter(adapter);

        commentsButton = view.findViewById(R.id.bcomment);
        infoButton = view.findViewById(R.id.binfo);
        shareButton = view.findViewById(R.id.bshare);
        reportButton = view.findViewById(R.id.bflag);

        commentsButton.setOnClickListener(new CommentsClickListener(this));
        infoButton.setOnClickListener(new ComparysonInfoClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        reportButton.setOnClickListener(new ReportClickListener(this));

        // Returns the root frame found inside the inflated view, not the inflated view itself.
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDetail();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isAdded()) {
            loadDetail();
        }
        if (showCommentsPending) {
            showCommentsPending = false;
            openComments();
        }
    }
}
