/*
 * Shows the bean in appSession.selectedBean (a user, point or tag) as a list of label/value rows,
 * and lets the user refresh it, count tag subscribers, share it, block it or leave. buildInfoList
 * turns the bean into RequestParams rows, and getBeanAdapter hands those rows to the list.
 * reloadBean fetches a fresh bean in the background, then refreshUi rebuilds the rows on the main
 * thread. State is shared through static RequestParams fields: its indexes give the title, button
 * labels and mode, and forceFlag decides whether location rows appear. The cancel path and the
 * add_tracker/edit modes call reset before leaving.
 */
package com.valtatec.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.ListBeanAdapter;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ShareUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ContactUi;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Screen that lists the details of appSession.selectedBean as rows. Its title and button labels
 * come from the static RequestParams indexes, which must be set before it opens.
 */
@EActivity
public class ListBeanActivity extends AbstractListAdapterActivity {

	/**
	 * Bound to R.id.btnMore. onResume shows it only when RequestParams.defaultEnabled is set, and
	 * each refreshUi hides it again.
	 */
	@ViewById
	Button moreButton;
	@ViewById
	Button cancelButton;
	/**
	 * Visible only while the selected bean reports isPrivateBean, as decided in onResume.
	 */
	@ViewById
	Button blockButton;

	/**
	 * Returns the lazily built ListBeanAdapter, so the first call here also builds the initial
	 * rows.
	 */
	@Override
	public final MultiChoiceBaseAdapter createAdapter() {
		return getBeanAdapter();
	}

	/**
	 * Returns an empty list when nothing is selected, the selection is not a BaseUi, or its
	 * displayName is null. Example: a UserUi with two contacts, one of them private, yields these
	 * rows in order: icon/name, status, title, description, web, update interval, the contact
	 * label row and one contact row. The location block follows only when forceFlag is set.
	 */
	@SuppressWarnings("rawtypes")
	private List buildInfoList() {
		final ArrayList<RequestParams> resultList = new ArrayList<RequestParams>();
		if (appSession.selectedBean != null
				&& appSession.selectedBean instanceof BaseUi) {
			final BaseUi baseBean = (BaseUi) appSession.selectedBean;
			if (baseBean.displayName != null) {
				if (appSession.selectedBean instanceof UserUi) {
					// The three branches differ only in which MarkerIconUrls helpers build the
					// main and marker icon URLs. A BaseUi of any other subclass gets no icon row
					// but still gets the rows below.
					RequestParams.addExtendedParam(resultList, "iconMain",
							MarkerIconUrls.buildUserIconUrl(baseBean.iconMain),
							3, -1, "iconMarker",
							MarkerIconUrls.getMarkerIconUrlWithStatus(
									baseBean.iconMarker, baseBean.status),
							getDisplayOrUniqueName(baseBean), null);
				} else if (appSession.selectedBean instanceof PoiUi) {
					RequestParams.addExtendedParam(resultList, "iconMain",
							MarkerIconUrls.getUserProfileUrl(baseBean.iconMain),
							3, -1, "iconMarker",
							MarkerIconUrls.getPoiIconUrl(baseBean.iconMarker,
									baseBean.status),
							getDisplayOrUniqueName(baseBean), null);
				} else if (appSession.selectedBean instanceof TagUi) {
					RequestParams.addExtendedParam(resultList, "iconMain",
							MarkerIconUrls.getUserIconUrl(baseBean.iconMain),
							3, -1, "iconMarker",
							MarkerIconUrls.getUserIconUrlWithStatus(
									baseBean.iconMarker, baseBean.status),
							getDisplayOrUniqueName(baseBean), null);
				}
				RequestParams.addParam(resultList, getResources().getString(R.string.status),
						baseBean.getStatus(), 2);
				RequestParams.addParam(resultList, getResources().getString(R.string.title),
						baseBean.extra, 2);
				RequestParams.addParam(resultList, getResources().getString(R.string.description),
						baseBean.description, 2);
				// The web-site row is the only one here that passes the extra true argument.
				RequestParams.addParam(resultList, getResources().getString(R.string.web),
						baseBean.webSite, 2, true);
				
				if (appSession.selectedBean instanceof UserUi) {
					final UserUi userUi = (UserUi) appSession.selectedBean;
					
					RequestParams.addParam(resultList, getResources().getString(R.string.user_update_interval),
							userUi.getUpdateInterval(), 2);

					final Set<ContactUi> contacts = userUi.getContacts();
					if (contacts != null && contacts.size() > 0) {
						RequestParams.addParam(resultList, getResources().getString(R.string.contact),
								null, 0);
						// Private contacts are skipped, so a set holding only private contacts
						// still yields the bare contact label row.
						for (final ContactUi contact : contacts) {
							if (!contact.isPrivate) {
								RequestParams.addParam(resultList, contact.name,
										contact.value, 2);
							}
						}
					}
				}
				// reloadBean sets forceFlag after a fresh fetch, so location rows normally appear
				// only once the More button has reloaded the bean.
				if (RequestParams.forceFlag) {
					// The chain stops at the first non-blank field. A single non-blank field out
					// of the eight is enough to add the whole block, blank fields included.
					boolean contentAvailable = false;
					
					if (baseBean != null) {
						if (ValidationUtil.isNotBlank(baseBean.country)) {
							contentAvailable = true;
						} else if (ValidationUtil.isNotBlank(baseBean.city)) {
							contentAvailable = true;
						} else if (ValidationUtil.isNotBlank(baseBean.county)) {
							contentAvailable = true;
						} else if (ValidationUtil.isNotBlank(baseBean.state)) {
							contentAvailable = true;
						} else if (ValidationUtil.isNotBlank(baseBean.province)) {
							contentAvailable = true;
						} else if (ValidationUtil.isNotBlank(baseBean.town)) {
							contentAvailable = true;
						} else if (ValidationUtil.isNotBlank(baseBean.village)) {
							contentAvailable = true;
						} else if (ValidationUtil.isNotBlank(baseBean.zipCode)) {
							contentAvailable = true;
						}
						
					}
					
					if (contentAvailable){
						
						RequestParams.addParam(resultList, getResources().getString(R.string.locations),
								null, 0);
						// Rows run from village to country, whichever field caused the block to
						// appear.
						RequestParams.addParam(resultList, getResources().getString(R.string.village),
								baseBean.village, 2);
						RequestParams.addParam(resultList, getResources().getString(R.string.town),
								baseBean.town, 2);
						RequestParams.addParam(resultList, getResources().getString(R.string.zipcode),
								baseBean.zipCode, 2);
						RequestParams.addParam(resultList, getResources().getString(R.string.city),
								baseBean.city, 2);
						RequestParams.addParam(resultList, getResources().getString(R.string.county),
								baseBean.county, 2);
						RequestParams.addParam(resultList, getResources().getString(R.string.state),
								baseBean.state, 2);
						RequestParams.addParam(resultList, getResources().getString(R.string.province),
								baseBean.province, 2);
						RequestParams.addParam(resultList, getResources().getString(R.string.country),
								baseBean.country, 2);

					}
					
				}
			}
		}
		return resultList;
	}

