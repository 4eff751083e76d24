/*
 * Lists the session user's tags and, when one is tapped, loads that tag off the main thread and
 * opens the shared list screen for it. onItemClick shows a loading dialog and starts
 * loadTagInBackground. That method stores the loaded tag in appSession.selectedBean and calls
 * reloadTagList, which hides the dialog and runs onListItemSelected. onListItemSelected sets the
 * static RequestParams and starts ListBeanActivity_.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.SimpleListAdapter;
import com.valtatec.android.data.RequestParams;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.TagUi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class TagListActivity
    extends AbstractListAdapterActivity
{

    @Override
    @SuppressWarnings ("unchecked")
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The item is read from a newly built adapter, so position is resolved against a fresh
        // copy of the list built by buildTagList.
        TagUi selected = (TagUi) ((ListAdapterBean) createAdapter().getItem(position));

        showLoading(R.string.please_wait, R.string.loading);
        loadTagInBackground(selected.id);
    }

    @Background
    public void loadTagInBackground(Long tagId)
    {
        // selectedBean is written before reloadTagList is called, so it already holds the loaded
        // tag when the next screen is started.
        appSession.selectedBean = appSession.openService.loadTag(tagId);
        reloadTagList();
    }

    @UiThread
    public void reloadTagList()
    {
        hideLoading();
        onListItemSelected();
    }

    @SuppressWarnings ("unchecked")
    private List buildTagList()
    {
        // Produces one TagUi per map entry, with id taken from the key. An empty map gives an
        // empty list, and both tagName and displayName take the entry's value.
        Set<Map.Entry<Long, String>> entrySet = appSession.session.user.getTagMap().entrySet();
        List tagList = new ArrayList();
        for (Map.Entry<Long, String> entry : entrySet) {
            TagUi tag = new TagUi();
            tag.id = entry.getKey();
            tag.tagName = entry.getValue();
            tag.displayName = entry.getValue();
            tagList.add(tag);
        }
        return tagList;
    }

    // Override methods

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.adapter_list);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setTitle(R.string.tags);
    }

    @Override
    public final void onListItemSelected()
    {
        // Configure the shared list screen before opening it
        RequestParams.defaultEnabled = false;
        // These are static fields, so the values stay set for any later reader until something
        // overwrites them.
        RequestParams.thirdIndex = R.string.back;
        RequestParams.firstIndex = R.string.tag;
        RequestParams.forceFlag = true;
        ListBeanActivity_.intent(this).start();
    }

    @Override
    public final int getEmptyTextResId()
    {
        return R.string.empty_tag_list;
    }

    @Override
    public final int getMenuResId()
    {
        return -1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Returning false lets normal menu handling carry on, so no item is consumed here.
        return false;
    }

    @Override
    public final void initContent()
    {
    }

    @Override
    public final MultiChoiceBaseAdapter createAdapter()
    {
        return new SimpleListAdapter(null, buildTagList(), appSession, appSession.messagingService, this);
    }

}
