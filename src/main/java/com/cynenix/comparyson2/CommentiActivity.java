/*
 * Screen that lists the comments of one comparyson, whose id arrives as the "idComparyson" intent
 * extra. onCreate connects the recycler view to a CommentsAdapter and asks ComparysonApi for a
 * page of comments through a CommentsLoadCallback that holds this activity. The send button gets a
 * SendCommentClickListener. Those helpers work through the public fields (page, commentsById,
 * adapter, editText, dateFormat), and can start another load through the static reloadComments.
 */
package com.cynenix.comparyson2;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import unnamed.CommentsAdapter;
import unnamed.CommentsLoadCallback;
import unnamed.Comment;
import unnamed.ComparysonApi;
import unnamed.SendCommentClickListener;
import unnamed.UiUtils;

public class CommentiActivity extends AppCompatActivity {

    /**
     * Read once from the intent in onCreate and sent as is by every load, so it is null if the
     * extra is absent.
     */
    public String idComparyson;
    public CommentsAdapter adapter;

    RecyclerView recyclerView;

    /**
     * Gives day/month/four-digit year followed by 24-hour hours:minutes.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    public Context context;

    // mappa che per ogni id commento contiene il commento
    public HashMap<String,Comment> commentsById = new HashMap<String, Comment>();

    public EditText editText;

    ImageView sendButton;

    // pagina dei commenti da caricare
    public int page = 0;

    /**
     * Each call creates a new callback bound to this activity, so each overlapping request
     * delivers its result to the same activity.
     */
    private void loadComments() {
        ComparysonApi.getComments(context, idComparyson, page, new CommentsLoadCallback(this));
    }

    /**
     * Static entry point that lets helper classes holding the activity reload the current page.
     */
    public static void reloadComments(CommentiActivity activity) {
        activity.loadComments();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commenti);

        Toolbar toolbar = (Toolbar) findViewById(R.id.commenti_toolbar);
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Assigned before the first loadComments call, because the API request receives this
        // context.
        context = this;

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        editText = (EditText) findViewById(R.id.commento);
        sendButton = (ImageView) findViewById(R.id.invia_commento);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached with null as its second argument, before any comment has been
        // loaded.
        adapter = new CommentsAdapter(this,null);
        recyclerView.setAdapter(adapter);

        // Must be read before loadComments runs, because the request sends this id.
        idComparyson = getIntent().getStringExtra("idComparyson");

        loadComments();

        sendButton.setOnClickListener(new SendCommentClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;

            default:
                break;
        }

        // Home finishes the activity, but the method still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UiUtils.trackScreen(this,getString(R.string.app_name));
    }
}
