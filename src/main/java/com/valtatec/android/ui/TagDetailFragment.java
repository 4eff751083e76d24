/*
 * Shows the detail list for the selected tag in the shared session and lets the user switch to
 * tracking its owner. loadData runs off the UI thread: it refetches the tag, gathers route POIs
 * for transporter tags and hands them to the adapter, then calls reload. getItems builds the row
 * list from the bean held in sessionDao.selectedBean and the pois field. Those two fields are the
 * state the methods share, so getItems only shows POI rows once a load has filled pois.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtatec.android.R;
import com.valtatec.android.event.Event;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.constants.TagType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_tag_ui_detail)
public class TagDetailFragment
  extends AbstractUiDetailFragment
  implements View.OnClickListener
{
  /**
   * Log tag passed to ToastLogUtil when loadData fails.
   */
  private static String TAG = "TagUiDetailFragment";
  @ViewById
  RecyclerView recyclerView;
  View rootView;
  /**
   * Route POIs with a positive index, rebuilt by each loadData for transporter tags; stays null
   * for other tags.
   */
  List<PoiUi> pois;
  
  public TagDetailFragment() {}
  
  @Override
  public final RecyclerView getRecyclerView()
  {
    return this.recyclerView;
  }
  
  @Override
  public final List<RequestParams> getItems()
  {
    // The shared list is cleared and refilled on every call, so rows from an earlier bean never
    // carry over.
    this.listItems.clear();
    // Without a BaseUi selection the cleared, empty list is returned and no rows are shown.
    if ((sessionDao.selectedBean == null) || (!(sessionDao.selectedBean instanceof BaseUi))) {
      return this.listItems;
    }
    BaseUi baseUi = (BaseUi)sessionDao.selectedBean;
    // The same bean is read as BaseUi for its common fields and as TagUi for its type.
    TagUi tagUi = (TagUi)sessionDao.selectedBean;
    
    if (baseUi.displayName != null)
    {
      // Header row built from the main icon, the status-aware marker icon, the display name and
      // the status.
      RequestParams.addExtendedParam(this.listItems, "iconMain", MarkerIconUrls.getUserIconUrl(baseUi.iconMain), 3, -1, "iconMarker", MarkerIconUrls.getUserIconUrlWithStatus(baseUi.iconMarker, baseUi.status), getDisplayName(baseUi), baseUi.getStatus());
      
      // A titled section row follows, then an empty row whose trailing arguments are both -1.
      RequestParams.addParam(this.listItems, this.context.getResources().getString(R.string.trackee), null, 8);
      RequestParams.addParam(this.listItems, "", "", -1, -1);
      if (ValidationUtil.isNotBlank(baseUi.description)) {
        RequestParams.addParam(this.listItems, this.context.getResources().getString(R.string.description), baseUi.description, 2);
      }
      if (ValidationUtil.isNotBlank(baseUi.webSite)) {
        RequestParams.addParam(this.listItems, String.valueOf(R.drawable.ic_detail_website), baseUi.webSite, 1, true);
      }
      // The address block starts with a spacer row, and each address field gets its own row only
      // when it is not blank.
      if (hasAddress(baseUi))
      {
        RequestParams.addParam(this.listItems, "", "", 16, 16);
        if (ValidationUtil.isNotBlank(baseUi.country)) {
          RequestParams.addParam(this.listItems, this.context.getResources().getString(R.string.country), baseUi.country, 7);
        }
        if (ValidationUtil.isNotBlank(baseUi.town)) {
          RequestParams.addParam(this.listItems, this.context.getResources().getString(R.string.town), baseUi.town, 7);
        }
        if (ValidationUtil.isNotBlank(baseUi.city)) {
          RequestParams.addParam(this.listItems, this.context.getResources().getString(R.string.city), baseUi.city, 7);
        }
        if (ValidationUtil.isNotBlank(baseUi.zipCode)) {
          RequestParams.addParam(this.listItems, this.context.getResources().getString(R.string.zipcode), baseUi.zipCode, 7);
        }
      }
      // POI rows appear only for transporter tags that have at least one kept POI; one title row
      // is followed by a single row that carries no label or value.
      if ((this.pois != null) && (this.pois.size() > 0) && (TagType.isTransporter(tagUi.type)))
      {
        RequestParams.addParam(this.listItems, this.context.getResources().getString(R.string.poisTitle), "", 15, 15);
        RequestParams.addParam(this.listItems, null, null, 10);
      }
    }
    return this.listItems;
  }
  
  @Override
  @Background
  public void loadData()
  {
    try
    {
      // A selection that is not a TagUi is left as it is, and only reload runs.
      if ((sessionDao.selectedBean != null) && ((sessionDao.selectedBean instanceof TagUi)))
      {
        TagUi t = (TagUi)sessionDao.selectedBean;
        // The selected bean is replaced by the freshly loaded tag; if loadTag returns null,
        // getItems later shows an empty list.
        sessionDao.selectedBean = sessionDao.openService.loadTag(t.getId());
        if ((sessionDao.selectedBean != null) && (TagType.isTransporter(((TagUi)sessionDao.selectedBean).type)))
        {
          // A new list is made on each load so POIs from an earlier tag don't linger.
          this.pois = new ArrayList<>();
          List<PoiUi> pois = null;
          // The POI map keyed by unique name is checked first; only on a miss are the POIs fetched
          // by the bean's id.
          if (sessionDao.poisByName.get(sessionDao.selectedBean.getUniqueName()) == null) {
            pois = sessionDao.openService.findPoisByUser(sessionDao.selectedBean.getId());
          } else {
            pois = sessionDao.poisByName.get(sessionDao.selectedBean.getUniqueName());
          }
          if (pois != null) {
            // keep only POIs with a positive index
            for (PoiUi poi : pois) {
              // Null or non-positive indexes are dropped, so indexes 0, 1 and 2 keep only the POIs
              // at 1 and 2.
              if ((poi.index != null) && (poi.index.intValue() > 0)) {
                this.pois.add(poi);
              }
            }
          }
          // The adapter gets the filtered POIs together with the tag's color.
          this.adapter.setRoutePois(this.pois, ((TagUi)sessionDao.selectedBean).color);
        }
      }
    }
    catch (Exception exc)
    {
      // Any exception from loading is logged rather than thrown, and execution falls through to
      // reload.
      ToastLogUtil.logError(TAG, "test: " + exc.getMessage());
    }
    // Runs whether or not the load succeeded, so the list is always rebuilt from whatever bean is
    // now selected.
    reload();
  }
  
  @UiThread
  public void trackTag()
  {
    // The tag's userId must be a decimal string, or Long.parseLong throws NumberFormatException;
    // the new UserUi carries only that id.
    TagUi tag = (TagUi)sessionDao.selectedBean;
    UserUi user = new UserUi();
    user.setId(Long.parseLong(tag.userId));
    sessionDao.selectedBean = user;
    // The selection now points at the owner, and the posted refresh event asks the search detail
    // view to show that user.
    EventBus.getDefault().post(new Event.RefreshSearchDetailFragment(true));
  }
  
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser)
  {
    super.setUserVisibleHint(isVisibleToUser);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = inflater.inflate(R.layout.fragment_tag_ui_detail, container, false);
    return this.rootView;
  }
  
  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
  }
  
  @Override
  public void onDetach()
  {
    super.onDetach();
  }
  
  @Override
  public void onClick(View v)
  {
    // A tap on detailTracking switches to the tag owner; every other view id goes to the base
    // class handler.
    switch (v.getId())
    {
    case R.id.detailTracking: 
      trackTag();
      break;
    default: 
      super.onClick(v);
    }
  }
}
