/*
 * Personal data editing: the screen is filled at once from values stored in PrefsStore, then
 * AccountPresenter loads the account, stores it and shows it again. Name and phone open other
 * screens for a result; sex is picked from a list and stored after the presenter confirms through
 * onAccountEmpty. The photo comes from the camera, written to a file shared through FileProvider,
 * or from a list of device pictures, and is uploaded through the presenter. loadPicture decodes a
 * local file or downloads an address off the main thread and sets it on the view, and it is shared
 * with other screens.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.AccountInfoContract;
import com.fenvatro.car.faw_jl.listener.ErrorCallback;
import com.fenvatro.car.faw_jl.listener.ValueCallback;
import com.fenvatro.car.faw_jl.model.response.AccountInfoResponse;
import com.fenvatro.car.faw_jl.model.response.Photo;
import com.fenvatro.car.faw_jl.presenter.AccountPresenter;
import com.fenvatro.car.faw_jl.service.UpdateService;
import com.fenvatro.car.faw_jl.ui.dialog.PhotoPickPopup;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.PhotoFolderLoader;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人资料: photo (camera or gallery), name, sex and phone number; the ID is shown only.
 */
public class UpDatePersonDataActivity extends BaseActivity implements AccountInfoContract.View2 {

    /**
     * Request codes for the screens this one opens; onActivityResult tells their answers apart by
     * them.
     */
    static final int REQUEST_NAME = 1030;
    static final int REQUEST_PHONE = 1031;
    static final int REQUEST_CAMERA = 1032;

    @Bind(R.id.titleview_vehicle_manage)
    TitleView titleviewVehicleManage;
    @Bind(R.id.iv_update_head)
    ImageView ivUpdateHead;
    @Bind(R.id.rl_update_headicon)
    RelativeLayout rlUpdateHeadicon;
    @Bind(R.id.tv_update_name)
    TextView tvUpdateName;
    @Bind(R.id.rl_update_name)
    RelativeLayout rlUpdateName;
    @Bind(R.id.tv_update_sex)
    TextView tvUpdateSex;
    @Bind(R.id.rl_update_sex)
    RelativeLayout rlUpdateSex;
    @Bind(R.id.tv_update_phone)
    TextView tvUpdatePhone;
    @Bind(R.id.rl_update_phone)
    RelativeLayout rlUpdatePhone;
    @Bind(R.id.tv_update_idtype)
    TextView tvUpdateIdtype;
    @Bind(R.id.tv_update_idnum)
    TextView tvUpdateIdnum;
    @Bind(R.id.rl_update_idtype)
    RelativeLayout rlUpdateIdtype;
    @Bind(R.id.iv_update_titlebg)
    ImageView ivTitleBg;

    private AccountPresenter presenter;
    private PhotoPickPopup photoPickPopup;
    /**
     * Where the camera writes the photo it takes.
     */
    File cameraFile;
    /**
     * The sex code being saved.
     */
    private String pendingSex;

    public static Intent createIntent(Context context) {
        return new Intent(context, UpDatePersonDataActivity.class);
    }

    /**
     * Creates the folder and its parents when missing.
     */
    public static void makeDirs(File dir) {
        if (!dir.exists()) {
            // mkdirs creates missing parent folders too.
            dir.mkdirs();
        }
    }

