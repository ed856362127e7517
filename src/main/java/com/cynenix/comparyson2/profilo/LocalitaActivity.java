/*
 * Builds a picker list for the nation id passed in the idNazione extra. A LocalitaController loads
 * the localities and a LocalitaAdapter shows them, and both receive this activity. The adapter and
 * the intent are public fields so that classes holding the activity can reach them.
 */
package com.cynenix.comparyson2.profilo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.cynenix.comparyson2.R;

import unnamed.LocalitaAdapter;
import unnamed.LocalitaController;

/**
 * Locality picker for the nation in the extra idNazione: a tapped row finishes with result code 2
 * and the extras idLocalita/nomeLocalita.
 */
public class LocalitaActivity extends AppCompatActivity {

    public LocalitaAdapter adapter;
    /**
     * This intent is created with the activity, so it exists before any row can be tapped.
     */
    public Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        setTitle(R.string.hint_localita);

        LocalitaController controller = new LocalitaController(this);
        adapter = new LocalitaAdapter(this, controller);
        RecyclerView list = (RecyclerView) findViewById(R.id.picker_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Loading starts only after the adapter is attached to the list. If the extra is missing,
        // getStringExtra passes null.
        controller.loadLocalities(getIntent().getStringExtra("idNazione"));
    }
}
