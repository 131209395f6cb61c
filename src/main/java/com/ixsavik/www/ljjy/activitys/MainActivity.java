/*
 * Hosts the home screen: a bottom menu of radio buttons switches the mainCard container between
 * five lazily created fragments, and start-up also prepares the chat client. initInData calls
 * DataSet.init and then initChat, which may ask to skip battery optimization, leaves for the chat
 * login screen when the saved state reports a removed or conflicting account, and otherwise
 * requests permissions and registers a contact listener. initView collects the menu buttons and
 * tags each with its index; initEndData selects tab 0 and starts recording the menu height. Back
 * first returns landscape to portrait, then needs two presses within two seconds to close all
 * activities.
 */
package com.ixsavik.www.ljjy.activitys;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.Toast;

import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.base.BaseApplication;
import com.ixsavik.www.ljjy.chat.ChatActivity;
import com.ixsavik.www.ljjy.chat.chatDB.InviteMessgeDao;
import com.ixsavik.www.ljjy.chat.chatDB.UserDao;
import com.ixsavik.www.ljjy.chat.chatModle.DemoHelper;
import com.ixsavik.www.ljjy.chat.chatPromiss.PermissionsManager;
import com.ixsavik.www.ljjy.chat.chatPromiss.PermissionsResultAction;
import com.ixsavik.www.ljjy.commoms.DataSet;
import com.ixsavik.www.ljjy.fragments.HomePageFragment;
import com.ixsavik.www.ljjy.fragments.LessonFragment;
import com.ixsavik.www.ljjy.fragments.MessageFragment;
import com.ixsavik.www.ljjy.fragments.RecoverFragment;
import com.ixsavik.www.ljjy.fragments.UserFragment;
import com.ixsavik.www.ljjy.fragments.VideoFragment;
import com.ixsavik.www.ljjy.utils.DataUtil;
import com.ixsavik.www.ljjy.utils.LogUtils;
import com.ixsavik.www.ljjy.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity{
    HomePageFragment homePageFragment;
    MessageFragment messageFragment;
    RecoverFragment recoverFragment;
    LessonFragment lessonFragment;
    UserFragment userFragment;

    ViewGroup main_buttom_menu;
    ViewGroup buttomMenuGroup;

    @Override
    protected int layout() {
        return R.layout.activity_main;
    }

    @Override
    protected int title() {
        // Returns 0 where the other screens return R.id.title.
        return 0;
    }

    @Override
    protected void initInData() {
        DataSet.init(this);
        // savedInstanceState is not declared in this class; initChat checks it for null before
        // reading either restore flag.
        initChat(savedInstanceState);
    }

    /**
     * 初始化聊天相关参数
     *
     * @param savedInstanceState
     */
    private void initChat(Bundle savedInstanceState) {
        // 请求忽略电池优化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                // The prompt opens each time this runs while the app is still optimized; the flow
                // goes on without waiting for the answer.
                startActivity(intent);
            }
        }
        // Both flags are written by onSaveInstanceState. A removed account is logged out before
        // the chat login opens, while a conflict only closes this screen and opens it; either way,
        // returning skips permissions and listener setup.
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            DemoHelper.getInstance().logout(false, null);
            finish();
            // Fully qualified because this package has its own LoginActivity.
            startActivity(new Intent(MainActivity.this, com.ixsavik.www.ljjy.chat.LoginActivity.class));
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            finish();
            startActivity(new Intent(MainActivity.this, com.ixsavik.www.ljjy.chat.LoginActivity.class));
            return;
        }
        requestPermissions();

        inviteMessgeDao = new InviteMessgeDao(this);
        userDao = new UserDao(this);
        contactListener = new MyContactListener();
        // Registered here and removed in onDestroy, so each instance of this screen adds and drops
        // its own listener.
        EMClient.getInstance().contactManager().setContactListener(contactListener);
    }


    /**
     * Android6.0以上系统的权限检测
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        // The system's answer comes back through onRequestPermissionsResult; a denial is only
        // logged, and a grant does nothing further.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
                LogUtils.d("授权失败" + permission);
            }
        });
    }

    private InviteMessgeDao inviteMessgeDao;
    private UserDao userDao;
    private MyContactListener contactListener;

    public ViewGroup getMain_buttom_menu() {
        return main_buttom_menu;
    }

    public void setMain_buttom_menu(ViewGroup main_buttom_menu) {
        this.main_buttom_menu = main_buttom_menu;
    }

    @Override
    protected void initView() {
        // The child at index 1 of the bottom menu must be the group that holds the radio buttons.
        main_buttom_menu=(ViewGroup) getBaseView().findViewById(R.id.buttom_menu);
        buttomMenuGroup=(ViewGroup) main_buttom_menu.getChildAt(1);

        findAllButtomMenuItem(buttomMenuGroup);
    }

    List<RadioButton> items=new ArrayList<>();

    /**
     * Every child of the group must be a RadioButton or the cast throws; items ends up in the same
     * order as the group's children.
     */
    private void findAllButtomMenuItem(ViewGroup buttomMenuGroup) {
        int child=buttomMenuGroup.getChildCount();
        for(int i=0;i<child;i++){
            RadioButton item=((RadioButton)buttomMenuGroup.getChildAt(i));
            items.add(setItemClick(item));
        }

    }

    private RadioButton setItemClick(RadioButton item) {
        // The tag is the button's child index, which changeItemStatus maps to a fragment: 0 home,
        // 1 message, 2 recover, 3 lesson, 4 user.
        item.setTag(buttomMenuGroup.indexOfChild(item));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeItemStatus(v);
            }
        });
        return item;
    }

    /**
     * Each fragment is created on its first selection and reused afterwards, and a tag outside 0–4
     * changes nothing. For example, tapping the third button (tag 2) creates RecoverFragment once,
     * and later taps show that same instance.
     */
    private void changeItemStatus(View v) {
        int tag=(int) v.getTag();
        switch (tag){
            case 0:
                if(homePageFragment==null){
                    homePageFragment=new HomePageFragment();
                }
                changeFragment(R.id.mainCard,homePageFragment);
                break;
            case 1:
                if(messageFragment==null){
                    messageFragment=new MessageFragment();
                }
                changeFragment(R.id.mainCard,messageFragment);
                break;
            case 2:
                if(recoverFragment==null){
                    recoverFragment=new RecoverFragment();
                }
                changeFragment(R.id.mainCard,recoverFragment);
                break;
            case 3:
                if(lessonFragment==null){
                    lessonFragment=new LessonFragment();
                }
                changeFragment(R.id.mainCard,lessonFragment);
                break;
            case 4:
                if(userFragment==null){
                    userFragment=new UserFragment();
                }
                changeFragment(R.id.mainCard,userFragment);
                break;
        }
    }

    @Override
    protected void initEvent() {

    }



    @Override
    protected void initEndData() {
        // Selects the first tab before starting height tracking; both rely on the menu and items
        // gathered in initView.
        setDefaultPosition();
        getUtilButtomHeight();
    }

    private void getUtilButtomHeight() {
        ViewTreeObserver viewTreeObserver = main_buttom_menu.getViewTreeObserver();
        viewTreeObserver
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Runs before every draw and returns true so drawing goes ahead; the
                        // stored height therefore follows any later change in the menu's size.
                        DataUtil.setButtomMenuHeight(main_buttom_menu.getHeight());
                        return true;
                    }
                });
    }



    private void setDefaultPosition() {
        // setChecked does not fire the click listener, so the first fragment is shown by calling
        // changeItemStatus directly; items must not be empty.
        changeItemStatus(items.get(0));
        items.get(0).setChecked(true);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system's answer to PermissionsManager so the action given in
        // requestPermissions can learn the outcome.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d("切换了屏幕横竖屏"+newConfig.orientation);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by initChat on the next creation.
        outState.putBoolean("account_removed", DemoHelper.getInstance().isAccountRemoved);
        outState.putBoolean("isConflict", DemoHelper.getInstance().isConflict);
    }

    /**
     * Time of the last back press that showed the exit prompt; it starts at 0, so the first press
     * always prompts.
     */
    public long endMils;

    @Override
    public void onBackPressed() {
        // In landscape a back press only switches to portrait; the two-press exit applies only in
        // portrait.
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            pressBackButtonTwice();
        }
    }

    public void pressBackButtonTwice() {
        long nowMils = System.currentTimeMillis();
        // Example: a press at time t prompts and stores t; a press at t+1500 ms falls within 2000
        // and closes all activities, while one at t+2500 ms prompts again and restarts the window.
        if ((nowMils - endMils) > 2000) {
            ToastUtil.showShortToast("再按一次退出");
            endMils = nowMils;
        } else {
            BaseApplication.getInstance().finishAllActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the analytics agent that the process is ending.
        MobclickAgent.onKillProcess(this);
        // The chat client outlives this screen, so it must not keep this screen's listener.
        EMClient.getInstance().contactManager().removeContactListener(contactListener);
        // Guarded because either VideoFragment.getInstance() or its player may be null; reset
        // comes before release.
        if(VideoFragment.getInstance()!=null&&VideoFragment.getInstance().player!=null){
            VideoFragment.getInstance().player.reset();
            VideoFragment.getInstance().player.release();
        }
    }

    /**
     * 好友变化listener
     */
    public class MyContactListener implements EMContactListener {

        @Override
        public void onContactAdded(String username) {
        }

        @Override
        public void onContactDeleted(final String username) {
            // The toast and the finish touch the UI, so they are posted to the main thread instead
            // of running on the callback's thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    // Acts only when a chat screen is open and its peer is the deleted user; it
                    // then shows that peer's name followed by the have_you_removed string and
                    // closes the chat.
                    if (ChatActivity.activityInstance != null && ChatActivity.activityInstance.toChatUsername != null &&
                            username.equals(ChatActivity.activityInstance.toChatUsername)) {
                        String haveYouRemoved = getResources().getString(R.string.have_you_removed);
                        Toast.makeText(MainActivity.this, ChatActivity.activityInstance.getToChatUsername() + haveYouRemoved, Toast.LENGTH_LONG)
                                .show();
                        ChatActivity.activityInstance.finish();
                    }
                }
            });
        }

        @Override
        public void onContactInvited(String username, String reason) {
        }

        @Override
        public void onContactAgreed(String username) {
        }

        @Override
        public void onContactRefused(String username) {
        }

    }

}
