/*
 * Base for list screens. Each resume builds a new adapter from createAdapter, makes this activity
 * its click listener, attaches it to the list view and refreshes it. getListView adds an
 * empty-state label when a subclass supplies a text resource. A click stores the item as
 * appSession.selectedBean and then calls the onListItemSelected hook. Menu and empty-text ids
 * default to -1, which means none.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.model.common.ListAdapterBean;

import org.androidannotations.annotations.EActivity;

@EActivity
public abstract class AbstractListAdapterActivity extends AbstractActivity
        implements AdapterView.OnItemClickListener {

    protected MultiChoiceBaseAdapter adapter;
    protected ListView listView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter replaces the previous one on every resume.
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);

        // This local shadows the field; getListView also assigns the field.
        ListView listView = getListView();
        if (listView != null) {
            adapter.setAdapterView(listView);
        }
        adapter.notifyDataSetChanged();
    }

    public ListView getListView() {
        listView = (ListView) findViewById(android.R.id.list);
        // Needs a ListView with id android.R.id.list in the layout; checking getEmptyView keeps
        // repeated calls from adding a second label.
        if (-1 != getEmptyTextResId() && listView.getEmptyView() == null) {
            Context context = getApplicationContext();
            TextView emptyView = new TextView(context);
            emptyView.setId(android.R.id.empty);
            emptyView.setLayoutParams(new ViewPager.LayoutParams());
            emptyView.setTextColor(context.getResources().getColor(R.color.red));
            emptyView.setText(getEmptyTextResId());
            emptyView.setTextSize(20.0F);
            emptyView.setVisibility(View.GONE);
            emptyView.setGravity(Gravity.CENTER);
            ((ViewGroup) listView.getParent()).addView(emptyView);
            listView.setEmptyView(emptyView);
        }
        return listView;
    }

    public abstract MultiChoiceBaseAdapter createAdapter();

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item at the clicked position is read through a freshly created adapter and must be a
        // ListAdapterBean.
        ListAdapterBean listAdapterBean = (ListAdapterBean) createAdapter().getItem(position);
        appSession.selectedBean = listAdapterBean;
        onListItemSelected();
    }

    public void onListItemSelected() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // -1 means no menu; returning false then shows none.
        if (-1 != getMenuResId()) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(getMenuResId(), menu);
            return true;
        }
        return false;
    }

    public int getMenuResId() {
        return -1;
    }

    public int getEmptyTextResId() {
        return -1;
    }

    public final void checkAll() {
        // Marks every row from 0 to getCount() - 1 as checked.
        for (int position = 0; position < adapter.getCount(); position++) {
            adapter.setItemChecked(position, true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter writes its selection state into the same bundle.
        adapter.save(outState);
    }

    @Override
    public void initContent() {
    }
}