	/**
	 * Falls back to the type's unique name when displayName is blank. The cast is chosen by
	 * testing appSession.selectedBean rather than the argument. Returns "" when the bean is null
	 * or matches none of the three types.
	 */
	private String getDisplayOrUniqueName(BaseUi baseBean) {

		String displayName = "";

		if (baseBean != null) {
			if (ValidationUtil.isNotBlank(baseBean.displayName)) {
				displayName = baseBean.displayName;
			} else {
				if (appSession.selectedBean instanceof UserUi) {
					final UserUi userUi = (UserUi) baseBean;
					displayName = userUi.getUniqueName();
				} else if (appSession.selectedBean instanceof PoiUi) {
					final PoiUi poiUi = (PoiUi) baseBean;
					displayName = poiUi.getUniqueName();
				} else if (appSession.selectedBean instanceof TagUi) {
					final TagUi tagUi = (TagUi) baseBean;
					displayName = tagUi.getUniqueName();
				}
			}
		}
		return displayName;
	}

	@Click(R.id.btnMore)
	public void buttonMoreClick(View v) {
		// Loading is shown first, and both paths below end by calling hideLoading.
		showLoading(R.string.please_wait, R.string.loading);
		// Tags that MessagingHelper treats as channels are never reloaded; only their subscriber
		// count is fetched.
		if (appSession.selectedBean != null
				&& appSession.selectedBean instanceof TagUi
				&& MessagingHelper.isTagChannel(appSession.selectedBean
						.getUniqueName())) {
			// Just count total subcribed users
			countHashtagUsers(appSession.selectedBean.getUniqueName());
		} else {
			reloadBean();
		}
	}

	/**
	 * The subclass runs this off the main thread. Loading is hidden even when the count is null,
	 * and in that case no dialog appears. For a count of 42, the dialog title is "42" and the
	 * message is the total_user_using_hastag text followed by 42.
	 */
	@Background
	public void countHashtagUsers(String tag) {
		Long tagUsers = appSession.openService.countHashTagUsers(tag);
		hideLoading();
		if (tagUsers != null) {
			showMessageDialog(tagUsers.toString(), ResourceUtil.getString(this,
					R.string.total_user_using_hastag) + tagUsers.toString());
		}
	}

	/**
	 * In the add_tracker and edit modes nothing is fetched, and refreshUi then closes the screen.
	 * Otherwise selectedBean is replaced by the service's copy: users by id (or by userName when
	 * the id is null), points by id and tags by id. If that copy is null, buildInfoList yields an
	 * empty list.
	 */
	@Background
	public void reloadBean() {
		if (RequestParams.secondIndex != R.string.add_tracker && RequestParams.secondIndex != R.string.edit) {
			if (appSession.selectedBean != null) {
				if (appSession.selectedBean instanceof UserUi) {
					final UserUi userUi = (UserUi) appSession.selectedBean;
					if (userUi.getId() != null) {
						appSession.selectedBean = appSession.openService
								.getUser(userUi.getId());
					} else {
						appSession.selectedBean = appSession.openService
								.findByUserName(userUi.getUserName());
					}
				} else if (appSession.selectedBean instanceof PoiUi) {
					final PoiUi poiUi = (PoiUi) appSession.selectedBean;
					appSession.selectedBean = appSession.openService
							.getPoi(poiUi.getId());
				} else if (appSession.selectedBean instanceof TagUi) {
					final TagUi tagUi = (TagUi) appSession.selectedBean;
					appSession.selectedBean = appSession.openService
							.loadTag(tagUi.getId());
				}
				// Set before refreshUi so that the rebuilt list includes the location block.
				RequestParams.forceFlag = true;
			}
		}
		refreshUi();
	}

