/*
 * Shows two switch rows, one for a wallpaper service and one for the CutNotic notification, and
 * keeps each switch in line with the real state. onCreate binds the views and the title bar, then
 * attaches check listeners. The wallpaper switch starts or stops the service through
 * WallServicesUtils. The notification switch shows or hides the notification through NoticManager
 * and stores the choice with DataUtil. onResume re-reads whether this package's live wallpaper is
 * running, whether notification access is granted and the saved flag, so both switches pick up
 * changes made outside this screen.
 */
package com.telvalix.xzmsafescreen.Activity;

import android.os.Bundle;
import android.view.View;

import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.telvalix.xzmsafescreen.App.MyApp;
import com.telvalix.xzmsafescreen.App.NoticEnum;
import com.telvalix.xzmsafescreen.App.NoticManager;
import com.telvalix.xzmsafescreen.Applive.WallServicesUtils;
import com.telvalix.xzmsafescreen.R;
import com.telvalix.xzmsafescreen.Util.DataUtil;

public class AppSettingActivity extends BaseActivity {


    MyNameDetailView mIdSafeLayout;
    MyNameDetailView mIdNoticLayout;
    TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_app_setting);
        // initView must run before the listeners below are attached, because the fields stay null
        // until findViewById fills them.
        initView();
        init();
        mIdSafeLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean isCheck) {
                if (isCheck) {
                    // The service is started only inside this callback and only when it reports
                    // success; nothing here unchecks the switch on failure, but the next onResume
                    // sets it from whether the wallpaper is actually running.
                    YYPerUtils.sd(new OnPerListener() {
                        @Override
                        public void result(boolean isSuccess, String successStr) {
                            if (isSuccess) {
                                WallServicesUtils.getInstance().startWallService(AppSettingActivity.this);
                            }

                        }
                    });
                } else {
                    WallServicesUtils.getInstance().stopWallService(AppSettingActivity.this);
                    // The switch is set off explicitly after stopping, rather than trusting the
                    // toggle state alone.
                    mIdSafeLayout.setChecked(false);
                }
            }
        });
        mIdNoticLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean isCheck) {
                // Without notification access the switch is forced off whatever the user chose,
                // and YYPerUtils.openNotic is called; when the user comes back, onResume re-reads
                // the access.
                if (!YYPerUtils.hasNotic()) {
                    YYPerUtils.openNotic();
                    mIdNoticLayout.setChecked(false);
                    return;
                } else {
                    if (isCheck) {
                        NoticManager.getInstance().show(NoticEnum.CutNotic);
                        // The choice is persisted because onResume restores this switch from the
                        // saved flag rather than from the notification itself.
                        DataUtil.setCutNotic(MyApp.getContext(), true);
                        mIdNoticLayout.setChecked(true);
                    } else {
                        NoticManager.getInstance().hide(NoticEnum.CutNotic);
                        DataUtil.setCutNotic(MyApp.getContext(), false);
                        mIdNoticLayout.setChecked(false);
                    }
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so stopping the wallpaper elsewhere turns the switch off
        // here.
        if (WallServicesUtils.getInstance().isLiveWallpaperRunning(MyApp.getContext(), getPackageName())) {
            mIdSafeLayout.setChecked(true);
        } else {
            mIdSafeLayout.setChecked(false);
        }
        // Both the access and the saved flag must hold for the switch to show on; for example, a
        // saved true with access revoked gives off.
        if (YYPerUtils.hasNotic()) {
            if(DataUtil.getCutNotic(MyApp.getContext())){
                mIdNoticLayout.setChecked(true);
            }else{
                mIdNoticLayout.setChecked(false);
            }

        } else {
            mIdNoticLayout.setChecked(false);
        }
    }

    private void init() {
        setBackFinish(mIdTitleBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdSafeLayout = findViewById(R.id.id_safe_layout);
        mIdNoticLayout = findViewById(R.id.id_notic_layout);
    }
}
