/*
 * Runs the free-gift task flow of the invite screens against the test server: starting a task for
 * a product, its details page, a friend helping through the shared link, cancelling, the award
 * records with their address form, the phone-state permission result and the stopping of the
 * countdown. Besides the UI, the tests call the server directly through post() to start tasks or
 * add helpers, and signInNewUser() to create extra users. The signed-in user is whatever was
 * stored last in PersonalInfoManger, so switching between the owner (signIn) and a friend
 * (signInNewUser) must happen before each screen that acts for that user.
 */
package com.obdenix.youwensc.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdenix.youwensc.AppTest;
import com.obdenix.youwensc.MyApplication;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.model.bean.UserInfoBean;
import com.obdenix.youwensc.utils.ACache;
import com.obdenix.youwensc.views.invite.HelpSaleActivity;
import com.obdenix.youwensc.views.invite.ProduceDetailsActivity;
import com.obdenix.youwensc.views.invite.ProduceListActivity;
import com.obdenix.youwensc.views.invite.ProduceSucessAdapter;
import com.obdenix.youwensc.views.invite.ProduceSucessBean;
import com.obdenix.youwensc.views.invite.ProduceSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Free gifts — start a task, its details, a friend's help by the invite link, cancel, award records and address. */
public class FreeGiftJobTest extends AppTest {
    /**
     * Base URL of the task endpoints the tests call directly to set up server state without going
     * through the UI.
     */
    private static final String TASK = "http://shop.example/api/task/";

    /**
     * Posts a form straight to the server and returns its JSON body. form holds name/value pairs
     * in turn, so its length must be even.
     */
    private static JSONObject post(String url, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        // try-with-resources closes the response after its body is read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    /** Registers a user with the server as RegisterActivity does and signs it in; returns its id. */
    private String signInNewUser(String phone) throws IOException {
        // The "data" of the SMS request is the check token, and the register call needs it
        // together with the code the test server recorded for that phone.
        String token = post("http://api.example/api/login/sendalisms", "type", "register", "phone", phone).getString("data");
        String id = post("http://api.example/api/login/register", "username", phone, "password", "123456", "repassword", "123456",
                "code", server.lastSmsCode(phone), "checkcode", token).getJSONObject("data").getString("id");
        UserInfoBean user = new UserInfoBean();
        user.setUserId(Integer.parseInt(id));
        user.setUserAccount(phone);
        user.setStatus(1);
        // Storing the bean with status 1 makes the app act as this user from now on, until
        // signIn() or another call replaces it.
        PersonalInfoManger.getInstance(MyApplication.getContext()).setPersonalInfo(user);
        return id;
    }

    private static RecyclerView types(ProduceListActivity list, int rows) {
        RecyclerView types = list.findViewById(R.id.recycler_activity_produce_list);
        // The count includes a header row while a task runs, so the same list has 3 rows without a
        // task and 4 with one.
        waitFor(() -> types.getAdapter().getItemCount() == rows);
        return types;
    }

    @Test
    public void startsATaskAFriendHelpsAndTheListFollows() throws IOException {
        signIn();
        ProduceListActivity list = launch(ProduceListActivity.class);
        RecyclerView types = types(list, 3);
        assertEquals("已送出320件", text(row(types, 0), R.id.tv_num_item_produce_list));
        tap(row(types, 0));
        Activity select = follow(list);
        assertEquals("蓝牙耳机", text(select.getWindow().getDecorView(), R.id.tv_name_activity_select));
        tap(select.findViewById(R.id.btn_submit_activity_select));
        waitFor(select::isFinishing);
        Activity details = follow(select);
        View page = details.getWindow().getDecorView();
        // Starting the task raises the product's sent-out count by one, from 320 to 321.
        waitFor(() -> text(page, R.id.tv_songchu_activity_produce_details).equals("已送出321件"));
        // The countdown starts just under three days ("2天23:59:"), so only its prefix is fixed and
        // the seconds still move.
        waitFor(() -> text(page, R.id.tv_daojishi_activity_produce_details).startsWith("2天23:59:"));
        tap(details.findViewById(R.id.tv_gule_activity_produce_details));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_guledetails_activity_produce_details).getVisibility());
        assertTrue(text(page, R.id.tv_guledetails_activity_produce_details).contains("\n2.把活动分享给好友"));
        tap(details.findViewById(R.id.tv_list_activity_produce_details));
        RecyclerView helpers = details.findViewById(R.id.recycler_activity_produce_details);
        waitFor(() -> helpers.getAdapter().getItemCount() == 1);
        // With no helpers, the list holds one empty-view row with this hint, not zero rows.
        assertEquals("您还没有砍价记录哦,快去邀请好友帮忙吧~", text(row(helpers, 0), R.id.tv_layout_empty));
        tap(details.findViewById(R.id.btn_share_activity_produce_details));
        Dialog share = ShadowDialog.getLatestDialog();
        String shared = ((TextView) share.findViewById(R.id.tv_content_dialog_share)).getText().toString();
        // The share text ends with the share page URL carrying the user's invite code, which the
        // friend's link is later built from.
        assertTrue(shared.endsWith("http://shop.example/index/index/share?invite=YW8888"));
        // Back on the list, the header shows the running task.
        assertEquals("已砍0元,剩余99元", text(row(types, 0), R.id.tv_price_head_produce_list));

