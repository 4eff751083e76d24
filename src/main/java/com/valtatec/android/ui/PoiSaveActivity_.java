package com.valtatec.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;
import com.valtatec.model.common.PoiUi;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of layout_poi_save to PoiSaveActivity's fields and sends each overridden method
 * to the UI thread or a background thread. View fields stay null until setContentView has fired
 * onViewChanged.
 */
public final class PoiSaveActivity_
  extends PoiSaveActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // While super.onCreate runs, view-change listeners register with this activity's notifier. The
    // previous notifier is restored afterwards so other components keep their own.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Set before super.onCreate so the parent's onCreate can already use appSession.
    appSession = AsyncDao.getInstance(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Runs after the notifier is restored. The setContentView override below then fires
    // onViewChanged, so view fields are bound only from here on.
    setContentView(R.layout.layout_poi_save);
  }

  @Override
  public final void setContentView(int paramInt)
  {
    // Every setContentView variant notifies, so fields are rebound whenever the content view is
    // replaced.
    super.setContentView(paramInt);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PoiSaveActivityIntentBuilder newIntent(Context context)
  {
      return new PoiSaveActivityIntentBuilder(context);
  }

  /**
   * internalFindViewById returns null for an id absent from the current layout, so each listener
   * is attached only when its view exists.
   */
  @Override
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.mainImage = ((ImageView)paramHasViews.internalFindViewById(R.id.imageViewMain));
    this.markerImage = ((ImageView)paramHasViews.internalFindViewById(R.id.imageViewMarker));
    this.latitudeText = ((TextView)paramHasViews.internalFindViewById(R.id.tvLatitudeValue));
    this.longitudeText = ((TextView)paramHasViews.internalFindViewById(R.id.tvLongitudeValue));
    this.nameEdit = ((EditText)paramHasViews.internalFindViewById(R.id.etName));
    this.displayNameEdit = ((EditText)paramHasViews.internalFindViewById(R.id.etDisplayName));
    this.descriptionEdit = ((EditText)paramHasViews.internalFindViewById(R.id.etDescription));
    // extraEdit is bound to the etTitle view.
    this.extraEdit = ((EditText)paramHasViews.internalFindViewById(R.id.etTitle));
    this.statusEdit = ((EditText)paramHasViews.internalFindViewById(R.id.etStatus));
    this.websiteEdit = ((EditText)paramHasViews.internalFindViewById(R.id.etWeb));
    this.noPoiNotice = ((TextView)paramHasViews.internalFindViewById(R.id.tvWarning));
    View localView1 = paramHasViews.internalFindViewById(R.id.btnCancel);
    View localView2 = paramHasViews.internalFindViewById(R.id.btnSave);
    if (localView1 != null)
      localView1.setOnClickListener(new PoiSaveCancelClickListener(this));
    if (this.mainImage != null)
      this.mainImage.setOnClickListener(new PoiSaveRefreshClickListener(this));
    if (this.markerImage != null)
      this.markerImage.setOnClickListener(new PoiSaveInfoClickListener(this));
    if (localView2 != null)
      localView2.setOnClickListener(new PoiSaveButtonClickListener(this));
    if (this.displayNameEdit != null)
      this.displayNameEdit.setOnFocusChangeListener(new PoiSaveFocusListener1(this));
    if (this.descriptionEdit != null)
      this.descriptionEdit.setOnFocusChangeListener(new PoiSaveFocusListener2(this));
    if (this.extraEdit != null)
      this.extraEdit.setOnFocusChangeListener(new PoiSaveFocusListener3(this));
    if (this.statusEdit != null)
      this.statusEdit.setOnFocusChangeListener(new PoiSaveFocusListener4(this));
    if (this.websiteEdit != null)
      this.websiteEdit.setOnFocusChangeListener(new PoiSaveFocusListener5(this));
    if (this.nameEdit != null)
      this.nameEdit.setOnFocusChangeListener(new PoiSaveFocusChangeListener(this));
    // Called last so it sees every field bound above.
    setupImageMenus();
  }

  @Override
  public final void goBack()
  {
    // Posted to the UI thread with no delay, so the caller may be on any thread and the work runs
    // after the current call returns. Every method below that uses UiThreadExecutor works the same
    // way.
    UiThreadExecutor.runTask("", new PoiSaveNoArgRunnable(this), 0L);
  }

  @Override
  public final void showWaitMessage()
  {
    UiThreadExecutor.runTask("", new PoiSaveResumeRunnable(this), 0L);
  }

  @Override
  protected final void showLoading(int paramInt1, int paramInt2)
  {
    UiThreadExecutor.runTask("", new PoiSaveIntPairRunnable(this, paramInt1, paramInt2), 0L);
  }

  @Override
  protected final void showLoadingMessage(int paramInt)
  {
    UiThreadExecutor.runTask("", new PoiSaveIndexRunnable(this, paramInt), 0L);
  }

  @Override
  protected final void showLoadingWithTitle(int paramInt1, int paramInt2)
  {
    UiThreadExecutor.runTask("", new PoiSaveIndexPairRunnable(this, paramInt1, paramInt2), 0L);
  }

  @Override
  protected final void hideLoading()
  {
    UiThreadExecutor.runTask("", new PoiSaveActivityRunnable(this), 0L);
  }

  /**
   * Events are handled on the UI thread, whatever thread delivered them.
   */
  @Override
  public final void onEvent(MessageEvent paramMessageEvent)
  {
    UiThreadExecutor.runTask("", new PoiSaveMessageEventRunnable(this, paramMessageEvent), 0L);
  }

  @Override
  public final void onEvent(Event.PermissionsNotGranted paramPermissionsNotGranted)
  {
    UiThreadExecutor.runTask("", new PoiSavePermissionsDeniedRunnable(this, paramPermissionsNotGranted), 0L);
  }

  @Override
  public final void onEvent(ServerSideErrorEvent paramServerSideErrorEvent)
  {
    UiThreadExecutor.runTask("", new PoiSaveServerErrorRunnable(this, paramServerSideErrorEvent), 0L);
  }

  @Override
  public final void onEvent(ServerTimeOutEvent paramServerTimeOutEvent)
  {
    UiThreadExecutor.runTask("", new PoiSaveServerTimeoutRunnable(this, paramServerTimeOutEvent), 0L);
  }

  @Override
  public final void onEvent(GcmEvent paramGcmEvent)
  {
    UiThreadExecutor.runTask("", new PoiSaveGcmRunnable(this, paramGcmEvent), 0L);
  }

  @Override
  public final void onEvent(ChannelMessageEvent paramChannelMessageEvent)
  {
    UiThreadExecutor.runTask("", new PoiSaveChannelMessageRunnable(this, paramChannelMessageEvent), 0L);
  }

  @Override
  public final void onEvent(Event.UnknownHostErrorEvent paramUnknownHostErrorEvent)
  {
    UiThreadExecutor.runTask("", new PoiSaveUnknownHostRunnable(this, paramUnknownHostErrorEvent), 0L);
  }

  @Override
  public final void showError(int paramInt)
  {
    UiThreadExecutor.runTask("", new PoiSaveIntValueRunnable(this, paramInt), 0L);
  }

  @Override
  public final void showErrorDialog(int paramInt1, int paramInt2)
  {
    UiThreadExecutor.runTask("", new PoiSaveIntPairRunnable2(this, paramInt1, paramInt2), 0L);
  }

  @Override
  public final void showErrorMessage(String paramString)
  {
    UiThreadExecutor.runTask("", new PoiSaveStringRunnable(this, paramString), 0L);
  }

  @Override
  protected final void dismissMessageDialog()
  {
    UiThreadExecutor.runTask("", new PoiSaveFinishRunnable(this), 0L);
  }

  @Override
  public final void showMessageDialog(String paramString1, String paramString2)
  {
    UiThreadExecutor.runTask("", new PoiSaveStringPairRunnable(this, paramString1, paramString2), 0L);
  }

  @Override
  public final void onEvent(ServerSessionExpiredEvent paramServerSessionExpiredEvent)
  {
    UiThreadExecutor.runTask("", new PoiSaveSessionExpiredRunnable(this, paramServerSessionExpiredEvent), 0L);
  }

  @Override
  public final void initContent()
  {
    UiThreadExecutor.runTask("", new PoiSaveRefreshRunnable(this), 0L);
  }

  @Override
  public final void refreshMarkerImage(PoiUi paramPoiUi, boolean paramBoolean)
  {
    UiThreadExecutor.runTask("", new PoiSavePoiUiBoolRunnable(this, paramPoiUi, paramBoolean), 0L);
  }

  @Override
  public final void showMarkerImage(String paramString)
  {
    UiThreadExecutor.runTask("", new PoiSaveNamedRunnable(this, paramString), 0L);
  }

  @Override
  public final void refreshMainImage(PoiUi paramPoiUi, boolean paramBoolean)
  {
    UiThreadExecutor.runTask("", new PoiSaveMainImageRunnable(this, paramPoiUi, paramBoolean), 0L);
  }

  @Override
  public final void savePoi(PoiUi paramPoiUi)
  {
    // Runs off the UI thread, so code in this task must not touch views directly and has to go
    // through the UI-thread methods above.
    BackgroundExecutor.execute(new PoiSaveBackgroundTaskPoi(this, "", 0L, "", paramPoiUi));
  }

  @Override
  public final void saveIcon(Long paramLong, String paramString)
  {
    BackgroundExecutor.execute(new PoiSaveBackgroundTaskLong(this, "", 0L, "", paramLong, paramString));
  }

  @Override
  public final void loadMarkerImage(String paramString, Long paramLong)
  {
    BackgroundExecutor.execute(new PoiSaveBackgroundTaskStringLong(this, "", 0L, "", paramString, paramLong));
  }

  @Override
  public final void saveMainImage(String paramString, Long paramLong)
  {
    BackgroundExecutor.execute(new PoiSaveBackgroundTaskStringId(this, "", 0L, "", paramString, paramLong));
  }

  // Called by the posted runnables and tasks to reach the superclass implementations.
  static void callSuperGoBack(PoiSaveActivity_ activity)
  {
    activity.superGoBack();
  }

  static void callSuperHideLoading(PoiSaveActivity_ activity)
  {
    activity.superShowWaitMessage();
  }

  static void callSuperShowLoading(PoiSaveActivity_ activity, int paramInt1, int paramInt2)
  {
    activity.superShowLoading(paramInt1, paramInt2);
  }

  void selectIndex(int paramInt)
  {
    super.showLoadingMessage(paramInt);
  }

  void selectIndexPair(int paramInt1, int paramInt2)
  {
    super.showLoadingWithTitle(paramInt1, paramInt2);
  }

  void resetForm()
  {
    super.hideLoading();
  }

  void onMessageEvent(MessageEvent paramMessageEvent)
  {
    super.onEvent(paramMessageEvent);
  }

  void onPermissionsDenied(Event.PermissionsNotGranted paramPermissionsNotGranted)
  {
    super.onEvent(paramPermissionsNotGranted);
  }

  void onServerError(ServerSideErrorEvent paramServerSideErrorEvent)
  {
    super.onEvent(paramServerSideErrorEvent);
  }

  void onServerTimeout(ServerTimeOutEvent paramServerTimeOutEvent)
  {
    super.onEvent(paramServerTimeOutEvent);
  }

  void onGcmEvent(GcmEvent paramGcmEvent)
  {
    super.onEvent(paramGcmEvent);
  }

  void onChannelMessage(ChannelMessageEvent paramChannelMessageEvent)
  {
    super.onEvent(paramChannelMessageEvent);
  }

  void onUnknownHost(Event.UnknownHostErrorEvent paramUnknownHostErrorEvent)
  {
    super.onEvent(paramUnknownHostErrorEvent);
  }

  void showIndexValue(int paramInt)
  {
    super.showError(paramInt);
  }

  void showIndexPair(int paramInt1, int paramInt2)
  {
    super.showErrorDialog(paramInt1, paramInt2);
  }

  void showText(String paramString)
  {
    super.showErrorMessage(paramString);
  }

  void finishActivity()
  {
    super.dismissMessageDialog();
  }

  void showTextPair(String paramString1, String paramString2)
  {
    super.showMessageDialog(paramString1, paramString2);
  }

  void onSessionExpired(ServerSessionExpiredEvent paramServerSessionExpiredEvent)
  {
    super.onEvent(paramServerSessionExpiredEvent);
  }

  void refreshPoi()
  {
    super.initContent();
  }

  void showName(String paramString)
  {
    super.showMarkerImage(paramString);
  }

  private void superGoBack()
  {
    super.goBack();
  }

  private void superShowWaitMessage()
  {
    super.showWaitMessage();
  }

  private void superShowLoading(int paramInt1, int paramInt2)
  {
    super.showLoading(paramInt1, paramInt2);
  }

  static void callSuperRefreshMarkerImage(PoiSaveActivity_ activity, PoiUi poi, boolean flag)
  {
    activity.superRefreshMarkerImage(poi, flag);
  }

  static void callSuperRefreshMainImage(PoiSaveActivity_ activity, PoiUi poi, boolean flag)
  {
    activity.superRefreshMainImage(poi, flag);
  }

  static void callSuperSavePoi(PoiSaveActivity_ activity, PoiUi poi)
  {
    activity.superSavePoi(poi);
  }

  static void callSuperSaveIcon(PoiSaveActivity_ activity, Long poiId, String value)
  {
    activity.superSaveIcon(poiId, value);
  }

  static void callSuperLoadMarkerImage(PoiSaveActivity_ activity, String value, Long poiId)
  {
    activity.superLoadMarkerImage(value, poiId);
  }

  static void callSuperSaveMainImage(PoiSaveActivity_ activity, String value, Long poiId)
  {
    activity.superSaveMainImage(value, poiId);
  }

  private void superRefreshMarkerImage(PoiUi poi, boolean flag)
  {
    super.refreshMarkerImage(poi, flag);
  }

  private void superRefreshMainImage(PoiUi poi, boolean flag)
  {
    super.refreshMainImage(poi, flag);
  }

  private void superSavePoi(PoiUi poi)
  {
    super.savePoi(poi);
  }

  private void superSaveIcon(Long poiId, String value)
  {
    super.saveIcon(poiId, value);
  }

  private void superLoadMarkerImage(String value, Long poiId)
  {
    super.loadMarkerImage(value, poiId);
  }

  private void superSaveMainImage(String value, Long poiId)
  {
    super.saveMainImage(value, poiId);
  }
}
