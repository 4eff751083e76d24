/*
 * Shows the profile menu as a RecyclerView list built from the current session, and opens the
 * matching edit screen when a row is picked. Rows are rebuilt from appSession each time the
 * adapter is fetched, so onResume and the background upload methods keep the header current by
 * calling refreshList. Image changes arrive as EventBus events, registered in onStart. A dialog
 * offers gallery or crop, and the picked file comes back through onActivityResult. There it is
 * checked for location and size, then uploaded on a background thread that refreshes the list and
 * hides the loading indicator.
 */
package com.valtatec.android.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.valtatec.android.R;
import com.valtatec.android.adapter.ProfileAdapter;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.event.Event.AssetSelected;
import com.valtatec.android.event.Event.UpLoadUserMainImage;
import com.valtatec.android.event.Event.UpLoadUserMarkerImage;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.MarkerIconUtil;
import com.valtatec.android.util.PermissionUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.PwdRecoveryUi;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;


@EActivity(R.layout.layout_profile)
public class ProfileActivity extends AbstractActivity implements
        AdapterView.OnItemClickListener {

    @ViewById
    RecyclerView recyclerView;


    protected ProfileAdapter adapter;

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the activity returns to the foreground. The isRegistered
        // check stops EventBus from registering the same subscriber twice, which it rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    @Override
    public void onDestroy() {
        // Because unregistering happens only in onDestroy, events keep arriving while the activity
        // is stopped but still alive.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.profile);
        // Refreshing here rebuilds the rows from the session, so session changes made while the
        // user was away show up on return.
        refreshList();
    }


    @UiThread
    public void refreshList() {
        // @UiThread lets the background upload methods call this. The rebuild and the notify
        // happen on the UI thread.
        getOrCreateAdapter().notifyDataSetChanged();
    }


    private ProfileAdapter getOrCreateAdapter() {
        // The first call creates the adapter. Later calls keep the same instance but replace its
        // rows with a fresh build, so positions match the current session state.
        if (adapter == null) {
            adapter = new ProfileAdapter(this, buildMenuItems(), appSession, this);
        } else {
            adapter.clearItems();
            adapter.setItems(buildMenuItems());
        }
        adapter.notifyDataSetChanged();
        return adapter;
    }


    private List buildMenuItems() {
        final ArrayList<RequestParams> beans = new ArrayList<RequestParams>();
        // A logged-out user gets a single row asking them to log in. Its flag of -1 matches no
        // branch in handleItemClick.
        if (!AppPreferences.loggedIn) {
            RequestParams.addStringParam(this, beans, R.string.login_to_use, "", 2, -1);
        } else {

            // A logged-in session without a user object yields an empty list, so nothing below
            // dereferences a null user.
            if (appSession.session.user == null) return beans;


            // The header row carries both image URLs plus the display and user names, with flag
            // 99, which handleItemClick ignores.
            RequestParams.addExtendedParam(beans, "iconMain", appSession.getCurrentUserIconUrl(), 3, 99, "iconMarker", appSession.getCurrentMarkerUrl(), appSession.session.user.displayName,
                    appSession.session.user.userName);

            // Rows with empty text and -1 separate the action rows. Their flag matches no branch,
            // so tapping one does nothing.
            RequestParams.addParam(beans, "", "", -1, -1);
            // The reset row (408) is offered only to non-trackee users; the later rows appear for
            // every logged-in user with a user object. The trailing numbers 400 to 408 are the
            // values handleItemClick compares with bean.flag.
            if (!appSession.session.isTrackeeUser()) {
                RequestParams.addStringParam(this, beans, R.string.reset_trackee_id, "", 5, 408);
            }
            RequestParams.addParam(beans, "", "", -1, -1);

            RequestParams.addStringParam(this, beans, R.string.change_names, "", 5, 400);
            RequestParams.addParam(beans, "", "", -1, -1);
            RequestParams.addStringParam(this, beans, R.string.change_password, "", 5, 401);
            RequestParams.addParam(beans, "", "", -1, -1);
            RequestParams.addStringParam(this, beans, R.string.set_recovery_question, "", 5, 407);
            RequestParams.addParam(beans, "", "", -1, -1);
            RequestParams.addStringParam(this, beans, R.string.change_contact_info, "", 5, 402);
            RequestParams.addParam(beans, "", "", -1, -1);
            RequestParams.addStringParam(this, beans, R.string.change_address, "", 5, 403);
            RequestParams.addParam(beans, "", "", -1, -1);
            RequestParams.addStringParam(this, beans, R.string.change_basic_ino, "", 5, 404);
            RequestParams.addParam(beans, "", "", -1, -1);
            RequestParams.addStringParam(this, beans, R.string.change_locations, "", 5, 405);
            RequestParams.addParam(beans, "", "", -1, -1);
            if (appSession.session.isBusinessUser()) {
            }
        }

        // A non-trackee user gets 18 rows: header, spacer, reset, spacer, then seven action rows
        // each followed by a spacer. A trackee user gets 17.
        return beans;
    }

    @Override
    public final void initContent() {
        // Going through getOrCreateAdapter keeps any adapter already created and only refreshes
        // its rows.
        adapter = getOrCreateAdapter();
        // A vertical LinearLayoutManager lays the rows out as one scrolling column.
        LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is used; the row itself is looked up again in handleItemClick.
        handleItemClick(position);
    }


    public final void handleItemClick(final int position) {

        // getOrCreateAdapter rebuilds the rows before getItem runs, so the position is resolved
        // against the list as built from the session at click time.
        final RequestParams bean = getOrCreateAdapter().getItem(
                position);

        // Every action branch first checks isTrackeeUserReadOnly, and a read-only trackee gets a
        // toast instead of the screen. Flags not listed here, such as the header's 99 or the
        // spacers' -1, fall through with no effect.
        if (bean.flag == 408) {
            // Reset trackeeId
            if (!appSession.session.isTrackeeUserReadOnly()) {
                ResetTrackeeidActivity_.intent(this).start();
            } else {
                ToastLogUtil.showToastRes(this,
                        R.string.rread_only_trackee_permission);
            }
        } else if (bean.flag == 400) {
            // change name
            if (!appSession.session.isTrackeeUserReadOnly()) {
                ChangeNameActivity_.intentBuilder(this).start();
            } else {
                ToastLogUtil.showToastRes(this,
                        R.string.rread_only_trackee_permission);
            }
        } else if (bean.flag == 401) {
            // Change password
            if (!appSession.session.isTrackeeUserReadOnly()) {
                ChangePasswordActivity_.intent(this).start();
            } else {
                ToastLogUtil.showToastRes(this,
                        R.string.rread_only_trackee_permission);
            }
        } else if (bean.flag == 407) {
            // Change recovery question
            if (!appSession.session.isTrackeeUserReadOnly()) {
                // The loading message goes up before the background fetch starts, and
                // loadRecoveryQuestion hides it when the fetch returns.
                showLoadingMessage(R.string.LOADING);
                loadRecoveryQuestion();
            } else {
                ToastLogUtil.showToastRes(this,
                        R.string.rread_only_trackee_permission);
            }
        } else if (bean.flag == 402) {
            // ContactInfo
            if (!appSession.session.isTrackeeUserReadOnly()) {
                ChangeContactInfoActivity_.createHelper(this)
                        .start();
            } else {
                ToastLogUtil.showToastRes(this,
                        R.string.rread_only_trackee_permission);
            }
        } else if (bean.flag == 403) {
            // address
            if (!appSession.session.isTrackeeUserReadOnly()) {
                ChangeAddressActivity_.intentBuilder(this).start();
            } else {
                ToastLogUtil.showToastRes(this,
                        R.string.rread_only_trackee_permission);
            }
        } else if (bean.flag == 404) {
            // Basic info
            if (!appSession.session.isTrackeeUserReadOnly()) {
                ChangeBasicInfoActivity_.createIntentBuilder(this).start();
            } else {
                ToastLogUtil.showToastRes(this,
                        R.string.rread_only_trackee_permission);
            }
        } else if (bean.flag == 405) {
            // locations
            if (!appSession.session.isTrackeeUserReadOnly()) {
                ChangeLocationsActivity_.intentBuilder(this)
                        .start();
            } else {
                ToastLogUtil.showToastRes(this,
                        R.string.rread_only_trackee_permission);
            }
        }

    }


    @Background
    public void loadRecoveryQuestion() {
        // This runs off the UI thread, so the service call does not hold up the screen.
        PwdRecoveryUi tempRecovery = appSession.secureService.getPwdRecoveryUi();
        // Loading is hidden whether or not a result came back. A null result leaves the session
        // untouched and opens nothing.
        hideLoading();
        if (tempRecovery != null) {
            // The result is stored on the shared session first, and only then is the edit screen
            // opened on the UI thread.
            appSession.pwdRecovery = tempRecovery;
            openPwdRecovery();
        }
    }


    @UiThread
    public void openPwdRecovery() {
        // @UiThread lets the background loader start the activity.
        ChangePwdRecoveryActivity_.intent(this).start();
    }


    @Background
    public void updateMarkerIcon(final String filePath) {
        // The indicator goes up first and comes down only after the save and the list rebuild.
        this.showLoading(R.string.please_wait,
                R.string.saving);

        String name = appSession.secureService.saveMarkerIcon(filePath);

        // The name returned by saveMarkerIcon replaces the user's marker field. refreshList then
        // rebuilds the header row from the session.
        appSession.session.user.iconMarker = name;
        refreshList();
        hideLoading();
    }


    public void onEvent(final AssetSelected event) {
        // There is no @UiThread here, so the handler runs on whichever thread delivered the event.
        // updateMarkerIcon then moves the save to a background thread.
        updateMarkerIcon(event.fileName);
    }


    @UiThread
    public void onEvent(final UpLoadUserMainImage event) {
        // Nothing happens unless the storage permission check passes.
        if (PermissionUtil.checkStoragePermission(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.update_image);
            builder.setItems(new String[]{getResources().getString(R.string.upload_from_gallery),
                            getResources().getString(R.string.crop_upload_from_gallery)},
                    new DialogInterface.OnClickListener() {

                        public void onClick(final DialogInterface dialog,
                                            final int which) {
                            Intent iGallery = null;
                            // Option 0 picks from the gallery with request code 1. Option 1 opens
                            // the crop screen with upload type 1, the same number onActivityResult
                            // uses for the main image.
                            switch (which) {
                                case 0:
                                    iGallery = new Intent(Intent.ACTION_GET_CONTENT);
                                    // From KitKat on, CATEGORY_OPENABLE limits the chooser to
                                    // content that can be opened as a stream.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        iGallery.addCategory(Intent.CATEGORY_OPENABLE);
                                    }
                                    iGallery.setType("image/*");
                                    startActivityForResult(
                                            Intent.createChooser(iGallery, "Select Picture"), 1);
                                    break;
                                case 1:
                                    startImageCrop(1);
                                    break;
                            }
                        }
                    });
            builder.show();
        }
    }


    @UiThread
    public void onEvent(final UpLoadUserMarkerImage event) {
        if (PermissionUtil.checkStoragePermission(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.update_image);
            builder.setItems(new String[]{getResources().getString(R.string.choose_image),
                            getResources().getString(R.string.upload_from_gallery),
                            getResources().getString(R.string.crop_upload_from_gallery)},
                    new DialogInterface.OnClickListener() {

                        public void onClick(final DialogInterface dialog,
                                            final int which) {
                            Intent iGallery = null;
                            // The marker dialog has three options. Option 0 hands the click to
                            // ProfileDialogClickListener2, option 1 picks from the gallery with
                            // request code 2, and option 2 crops with upload type 2. Code 2 is the
                            // one onActivityResult routes to the marker upload.
                            switch (which) {
                                case 0:
                                    new ProfileDialogClickListener2(ProfileActivity.this).onClick(dialog, which);
                                    break;
                                case 1:
                                    iGallery = new Intent(Intent.ACTION_GET_CONTENT);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        iGallery.addCategory(Intent.CATEGORY_OPENABLE);
                                    }
                                    iGallery.setType("image/*");
                                    startActivityForResult(
                                            Intent.createChooser(iGallery, "Select Picture"), 2);
                                    break;
                                case 2:
                                    startImageCrop(2);
                                    break;
                            }
                        }
                    });
            builder.show();
        }
    }


    /**
     * cropMode is always 2. The request code is passed through so the crop result is routed by
     * onActivityResult in the same way as a gallery pick.
     */
    public final void startImageCrop(final int i) {
        ImageCropActivity_.createIntentBuilder(
                ProfileActivity.this).cropMode(2).uploadType(i).start();
    }


    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks return without showing any message.
        if (resultCode == RESULT_OK) {
            String filePath = MarkerIconUtil.getPathFromIntent(data,
                    getContentResolver());

            // The path is trimmed before the check. A null path, or one starting with http, is
            // refused with the local-file error, so only paths on the device go on to upload.
            if (filePath == null || filePath.trim().startsWith("http")) {
                showError(R.string.select_local_file);
            } else {
                long size = AppDao.getFileSizeMb(filePath);
                // The size is compared in the whole megabytes returned by getFileSizeMb: 5 or more
                // is refused, while 4 goes through.
                if (size >= 5) {
                    showError(R.string.file_size_is_too_big);
                } else {
                    // The indicator is shown here and hidden by the background upload method when
                    // it finishes. Request code 1 goes to the main image and 2 to the marker
                    // image.
                    this.showLoading(R.string.please_wait, R.string.saving);

                    if (requestCode == 1) {
                        updateMainImage(filePath);
                    } else if (requestCode == 2) {
                        updateMarkerImage(filePath);
                    }
                }
            }
        }
    }


    @Background
    public void updateMainImage(String filePath) {
        // The upload runs on a background thread. Afterwards the list is rebuilt so the header
        // reflects the session, and then the indicator is hidden.
        appSession.uploadProfile(filePath);
        refreshList();
        hideLoading();
    }


    @Background
    public void updateMarkerImage(String filePath) {
        // Same order as the main image: upload, rebuild the rows, then hide the indicator.
        appSession.uploadMarkerIcon(filePath);
        refreshList();
        hideLoading();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling has run.
        finish();
    }
}
