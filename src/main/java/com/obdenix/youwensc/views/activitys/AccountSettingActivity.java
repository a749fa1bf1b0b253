/*
 * Account page that shows the stored user's name and round avatar, links to the name and password
 * screens, and replaces the avatar from the camera or the gallery. A picked image is written to
 * head.jpg in the cache directory and uploaded. On success the new photo path is saved into
 * PersonalInfoManger, a UserInfoEvent is posted on the shared bus and the page is redrawn. One
 * click listener serves both the page and the AddPhotoDialog's views.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.model.bean.DakaBean;
import com.obdenix.youwensc.model.bean.UserInfoBean;
import com.obdenix.youwensc.model.event.UserInfoEvent;
import com.obdenix.youwensc.utils.BusProvider;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.customviews.AddPhotoDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

//账号设置：头像、昵称、修改密码
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivHead;
    private TextView tvName;
    private AddPhotoDialog mPhotoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("账号设置");
        ivHead = findViewById(R.id.iv_head_activity_account_setting);
        tvName = findViewById(R.id.tv_name_activity_account_setting);
        // This activity is passed as the click listener, so taps on the dialog's views land in
        // onClick below.
        mPhotoDialog = new AddPhotoDialog(this, this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.layout_head_activity_account_setting).setOnClickListener(this);
        findViewById(R.id.layout_name_activity_account_setting).setOnClickListener(this);
        findViewById(R.id.tv_pwd_activity_account_setting).setOnClickListener(this);
    }

    /**
     * Reloading in onResume refreshes the name after the user returns from ModifyNameActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showInfo();
    }

    private void showInfo() {
        UserInfoBean info = PersonalInfoManger.getInstance(mContext).getPersonalInfo();
        tvName.setText(info.getName());
        // userPhoto holds a relative path, so a fixed host is prepended for loading.
        GlideUtil.ShowCircleImg(mContext, "http://app.example/" + info.getUserPhoto(), ivHead);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_head_activity_account_setting:
                mPhotoDialog.showDialog(-1);
                break;
            case R.id.layout_name_activity_account_setting:
                startActivity(new Intent(this, ModifyNameActivity.class));
                break;
            case R.id.tv_pwd_activity_account_setting:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.add_photo_dialog_take_photo_tv://拍照
                mPhotoDialog.dismiss();
                // Request code 1 marks the camera and 2 the gallery; onActivityResult branches on
                // 1 and treats every other code as a gallery pick.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                break;
            case R.id.add_photo_dialog_phone_photo_tv://相册
                mPhotoDialog.dismiss();
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                break;
            // Any other clicked view only closes the dialog.
            default:
                mPhotoDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current avatar untouched.
        if (resultCode != RESULT_OK || data == null) return;
        // Each pick overwrites the same cache file, which is then passed to the upload.
        File file = new File(getCacheDir(), "head.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (requestCode == 1) {
                //未指定输出文件时，相机在 data 里返回缩略图
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                // Copies the picked content in 4096-byte chunks until read returns -1.
                InputStream in = getContentResolver().openInputStream(data.getData());
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
                in.close();
            }
        } catch (Exception e) {
            // Any failure here, including a missing thumbnail extra, ends with a toast and no
            // upload.
            ToastUtil.showToast("图片读取失败");
            return;
        }
        httpHead(file);
    }

    private void httpHead(File file) {
        // The loading dialog opened here is closed in onHttpFinish.
        UtilBox.showPD(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        map.put("photo", file);
        HttpModel.postHttp(12, HttpURL.HEAD_CHANGE, map, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                // The reply's mes is shown whatever the code. Only code 1 counts as success, and
                // its data is taken as the new relative photo path.
                DakaBean bean = JSON.parseObject(result, DakaBean.class);
                ToastUtil.showToast(bean.getMes());
                if (bean.getCode() == 1) {
                    UserInfoBean info = PersonalInfoManger.getInstance(mContext).getPersonalInfo();
                    info.setUserPhoto(bean.getData());
                    // The info is saved before the event is posted, so subscribers that read
                    // PersonalInfoManger on the event see the new photo.
                    PersonalInfoManger.getInstance(mContext).setPersonalInfo(info);
                    BusProvider.getDataBusInstance().post(new UserInfoEvent());
                    showInfo();
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                ToastUtil.showToast("修改失败,请稍后重试");
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }
}
