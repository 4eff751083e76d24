/*
 * Stand-in for the image cropping example's TemplateSelectDialog (com.choiboi.imagecroppingexample,
 * not published anywhere): an activity listing the face templates; the picked row's position goes
 * back to the caller as the "POSITION" extra of an OK result (0 oblong, 1 oval, 2 round,
 * 3 square, 4 triangular, the order the caller maps them in).
 */
package com.choiboi.imagecroppingexample;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class TemplateSelectDialog extends ListActivity {
    private static final String[] TEMPLATES = {"Oblong", "Oval", "Round", "Square", "Triangular"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TEMPLATES));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        Intent result = new Intent();
        result.putExtra("POSITION", position);
        setResult(RESULT_OK, result);
        finish();
    }
}