	/**
	 * The subclass posts this to the main thread, which lets reloadBean call it from its
	 * background thread.
	 */
	@UiThread
	public void refreshUi() {
		// The add_tracker and edit branches behave identically. Each reports result code 1 with an
		// empty Intent, clears RequestParams and leaves the screen.
		if (RequestParams.secondIndex == R.string.add_tracker) {
			setResult(1, new Intent());
			RequestParams.reset();
			hideLoading();
			super.onBackPressed();
		} else if (RequestParams.secondIndex == R.string.edit) {
			setResult(1, new Intent());
			RequestParams.reset();
			hideLoading();
			super.onBackPressed();
		} else {
			hideLoading();
			getBeanAdapter().clearItems();
			getBeanAdapter().notifyDataSetChanged();
			// Rows are rebuilt from the current selectedBean, with forceFlag already set by
			// reloadBean.
			getBeanAdapter().setItems(buildInfoList());
			getBeanAdapter().notifyDataSetChanged();
		}
		// More is hidden after every refresh, so it works once per visit until onResume shows it
		// again.
		moreButton.setVisibility(View.GONE);
	}

	@Override
	public final ListView getListView() {
		// The list is looked up by id on every call, and the result is also stored in the
		// inherited listView field.
		listView = (ListView) findViewById(R.id.listViewBeans);
		return listView;
	}

	/**
	 * Built once, with rows that reflect forceFlag as it stands on the first call; later changes
	 * arrive only through refreshUi.
	 */
	private ListBeanAdapter getBeanAdapter() {
		if (adapter == null) {
			adapter = new ListBeanAdapter(null, buildInfoList(), appSession,
					this);
		}

		return (ListBeanAdapter) adapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The subclass binds the buttons when the layout is set, so the button fields stay null
		// until this line has run.
		setContentView(R.layout.layout_list_bean_view);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only users and tags get the share menu, shared by userName or tagName, and never in the
		// add_tracker or edit modes. Returning false otherwise means no menu is shown.
		if (RequestParams.secondIndex != R.string.add_tracker && RequestParams.secondIndex != R.string.edit) {
			if(appSession.selectedBean != null){
				if(appSession.selectedBean instanceof UserUi || appSession.selectedBean instanceof TagUi){
					getMenuInflater().inflate(R.menu.share_menu, menu);
					if (appSession.selectedBean instanceof UserUi) {
						final UserUi userUi = (UserUi) appSession.selectedBean;
						ShareUtil.setupShareMenuForId(this, menu, appSession, userUi.userName);
					} else if (appSession.selectedBean instanceof TagUi) {
						final TagUi tagUi = (TagUi) appSession.selectedBean;
						ShareUtil.setupShareMenuForId(this, menu, appSession, tagUi.tagName);
					}
					return true;
				}
			}
		}
  
		return false;
	}


	@Override
	public void onResume() {
		super.onResume();
		
		// A value of -1 leaves the title, cancel label or More label as the layout defines them.
		if (-1 != RequestParams.firstIndex) {
			setTitle(RequestParams.firstIndex);
		}
		if (-1 != RequestParams.thirdIndex) {
			cancelButton.setText(RequestParams.thirdIndex);
		}
		if (!RequestParams.defaultEnabled) {
			moreButton.setVisibility(View.GONE);
		} else {
			moreButton.setVisibility(View.VISIBLE);
			if (-1 != RequestParams.secondIndex) {
				moreButton.setText(RequestParams.secondIndex);
			}
		}
		
		if(appSession.selectedBean != null && appSession.selectedBean.isPrivateBean()){
			blockButton.setVisibility(View.VISIBLE);
		}
		else{
			blockButton.setVisibility(View.GONE);	
		}
		
		
	}
	
	@Override
	@Click(R.id.btnCancel)
	public void buttonCancelClick(View v) {
		// The selection and RequestParams are both cleared before leaving, so the next screen does
		// not inherit them.
		appSession.selectedBean = null;
		RequestParams.reset();
		super.onBackPressed();
	}
	
	/**
	 * Row taps are ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
	}
	
	@Click(R.id.btnBlock)
	public void buttonBlockClick(View v) {
		// Asks for confirmation; ListBeanDialogListener, built with this activity, handles the
		// answer.
		DialogHelper.showPersistentDialog(this, R.string.block_user,
				R.string.blocking_user_confirmation, false,
				new ListBeanDialogListener(this));
		
	}

}