    /**
     * Shows the picture at url (an address or a file path) in view; what it shows stays when the
     * picture cannot be had.
     */
    static void loadPicture(final ImageView view, final String url) {
        // An empty address leaves the view as it is.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                // Anything not starting with "http" is a file path; "https" addresses also pass
                // this test and are downloaded.
                if (!url.startsWith("http")) {
                    return decodeSampled(view, url);
                }
                // The request runs synchronously on the io thread with a new client each time.
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                try {
                    // A failed status gives null, which onNext ignores.
                    return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                } finally {
                    // The response is closed even when decoding throws, so its connection is
                    // released.
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        // A null bitmap keeps the picture already shown.
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Decodes the file at path no larger than needed for view (or the screen before layout).
     */
    private static Bitmap decodeSampled(ImageView view, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so the full picture is not loaded to measure it.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int target = Math.max(view.getWidth(), view.getHeight());
        // Before layout the view is 0 by 0, so the screen width is used.
        if (target <= 0) {
            target = view.getResources().getDisplayMetrics().widthPixels;
        }
        int sample = 1;
        // The sample doubles while both halved sides stay at or above target: a 4000 x 3000 file
        // for a 1080 target gives 2, decoding at 2000 x 1500, since at 4 the width 1000 falls
        // below.
        while (options.outWidth / (sample * 2) >= target && options.outHeight / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_person_data;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewVehicleManage, ivTitleBg);
        // Shown from the store before the server answers, so the screen is never blank.
        showAccount();
        photoPickPopup = new PhotoPickPopup();
        photoPickPopup.setup(this);
        // The camera choice runs takePhoto and the gallery choice runs pickPhoto; neither uses the
        // tag.
        photoPickPopup.setCameraListener(new ErrorCallback() {
            @Override
            public void onError(String tag) {
                takePhoto();
            }
        });
        photoPickPopup.setGalleryListener(new ValueCallback() {
            @Override
            public void onValue(String tag) {
                pickPhoto();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new AccountPresenter(this, this);
        // The answer arrives in showAccountInfo, which stores and redisplays.
        presenter.loadAccountInfo();
    }

    /**
     * The account as stored at login and after each change.
     */
    private void showAccount() {
        tvUpdateName.setText((String) PrefsStore.getValue(this, "sp_name", ""));
        tvUpdateSex.setText(nameOf((String) PrefsStore.getValue(this, "sp_sex", ""), R.array.arr_update_sex_codes, R.array.arr_update_sex_names));
        tvUpdatePhone.setText((String) PrefsStore.getValue(this, "sp_mobile_number", ""));
        tvUpdateIdtype.setText(nameOf((String) PrefsStore.getValue(this, "sp_idtype", ""), R.array.arr_update_idtype_codes, R.array.arr_update_idtype_names));
        tvUpdateIdnum.setText((String) PrefsStore.getValue(this, "sp_idnumber", ""));
        loadPicture(ivUpdateHead, (String) PrefsStore.getValue(this, "sp_headicon", ""));
    }

    /**
     * The name of a code, by position in the two arrays; an unknown code is shown as it is.
     */
    private String nameOf(String code, int codesId, int namesId) {
        // The two arrays are matched by position: with codes {a, b} and names {x, y}, code b shows
        // y, and code c shows c.
        int index = Arrays.asList(getResources().getStringArray(codesId)).indexOf(code);
        return index < 0 ? code : getResources().getStringArray(namesId)[index];
    }

    @OnClick({R.id.rl_update_headicon, R.id.rl_update_name, R.id.rl_update_sex, R.id.rl_update_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_update_headicon:
                photoPickPopup.show("head", getString(R.string.str_update_camera), getString(R.string.str_update_gallery));
                break;
            case R.id.rl_update_name:
                startActivityForResult(ChangeNameActivity.createIntent(this, tvUpdateName.getText().toString()), REQUEST_NAME);
                break;
            case R.id.rl_update_sex:
                // The dialog lists the names array and which indexes this codes array, so both
                // must keep the same order and length.
                final String[] codes = getResources().getStringArray(R.array.arr_update_sex_codes);
                new AlertDialog.Builder(this).setItems(R.array.arr_update_sex_names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Kept until onAccountEmpty confirms; only then is it stored.
                        pendingSex = codes[which];
                        presenter.updateAccount("sex", pendingSex);
                    }
                }).show();
                break;
            case R.id.rl_update_phone:
                ActivityNavigator.startChangePhoneActivityForResult(this, REQUEST_PHONE);
                break;
            default:
                break;
        }
    }

    private void takePhoto() {
        // The time in milliseconds in the name keeps each photo in its own file.
        cameraFile = new File(UpdateService.getDownloadDir(), "head_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority is the package name plus ".fileprovider" and must match the provider the
        // app declares.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
        // The camera app may write only through this grant.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The pictures on the device, newest first; the chosen one becomes the photo.
     */
    private void pickPhoto() {
        // The folder map is read under the key for all pictures, the folder holding every photo.
        final List<Photo> photos = PhotoFolderLoader.loadPhotoFolders(this).get("所有图片").getPhotoList();
        if (photos.isEmpty()) {
            ToastUtils.show(getString(R.string.str_update_no_photos));
            return;
        }
        String[] names = new String[photos.size()];
        for (int i = 0; i < names.length; i++) {
            // Only file names are listed; which is the list position, used to read the full path
            // back.
            names[i] = new File(photos.get(i).getPath()).getName();
        }
        new AlertDialog.Builder(this).setTitle(R.string.str_update_gallery).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.uploadHeadPic(photos.get(which).getPath());
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The camera photo is uploaded only if the file was written.
        if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.exists()) {
            presenter.uploadHeadPic(cameraFile.getPath());
        } else if (requestCode == REQUEST_NAME) {
            // The name is read from the store again, so it shows what is stored there now.
            showAccount();
        }
    }

    @Override
    public void showAccountInfo(AccountInfoResponse.AccountVo account) {
        // Name, sex, ID and photo address are stored; the phone number is not written here.
        PrefsStore.saveValue(this, "sp_name", account.getName());
        PrefsStore.saveValue(this, "sp_sex", account.getSex());
        PrefsStore.saveValue(this, "sp_idtype", account.getIdType());
        PrefsStore.saveValue(this, "sp_idnumber", account.getIdNumber());
        PrefsStore.saveValue(this, "sp_headicon", account.getHeadPicPath());
        showAccount();
    }

    /**
     * The sex was saved.
     */
    @Override
    public void onAccountEmpty() {
        // The confirmed sex code is stored and the label redrawn through nameOf.
        PrefsStore.saveValue(this, "sp_sex", pendingSex);
        showAccount();
    }

    /**
     * The photo at path was uploaded; the server keeps it at address.
     */
    @Override
    public void showAccountUpdate(String path, String address) {
        // The server address is stored for later, while the local file is shown now without a
        // download.
        PrefsStore.saveValue(this, "sp_headicon", address);
        loadPicture(ivUpdateHead, path);
    }

    @Override
    public void onLoadDone() {
    }

    @Override
    public void onMobileChanged() {
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed first so it is not left attached to a closing window.
        photoPickPopup.dismiss();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
