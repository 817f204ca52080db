// Stand-in for Play services' place search screen (play-services-places): looks a typed text up with the framework's Geocoder and returns the picked place.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PlaceAutocompleteActivity extends Activity {
    private static final int MAX_RESULTS = 8;
    private final List<Address> found = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                search();
                return true;
            }
        });
        bar.addView(query, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button go = new Button(this);
        go.setText("Search");
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        bar.addView(go);
        root.addView(bar);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < found.size()) {
                    pick(found.get(position));
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void search() {
        final String text = query.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (!Geocoder.isPresent()) {
            fail("No geocoder on this device");
            return;
        }
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... voids) {
                try {
                    return new Geocoder(PlaceAutocompleteActivity.this).getFromLocationName(text, MAX_RESULTS);
                } catch (IOException | IllegalArgumentException e) {
                    return e;
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onPostExecute(Object result) {
                if (result instanceof Exception) {
                    fail("Search failed: " + ((Exception) result).getMessage());
                    return;
                }
                found.clear();
                adapter.clear();
                if (result != null) {
                    for (Address address : (List<Address>) result) {
                        if (address.hasLatitude() && address.hasLongitude()) {
                            found.add(address);
                            adapter.add(describe(address));
                        }
                    }
                }
                if (found.isEmpty()) {
                    adapter.add("No results");
                }
            }
        }.execute();
    }

    private static String describe(Address address) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        return text.length() > 0 ? text.toString() : address.getFeatureName();
    }

    private void pick(Address address) {
        String name = address.getFeatureName() != null ? address.getFeatureName() : query.getText().toString().trim();
        setResult(RESULT_OK, new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_LATITUDE, address.getLatitude())
                .putExtra(PlaceAutocomplete.EXTRA_LONGITUDE, address.getLongitude())
                .putExtra(PlaceAutocomplete.EXTRA_NAME, name)
                .putExtra(PlaceAutocomplete.EXTRA_ADDRESS, describe(address)));
        finish();
    }

    private void fail(String message) {
        setResult(PlaceAutocomplete.RESULT_ERROR, new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_STATUS_CODE, 13)
                .putExtra(PlaceAutocomplete.EXTRA_STATUS_MESSAGE, message));
        finish();
    }
}
