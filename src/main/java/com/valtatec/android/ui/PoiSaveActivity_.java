/*
 * Drives the point-of-interest editing screen by extending PoiSaveActivity and wiring it into
 * AndroidAnnotations' view-binding and threading helpers. onCreate installs a private view-change
 * notifier, sets the data session and then the layout, which triggers onViewChanged to bind widget
 * fields and attach click and focus listeners. Each UI-facing override posts a runnable to the
 * main thread, and each save or load override hands a task to a background executor. Those
 * runnables and tasks come back through the package-level and static helpers below, which call the
 * superclass versions so the real work runs on the right thread without being posted again.
 */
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

public final class PoiSaveActivity_
  extends PoiSaveActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Per-activity notifier that collects this activity as a listener and is fired after every
   * setContentView variant so the view fields are rebound.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final <T extends View> T internalFindViewById(int id)
  {
    // Lets the library's binding code look views up through this activity; the generic return type
    // lets callers cast to the widget class they expect.
    return findViewById(id);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Installing this notifier as the current one makes the next register call attach this
    // activity to onViewChangedNotifier_ rather than to whatever notifier was active before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The session must exist before super.onCreate, because superclass setup may read appSession.
    appSession = AsyncDao.getInstance(this);
    super.onCreate(savedInstanceState);
    // Restores the earlier notifier so registrations made elsewhere after this point do not land
    // on this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here fires notifyViewChanged, which runs onViewChanged and fills every
    // view field; before this call those fields are still null.
    setContentView(R.layout.layout_poi_save);
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notifying after the layout is in place is what binds the fields, so code that changes
    // layouts must go through these overrides.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PoiSaveActivityIntentBuilder newIntent(Context context)
  {
      // Entry point for starting this screen, for example
      // PoiSaveActivity_.newIntent(context).start() as PoiViewActivity does.
      return new PoiSaveActivityIntentBuilder(context);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // internalFindViewById returns null when the current layout lacks an id, so any of these
    // fields can be null with a different layout.
    this.mainImage = ((ImageView)hasViews.internalFindViewById(R.id.imageViewMain));
    this.markerImage = ((ImageView)hasViews.internalFindViewById(R.id.imageViewMarker));
    this.latitudeText = ((TextView)hasViews.internalFindViewById(R.id.tvLatitudeValue));
    this.longitudeText = ((TextView)hasViews.internalFindViewById(R.id.tvLongitudeValue));
    this.nameEdit = ((EditText)hasViews.internalFindViewById(R.id.etName));
    this.displayNameEdit = ((EditText)hasViews.internalFindViewById(R.id.etDisplayName));
    this.descriptionEdit = ((EditText)hasViews.internalFindViewById(R.id.etDescription));
    this.extraEdit = ((EditText)hasViews.internalFindViewById(R.id.etTitle));
    this.statusEdit = ((EditText)hasViews.internalFindViewById(R.id.etStatus));
    this.websiteEdit = ((EditText)hasViews.internalFindViewById(R.id.etWeb));
    this.noPoiNotice = ((TextView)hasViews.internalFindViewById(R.id.tvWarning));
    // The two buttons are only needed for attaching listeners, so they stay local instead of
    // becoming fields.
    View cancelButton = hasViews.internalFindViewById(R.id.btnCancel);
    View saveButton = hasViews.internalFindViewById(R.id.btnSave);
    // Each listener is attached only when its view was found, so a layout missing a view skips
    // that listener instead of throwing.
    if (cancelButton != null)
      cancelButton.setOnClickListener(new PoiSaveCancelClickListener(this));
    if (this.mainImage != null)
      this.mainImage.setOnClickListener(new PoiSaveRefreshClickListener(this));
    if (this.markerImage != null)
      this.markerImage.setOnClickListener(new PoiSaveInfoClickListener(this));
    if (saveButton != null)
      saveButton.setOnClickListener(new PoiSaveButtonClickListener(this));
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
    // Called last so the image menus are set up after mainImage and markerImage are bound.
    setupImageMenus();
  }

  @Override
  public final void goBack()
  {
    // Posts to the main thread with zero delay; the actual navigation runs later, when the
    // runnable calls back into the superclass goBack.
    UiThreadExecutor.runTask("", new PoiSaveNoArgRunnable(this), 0L);
  }

  @Override
  public final void showWaitMessage()
  {
    UiThreadExecutor.runTask("", new PoiSaveResumeRunnable(this), 0L);
  }

  @Override
  protected final void showLoading(int titleId, int messageId)
  {
    // The ids are captured in the runnable, so showLoading(a, b) later runs the superclass method
    // with the same a and b on the main thread.
    UiThreadExecutor.runTask("", new PoiSaveIntPairRunnable(this, titleId, messageId), 0L);
  }

  @Override
  protected final void showLoadingMessage(int messageId)
  {
    UiThreadExecutor.runTask("", new PoiSaveIndexRunnable(this, messageId), 0L);
  }

  @Override
  protected final void showLoadingWithTitle(int titleId, int messageId)
  {
    UiThreadExecutor.runTask("", new PoiSaveIndexPairRunnable(this, titleId, messageId), 0L);
  }

  @Override
  protected final void hideLoading()
  {
    UiThreadExecutor.runTask("", new PoiSaveActivityRunnable(this), 0L);
  }

  @Override
  public final void onEvent(MessageEvent event)
  {
    // Event callbacks may arrive on any thread, so each one is handed to the main thread before
    // the superclass handler touches views.
    UiThreadExecutor.runTask("", new PoiSaveMessageEventRunnable(this, event), 0L);
  }

  @Override
  public final void onEvent(Event.PermissionsNotGranted event)
  {
    UiThreadExecutor.runTask("", new PoiSavePermissionsDeniedRunnable(this, event), 0L);
  }

  @Override
  public final void onEvent(ServerSideErrorEvent event)
  {
    UiThreadExecutor.runTask("", new PoiSaveServerErrorRunnable(this, event), 0L);
  }

  @Override
  public final void onEvent(ServerTimeOutEvent event)
  {
    UiThreadExecutor.runTask("", new PoiSaveServerTimeoutRunnable(this, event), 0L);
  }

  @Override
  public final void onEvent(GcmEvent event)
  {
    UiThreadExecutor.runTask("", new PoiSaveGcmRunnable(this, event), 0L);
  }

  @Override
  public final void onEvent(ChannelMessageEvent event)
  {
    UiThreadExecutor.runTask("", new PoiSaveChannelMessageRunnable(this, event), 0L);
  }

  @Override
  public final void onEvent(Event.UnknownHostErrorEvent event)
  {
    UiThreadExecutor.runTask("", new PoiSaveUnknownHostRunnable(this, event), 0L);
  }

  @Override
  public final void showError(int messageId)
  {
    // Error display is posted like the loading calls, so it is safe to call from background tasks
    // such as the save operations below.
    UiThreadExecutor.runTask("", new PoiSaveIntValueRunnable(this, messageId), 0L);
  }

  @Override
  public final void showErrorDialog(int titleId, int messageId)
  {
    UiThreadExecutor.runTask("", new PoiSaveIntPairRunnable2(this, titleId, messageId), 0L);
  }

  @Override
  public final void showErrorMessage(String message)
  {
    UiThreadExecutor.runTask("", new PoiSaveStringRunnable(this, message), 0L);
  }

  @Override
  protected final void dismissMessageDialog()
  {
    UiThreadExecutor.runTask("", new PoiSaveFinishRunnable(this), 0L);
  }

  @Override
  public final void showMessageDialog(String title, String message)
  {
    UiThreadExecutor.runTask("", new PoiSaveStringPairRunnable(this, title, message), 0L);
  }

  @Override
  public final void onEvent(ServerSessionExpiredEvent event)
  {
    UiThreadExecutor.runTask("", new PoiSaveSessionExpiredRunnable(this, event), 0L);
  }

  @Override
  public final void initContent()
  {
    // Content setup runs on the main thread because it writes to the bound views.
    UiThreadExecutor.runTask("", new PoiSaveRefreshRunnable(this), 0L);
  }

  @Override
  public final void refreshMarkerImage(PoiUi poi, boolean reload)
  {
    UiThreadExecutor.runTask("", new PoiSavePoiUiBoolRunnable(this, poi, reload), 0L);
  }

  @Override
  public final void showMarkerImage(String imageUrl)
  {
    UiThreadExecutor.runTask("", new PoiSaveNamedRunnable(this, imageUrl), 0L);
  }

  @Override
  public final void refreshMainImage(PoiUi poi, boolean reload)
  {
    UiThreadExecutor.runTask("", new PoiSaveMainImageRunnable(this, poi, reload), 0L);
  }

  @Override
  public final void savePoi(PoiUi poi)
  {
    // Saving runs on a background executor so network or disk work stays off the main thread; the
    // task later calls the superclass savePoi through callSuperSavePoi.
    BackgroundExecutor.execute(new PoiSaveBackgroundTaskPoi(this, "", 0L, "", poi));
  }

  @Override
  public final void saveIcon(Long poiId, String imagePath)
  {
    // The id and path are captured in the task in this order, matching callSuperSaveIcon's
    // parameters.
    BackgroundExecutor.execute(new PoiSaveBackgroundTaskLong(this, "", 0L, "", poiId, imagePath));
  }

  @Override
  public final void loadMarkerImage(String imagePath, Long poiId)
  {
    BackgroundExecutor.execute(new PoiSaveBackgroundTaskStringLong(this, "", 0L, "", imagePath, poiId));
  }

  @Override
  public final void saveMainImage(String imagePath, Long poiId)
  {
    BackgroundExecutor.execute(new PoiSaveBackgroundTaskStringId(this, "", 0L, "", imagePath, poiId));
  }

  // Called by the posted runnables and tasks to reach the superclass implementations.
  static void callSuperGoBack(PoiSaveActivity_ activity)
  {
    // Static bridge so a runnable holding only the activity can reach the private superGoBack,
    // which is the only path to super.goBack from outside.
    activity.superGoBack();
  }

  static void callSuperHideLoading(PoiSaveActivity_ activity)
  {
    activity.superShowWaitMessage();
  }

  static void callSuperShowLoading(PoiSaveActivity_ activity, int titleId, int messageId)
  {
    activity.superShowLoading(titleId, messageId);
  }

  void selectIndex(int messageId)
  {
    // Must call super: calling this class's showLoadingMessage here would post another runnable
    // instead of showing anything, and would post again each time that runnable ran.
    super.showLoadingMessage(messageId);
  }

  void selectIndexPair(int titleId, int messageId)
  {
    super.showLoadingWithTitle(titleId, messageId);
  }

  void resetForm()
  {
    super.hideLoading();
  }

  void onMessageEvent(MessageEvent event)
  {
    super.onEvent(event);
  }

  void onPermissionsDenied(Event.PermissionsNotGranted event)
  {
    super.onEvent(event);
  }

  void onServerError(ServerSideErrorEvent event)
  {
    super.onEvent(event);
  }

  void onServerTimeout(ServerTimeOutEvent event)
  {
    super.onEvent(event);
  }

  void onGcmEvent(GcmEvent event)
  {
    super.onEvent(event);
  }

  void onChannelMessage(ChannelMessageEvent event)
  {
    super.onEvent(event);
  }

  void onUnknownHost(Event.UnknownHostErrorEvent event)
  {
    super.onEvent(event);
  }

  void showIndexValue(int messageId)
  {
    super.showError(messageId);
  }

  void showIndexPair(int titleId, int messageId)
  {
    super.showErrorDialog(titleId, messageId);
  }

  void showText(String message)
  {
    super.showErrorMessage(message);
  }

  void finishActivity()
  {
    super.dismissMessageDialog();
  }

  void showTextPair(String title, String message)
  {
    super.showMessageDialog(title, message);
  }

  void onSessionExpired(ServerSessionExpiredEvent event)
  {
    super.onEvent(event);
  }

  void refreshPoi()
  {
    super.initContent();
  }

  void showName(String imageUrl)
  {
    super.showMarkerImage(imageUrl);
  }

  /**
   * super calls are only possible from inside this class, hence these private one-line wrappers
   * behind the static bridges.
   */
  private void superGoBack()
  {
    super.goBack();
  }

  private void superShowWaitMessage()
  {
    super.showWaitMessage();
  }

  private void superShowLoading(int titleId, int messageId)
  {
    super.showLoading(titleId, messageId);
  }

  static void callSuperRefreshMarkerImage(PoiSaveActivity_ activity, PoiUi poi, boolean flag)
  {
    // Runs the superclass image refresh with the poi and flag the runnable captured when
    // refreshMarkerImage was posted.
    activity.superRefreshMarkerImage(poi, flag);
  }

  static void callSuperRefreshMainImage(PoiSaveActivity_ activity, PoiUi poi, boolean flag)
  {
    activity.superRefreshMainImage(poi, flag);
  }

  static void callSuperSavePoi(PoiSaveActivity_ activity, PoiUi poi)
  {
    // Reached from the background task, so superclass savePoi runs off the main thread and must
    // post any view changes through the overrides above.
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

  /**
   * Bypasses this class's override, which would otherwise post the same refresh again.
   */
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
