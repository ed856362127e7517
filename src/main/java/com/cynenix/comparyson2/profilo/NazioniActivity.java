/*
 * Builds the nation picker list with a NazioniAdapter, then asks ComparysonApi for the nations. A
 * NazioniCallback tied to this activity is passed to both the adapter and the request. The adapter
 * and the result intent are public fields so that classes holding the activity can reach them.
 */
package com.cynenix.comparyson2.profilo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.cynenix.comparyson2.R;

import unnamed.ComparysonApi;
import unnamed.NazioniAdapter;
import unnamed.NazioniCallback;
import unnamed.ResultCallback;

/**
 * Nation picker: a tapped row finishes with result code 1 and the extras idNazione/nomeNazione.
 */
public class NazioniActivity extends AppCompatActivity {

    public NazioniAdapter adapter;
    public Intent resultIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        setTitle(R.string.hint_nazione);

        // One callback instance is shared by the adapter and the nations request.
        NazioniCallback callback = new NazioniCallback(this);
        adapter = new NazioniAdapter(this, callback);
        RecyclerView list = (RecyclerView) findViewById(R.id.picker_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The request is sent only after the list and its adapter are in place.
        ComparysonApi.getNations(this, callback);
    }
}