        // A friend opens the shared page, follows its 打开APP link into the app and cuts the price.
        signInNewUser("13900000001");
        Intent link = openAppLink(shared);
        // The 打开APP link must resolve to ProduceListActivity, which forwards it to
        // HelpSaleActivity on launch.
        assertEquals(ProduceListActivity.class.getName(),
                list.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity help = follow(launch(ProduceListActivity.class, link));
        assertTrue(help instanceof HelpSaleActivity);
        View helpPage = help.getWindow().getDecorView();
        waitFor(() -> text(helpPage, R.id.tv_price_activity_help_sale).equals("已砍0元,剩余99元"));
        tap(help.findViewById(R.id.btn_help_activity_help_sale));
        // The friend cuts half of the 99 left: 99 / 2 = 49.5 cut, 49.5 left.
        waitFor(() -> text(helpPage, R.id.tv_price_activity_help_sale).equals("已砍49.5元,剩余49.5元"));
        assertEquals("已帮砍49.5元", text(helpPage, R.id.btn_help_activity_help_sale));

        // The owner continues from the list header: the helper is listed, and the header already shown follows (not added twice).
        signIn();
        tap(row(types, 0).findViewById(R.id.btn_head_produce_list));
        RecyclerView helped = follow(list).findViewById(R.id.recycler_activity_produce_details);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) helped.getAdapter()).getData().size() == 1);
        // The helper's phone is masked, keeping its first three and last four digits.
        assertEquals("139****0001", text(row(helped, 0), R.id.tv_name_item_sale));
        assertEquals("帮砍49.5元", text(row(helped, 0), R.id.tv_price_item_sale));
        assertEquals("已砍49.5元,剩余49.5元", text(row(types, 0), R.id.tv_price_head_produce_list));
    }

    @Test
    public void oneTaskAtATimeAndQuitCancelsIt() throws IOException {
        signIn();
        // Starting a task for product type 2 on the server gives the list a header row, making 4
        // rows.
        post(TASK + "starttask", "uid", "1", "typeid", "2");
        ProduceListActivity list = launch(ProduceListActivity.class);
        RecyclerView types = types(list, 4);
        View head = row(types, 0);
        assertEquals("视频会员月卡", text(head, R.id.tv_title_head_produce_list));
        assertEquals("已砍0元,剩余30元", text(head, R.id.tv_price_head_produce_list));
        tap(row(types, 1));
        Button start = follow(list).findViewById(R.id.btn_submit_activity_select);
        assertEquals("已有正在进行的活动", start.getText().toString());
        // While a task runs, any other product's start button is labelled "已有正在进行的活动" and does not
        // respond to clicks.
        assertFalse(start.isClickable());

        tap(head.findViewById(R.id.tv_quick_activity_produce_list));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("真的不再考虑一下吗?确定要取消该活动吗?", ((TextView) ask.findViewById(R.id.tv_hint_dialog_two_btn)).getText().toString());
        // The first button only closes the dialog; the task is kept.
        tap(ask.findViewById(R.id.tv_quick_dialog_dialog_two_btn));
        assertFalse(ask.isShowing());
        tap(head.findViewById(R.id.tv_quick_activity_produce_list));
        // The same dialog object is used for the second tap, so the screen is expected to show it
        // again rather than build a new one.
        tap(ask.findViewById(R.id.tv_sure_dialog_dialog_two_btn));
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // After cancelling, the header row goes, leaving the 3 product rows, and the product can
        // be chosen again.
        assertEquals(3, types.getAdapter().getItemCount());
        tap(row(types, 1));
        assertEquals("选择此商品", text(follow(list).getWindow().getDecorView(), R.id.btn_submit_activity_select));
    }

    @Test
    public void finishedTaskAsksForAnAddressInTheAwardRecords() throws IOException {
        signIn();
        ProduceListActivity list = launch(ProduceListActivity.class);
        types(list, 3);
        tap(list.findViewById(R.id.tv_right_activity_produce_list));
        RecyclerView none = follow(list).findViewById(R.id.recycler_activity_success);
        waitFor(() -> none.getAdapter().getItemCount() == 1);
        assertEquals("您还没有领奖记录哦,快去邀请好友帮忙免费拿吧~", text(row(none, 0), R.id.tv_layout_empty));

        post(TASK + "starttask", "uid", "1", "typeid", "2");
        // The amount left goes 30, 15, 7.5, 3.75, 1.875, 0.9375, so the sixth friend cuts the last
        // 0.9375 and the task is finished.
        for (int i = 1; i <= 6; i++) { // each friend cuts half of what is left, all of it under 1 yuan
            post(TASK + "addtaskuser", "invite", "YW8888", "uid", signInNewUser("1390000000" + i));
        }
        // The helpers replaced the stored user, so the owner is signed in again before the award
        // records are read.
        signIn();
        Activity records = launch(ProduceSuccessActivity.class);
        RecyclerView list2 = records.findViewById(R.id.recycler_activity_success);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list2.getAdapter()).getData().size() == 1);
        View record = row(list2, 0);
        assertEquals("视频会员月卡", text(record, R.id.tv_name_item_produce_success));
        // A finished task with no address yet is shown as "待完善"; once an address is submitted it
        // becomes "待审核".
        assertEquals("待完善", text(record, R.id.tv_status_item_produce_success));
        tap(record.findViewById(R.id.tv_address_item_produce_sucess));
        Activity address = follow(records);
        tap(address.findViewById(R.id.btn_submit_activity_address));
        // Submitting with empty fields is refused with a toast, and the screen stays open.
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        ((EditText) address.findViewById(R.id.edit_name_activity_address)).setText("小文");
        ((EditText) address.findViewById(R.id.edit_phone_activity_address)).setText("13800138000");
        ((EditText) address.findViewById(R.id.edit_address_activity_address)).setText("北京市朝阳区1号");
        tap(address.findViewById(R.id.btn_submit_activity_address));
        waitFor(address::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        RecyclerView after = launch(ProduceSuccessActivity.class).findViewById(R.id.recycler_activity_success);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) after.getAdapter()).getData().size() == 1);
        assertEquals("待审核", text(row(after, 0), R.id.tv_status_item_produce_success));
        assertEquals("收货地址：北京市朝阳区1号", text(row(after, 0), R.id.tv_address_item_produce_success));
    }

    @Test
    public void grantingPhoneStateOnAndroid10AndLaterStoresTheAndroidId() {
        signIn();
        // The ID is set through Settings.System under the ANDROID_ID key; this test then expects
        // exactly that value in the cache.
        Settings.System.putString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        shadowOf(MyApplication.getContext().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        ProduceListActivity list = launch(ProduceListActivity.class);
        tap(row(types(list, 3), 0));
        Activity select = follow(list);
        // Calls the result handler directly with request code 1 and a granted READ_PHONE_STATE,
        // without a permission dialog.
        select.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("a1b2c3d4", ACache.get(select).getAsString("imei"));
    }

    /**
     * Builds a bare award record with only a status and really = 1 set, for binding straight into
     * the adapter.
     */
    private static ProduceSucessBean.DataBean record(int status) {
        ProduceSucessBean.DataBean record = new ProduceSucessBean.DataBean();
        record.setStatus(status);
        record.setReally(1);
        return record;
    }

    @Test
    public void aRowShownForAnAuditedRecordShowsNoExpressDetailsForAnExpiredOne() {
        signIn();
        RecyclerView records = launch(ProduceSuccessActivity.class).findViewById(R.id.recycler_activity_success);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        ProduceSucessAdapter adapter = (ProduceSucessAdapter) records.getAdapter();
        // Rebinding the same row position checks that a row first bound with status 5, which shows
        // the express layout, hides it again when bound with status 0.
        adapter.setNewData(List.of(record(5)));
        assertEquals(View.VISIBLE, row(records, 0).findViewById(R.id.layout_kd_item_produce_success).getVisibility());
        adapter.setNewData(List.of(record(0)));
        assertEquals("已过期", text(row(records, 0), R.id.tv_status_item_produce_success));
        assertEquals(View.GONE, row(records, 0).findViewById(R.id.layout_kd_item_produce_success).getVisibility());
        assertEquals(View.VISIBLE, row(records, 0).findViewById(R.id.layout_address_item_produce_success).getVisibility());
    }

    @Test
    public void leavingTheDetailsStopsTheCountdown() throws Exception {
        signIn();
        post(TASK + "starttask", "uid", "1", "typeid", "2");
        // Built with a controller so the test can pause, stop and destroy the screen itself.
        ActivityController<ProduceDetailsActivity> details = Robolectric.buildActivity(ProduceDetailsActivity.class).setup();
        TextView countdown = details.get().findViewById(R.id.tv_daojishi_activity_produce_details);
        waitFor(() -> countdown.getText().toString().startsWith("2天23:59:"));
        details.pause().stop().destroy();
        // Idling after destroy lets any pending tick run, so the text read next is the last one
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        String left = countdown.getText().toString();
        // Waits in real time for longer than two seconds, so a countdown still ticking each second
        // would change the seconds field.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, countdown.getText().toString());
    }
}
