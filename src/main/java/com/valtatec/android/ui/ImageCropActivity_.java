/*
 * Subclass that does the view binding, extra loading and thread dispatch for the crop screen.
 * onCreate installs its own OnViewChangedNotifier around super.onCreate and then sets the layout.
 * Each setContentView override notifies that notifier, which calls onViewChanged to look up views
 * and set up the template, matrix and gesture detectors. Extras are copied into cropMode and
 * uploadType in onCreate and again on every setIntent. The UI-facing overrides post runnables to
 * the main thread through UiThreadExecutor, and saveCroppedImage goes to BackgroundExecutor.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.choiboi.imagecroppingexample.gestures.MoveGestureDetector;
import com.choiboi.imagecroppingexample.gestures.RotateGestureDetector;
import com.valtatec.android.R;
import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerSessionExpiredEvent;
import com.valtatec.android.event.ServerSideErrorEvent;
import com.valtatec.android.event.ServerTimeOutEvent;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageCropActivity_ extends ImageCropActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made while this notifier is installed, including this activity's own,
        // attach to it. Restoring the previous notifier after super.onCreate leaves the static
        // slot as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // appSession and the extras are set before super.onCreate, so the base class already sees
        // them there.
        appSession = AsyncDao.getInstance(this);
        loadExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, so views are bound and onViewChanged has run
        // by the time onCreate returns.
        setContentView(R.layout.activity_crop);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns. A mismatch surfaces as a
        // ClassCastException at that assignment, and an absent id gives null.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each variant notifies after the layout is set, so onViewChanged runs in full on every
        // call.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ImageCropActivityIntentBuilder createIntentBuilder(Context context) {
        return new ImageCropActivityIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cropImageView = ((ImageView) hasViews.internalFindViewById(R.id.cp_img));
        faceTemplateView = ((ImageView) hasViews.internalFindViewById(R.id.cp_face_template));
        {
            // The cancel button is wired only if present. cp_img is used unguarded below, so the
            // layout must contain it.
            View view = hasViews.internalFindViewById(R.id.btnCancel);
            if (view != null) {
                view.setOnClickListener(new CancelButtonListener2(this));
            }
        }
        cropImageView.setOnTouchListener(this);
        // The screen size is read before setFaceTemplate, whose 320x480 check depends on it.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        Bitmap templateImage;
        // Types 1 and 3 start with the rectangle template and all others with the oblong one.
        // uploadType is already set here because loadExtras ran earlier in onCreate.
        if (uploadType == 1 || uploadType == 3)
            templateImage = BitmapFactory.decodeResource(getResources(), R.drawable.face_rectangle);
        else
            templateImage = BitmapFactory.decodeResource(getResources(), R.drawable.face_oblong);

        setFaceTemplate(templateImage);
        // apply scale matrix
        transformMatrix.postScale(scale, scale);
        // draw new image
        cropImageView.setImageMatrix(transformMatrix);
        // set up scale, rotate and move gesture detectors
        scaleDetector = new ScaleGestureDetector(getApplicationContext(), new CropScaleListener());
        // All three listeners are inner classes of the parent and write the gesture fields that
        // onTouch reads.
        rotateDetector = new RotateGestureDetector(getApplicationContext(), new CropRotateListener());
        moveDetector = new MoveGestureDetector(getApplicationContext(), new CropMoveListener());

        cropTaskRunner = new CropResultHandler(this);
    }

    /**
     * Only keys present in the intent overwrite the fields. Without them, cropMode and uploadType
     * keep their current values, which are 0 on first creation.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("crop")) {
                cropMode = extras_.getInt("crop");
            }
            if (extras_.containsKey("UPLOAD_TYPE_KEY")) {
                uploadType = extras_.getInt("UPLOAD_TYPE_KEY");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public void goBack() {
        // These overrides defer the parent behaviour to the main thread with zero delay. That lets
        // background work such as saveCroppedImage call showLoading and hideLoadingAndGoBack.
        UiThreadExecutor.runTask("", new ImageCropRunnable(this), 0L);
    }

    @Override
    public void showWaitMessage() {
        UiThreadExecutor.runTask("", new ImageCropUpdateRunnable(this), 0L);
    }

    @Override
    protected void showLoading(int title, int message) {
        UiThreadExecutor.runTask("", new ImageCropRangeTask(this, title, message), 0L);
    }

    @Override
    protected void showLoadingMessage(int message) {
        UiThreadExecutor.runTask("", new ImageCropIndexTask(this, message), 0L);
    }

    @Override
    protected void showLoadingWithTitle(int title, int message) {
        UiThreadExecutor.runTask("", new ImageCropPairRunnable(this, title, message), 0L);
    }

    @Override
    protected void hideLoading() {
        UiThreadExecutor.runTask("", new ImageCropResetRunnable(this), 0L);
    }

    @Override
    public void onEvent(MessageEvent event) {
        // Each event type is posted to the main thread the same way, through its own runnable.
        UiThreadExecutor.runTask("", new MessagePoster(this, event), 0L);
    }

    @Override
    public void onEvent(Event.PermissionsNotGranted event) {
        UiThreadExecutor.runTask("", new PermissionsNotGrantedPoster(this, event), 0L);
    }

    @Override
    public void onEvent(ServerSideErrorEvent event) {
        UiThreadExecutor.runTask("", new ServerSideErrorPoster(this, event), 0L);
    }

    @Override
    public void onEvent(ServerTimeOutEvent event) {
        UiThreadExecutor.runTask("", new ServerTimeOutPoster(this, event), 0L);
    }

    @Override
    public void onEvent(GcmEvent event) {
        UiThreadExecutor.runTask("", new GcmEventPoster(this, event), 0L);
    }

    @Override
    public void onEvent(ChannelMessageEvent event) {
        UiThreadExecutor.runTask("", new ChannelMessagePoster(this, event), 0L);
    }

    @Override
    public void onEvent(Event.UnknownHostErrorEvent event) {
        UiThreadExecutor.runTask("", new UnknownHostErrorPoster(this, event), 0L);
    }

    @Override
    public void showError(int message) {
        UiThreadExecutor.runTask("", new ImageCropIntTask(this, message), 0L);
    }

    @Override
    public void showErrorDialog(int title, int message) {
        UiThreadExecutor.runTask("", new ImageCropIntPairTask(this, title, message), 0L);
    }

    @Override
    public void showErrorMessage(String message) {
        UiThreadExecutor.runTask("", new ImageCropStringTask(this, message), 0L);
    }

    @Override
    protected void dismissMessageDialog() {
        UiThreadExecutor.runTask("", new ImageCropTask2(this), 0L);
    }

    @Override
    public void showMessageDialog(String title, String message) {
        UiThreadExecutor.runTask("", new ImageCropStringPairTask(this, title, message), 0L);
    }

    @Override
    public void onEvent(ServerSessionExpiredEvent event) {
        UiThreadExecutor.runTask("", new ServerSessionExpiredPoster(this, event), 0L);
    }

    @Override
    public void saveCroppedImage(Bitmap bitmap) {
        // Queues a task carrying the bitmap on BackgroundExecutor instead of running the save on
        // the calling thread.
        BackgroundExecutor.execute(new BitmapSaveTask(this, "", 0L, "", bitmap));
    }

    // Bridges that let the posted runnables and tasks reach the superclass implementations.
    void superGoBack() {
        super.goBack();
    }

    void superShowWaitMessage() {
        super.showWaitMessage();
    }

    void superShowLoading(int title, int message) {
        super.showLoading(title, message);
    }

    void superShowLoadingMessage(int message) {
        super.showLoadingMessage(message);
    }

    void superShowLoadingWithTitle(int title, int message) {
        super.showLoadingWithTitle(title, message);
    }

    void superHideLoading() {
        super.hideLoading();
    }

    void superOnEvent(MessageEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(Event.PermissionsNotGranted event) {
        super.onEvent(event);
    }

    void superOnEvent(ServerSideErrorEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(ServerTimeOutEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(GcmEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(ChannelMessageEvent event) {
        super.onEvent(event);
    }

    void superOnEvent(Event.UnknownHostErrorEvent event) {
        super.onEvent(event);
    }

    void superShowError(int message) {
        super.showError(message);
    }

    void superShowErrorDialog(int title, int message) {
        super.showErrorDialog(title, message);
    }

    void superShowErrorMessage(String message) {
        super.showErrorMessage(message);
    }

    void superDismissMessageDialog() {
        super.dismissMessageDialog();
    }

    void superShowMessageDialog(String title, String message) {
        super.showMessageDialog(title, message);
    }

    void superOnEvent(ServerSessionExpiredEvent event) {
        super.onEvent(event);
    }

    void superSaveCroppedImage(Bitmap bitmap) {
        super.saveCroppedImage(bitmap);
    }

}
