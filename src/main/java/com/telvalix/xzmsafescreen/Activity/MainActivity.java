/*
 * Drives the main screen of a colored screen overlay. It restores saved settings from DataUtil and
 * shows or hides the overlay through ScreenColorViewSDK, depending on whether YYPerUtils reports
 * the overlay permission. The user can pick a color page, an opacity, a custom color and a timed
 * schedule. onCreate binds views through initView, then setViewPager builds the pager and keeps
 * the chosen index and ColorEnum in mChosePosition and mColorEnumNow, which showDone mirrors into
 * check marks and the overlay. onClick routes every listened view, and onResume refreshes the
 * permission tip, power tint and schedule count each time the screen returns.
 */
package com.telvalix.xzmsafescreen.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.youyi.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.telvalix.xzmsafescreen.AD.ADSDK;
import com.telvalix.xzmsafescreen.App.MyApp;
import com.telvalix.xzmsafescreen.App.NoticEnum;
import com.telvalix.xzmsafescreen.App.NoticManager;
import com.telvalix.xzmsafescreen.App.ScreenColorViewSDK;
import com.telvalix.xzmsafescreen.Bean.TimeBeanSqlUtil;
import com.telvalix.xzmsafescreen.Color.ColorEnum;
import com.telvalix.xzmsafescreen.Color.ColorFragment;
import com.telvalix.xzmsafescreen.R;
import com.telvalix.xzmsafescreen.Util.ActivityUtil;
import com.telvalix.xzmsafescreen.Util.DataUtil;
import com.telvalix.xzmsafescreen.Util.DebugUtli;
import com.telvalix.xzmsafescreen.Util.LayoutDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the main screen; view fields stay null until initView runs, so onCreate calls it before
 * touching any of them.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
  private static final String TAG = "MainActivity";
  TitleBarView mIdTitleBar;
  ImageView mIdZan;
  TextView mIdTipMsg;
  LinearLayout mIdTipLayout;
  ViewPager mIdViewPager;
  ImageView mBgColor01Done;
  RelativeLayout mBgColor01;
  ImageView mBgColor02Done;
  RelativeLayout mBgColor02;
  ImageView mBgColor03Done;
  RelativeLayout mBgColor03;
  ImageView mBgColor04Done;
  RelativeLayout mBgColor04;
  ImageView mBgColor05Done;
  RelativeLayout mBgColor05;
  ImageView mBgColor06Done;
  RelativeLayout mBgColor06;
  ImageView mBgColor07Done;
  RelativeLayout mBgColor07;
  ImageView mBgColorBg;
  RelativeLayout mBgColorEdit;
  SeekBar mIdSeekbar;
  CheckBox mIdTimeCheckbox;
  TextView mIdTimeValue;
  ImageView mIdPower;
  RoundedImageView mImgUserLogo;
  LinearLayout mIdBtZan;
  TextView mIdVersion;
  LinearLayout mIdBtUpdate;
  TextView mIdServerText;
  LinearLayout mIdServer;
  View mIdServerLine;
  LinearLayout mIdPrivate;
  TextView mIdBtExit;
  ScrollView mIdRemain;
  LinearLayout mIdLeft;
  DrawerLayout mIdDrawlayout;

  /**
   * One ColorFragment per ColorEnum value, in enum order, so pager index i always pairs with
   * mColorEnums[i]; the opacity listener walks this list to refresh every page.
   */
  private List<Fragment> mFragmentArrayList;
  private ColorEnum[] mColorEnums;
  /**
   * Pager index of the chosen color, loaded from and saved to DataUtil; it indexes mColorEnums, so
   * a stored value at or past the number of enum values would throw on load.
   */
  private int mChosePosition;
  private ColorEnum mColorEnumNow;
  /**
   * Reused for each screen started from onClick; every case builds a fresh Intent before starting
   * it.
   */
  private Intent mIntent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tt_main);
    initView();
    // getVersion yields an empty string when the lookup fails, so the label then shows only the
    // resource text.
    mIdVersion.setText(getString(R.string.now_version)+getVersion());
    mIdTitleBar.setOnItemClickListener(
        new TitleBarView.onItemClickListener() {
          @Override
          public void onBackClick(View view) {
            mIdDrawlayout.openDrawer(Gravity.START);//打开左侧抽屉
          }

          @Override
          public void onMenuClick(View menuTextView) {
            ActivityUtil.skipActivity(MainActivity.this, AppSettingActivity.class);
          }

          @Override
          public void onTitleClick(View titleView) {}
        });

    // Outside debug builds the whole app exits when YYSDK's signature check for SignEnum.telvalix
    // fails; debug builds skip the check.
    if(!DebugUtli.isDebugVersion(MyApp.getContext())){
      if(!YYSDK.getInstance().isRightSign(SignEnum.telvalix)){
        MyApp.getInstance().exit();
      }
    }
    // Both support buttons are hidden when ADSDK.mIsGDT is true, or when the checked version
    // starts with "HW" or "VV"; only the remaining case shows them.
    if(!ADSDK.mIsGDT){
      if(ADSDK.nowCheckVersion.startsWith("HW")||ADSDK.nowCheckVersion.startsWith("VV")){
        mIdZan.setVisibility(View.GONE);
        mIdBtZan.setVisibility(View.GONE);
      }else{
        mIdZan.setVisibility(View.VISIBLE);
        mIdBtZan.setVisibility(View.VISIBLE);
      }
    }else{
      mIdZan.setVisibility(View.GONE);
      mIdBtZan.setVisibility(View.GONE);
    }


    // The stored custom color must be a string Color.parseColor accepts, such as "#FF8800", or
    // this throws IllegalArgumentException; the color picker writes its hex result back in that
    // form.
    int colorBg = Color.parseColor(DataUtil.getEditColor(MyApp.getContext()));
    mBgColorBg.setColorFilter(colorBg);
    // With the permission, the overlay follows the saved flag; without it the flag is forced to
    // false, so later checks in showDone, onClick and onResume all treat the overlay as off.
    if (YYPerUtils.hasOp()) {
      if (DataUtil.getShowScreen(MyApp.getContext())) {
        mIdPower.setColorFilter(getResources().getColor(R.color.colorAccent));
        // An overlay left by an earlier start is removed first, as showView adds a new one.
        ScreenColorViewSDK.getInstance().hide();
        ScreenColorViewSDK.getInstance().showView(MyApp.getContext());
      } else {
        mIdPower.setColorFilter(getResources().getColor(R.color.detail_color));
        ScreenColorViewSDK.getInstance().hide();
      }
    } else {
      DataUtil.setShowScreen(MyApp.getContext(), false);
      mIdPower.setColorFilter(getResources().getColor(R.color.detail_color));
    }
    // The pager is built, and the saved page restored, before the timed-color check below.
    setViewPager();
    // Progress is restored before the listener is attached, so restoring the saved opacity does
    // not fire onProgressChanged and save it again.
    mIdSeekbar.setProgress(DataUtil.getAlpha(MyApp.getContext()));
    mIdSeekbar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Each change, from the user or from code, saves the opacity, pushes it to a visible
            // overlay, then asks every page to re-read it.
            DataUtil.setAlpha(MyApp.getContext(), progress);
            if (YYPerUtils.hasOp()) {
              if (DataUtil.getShowScreen(MyApp.getContext())) {
                ScreenColorViewSDK.getInstance().updateAlpha();
              }
            }
            for (Fragment fragment : mFragmentArrayList) {
              ColorFragment colorFragment = (ColorFragment) fragment;
              if (colorFragment != null) {
                colorFragment.setAlpha();
              }
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });

    // The notification is removed and posted again so it is rebuilt from the current saved state
    // rather than added a second time.
    if(DataUtil.getCutNotic(MyApp.getContext())){
      NoticManager.getInstance().hide(NoticEnum.CutNotic);
      NoticManager.getInstance().show(NoticEnum.CutNotic);
    }

    // Both branches call checkTime; they differ only in the checkbox state and the label opacity,
    // 1.0 when the schedule is on and 0.6 (dimmed) when it is off.
    if(DataUtil.getUseTime(MyApp.getContext())){
      mIdTimeCheckbox.setChecked(true);
      mIdTimeValue.setAlpha(1.0f);
      MyApp.getInstance().checkTime();
    }else{
      mIdTimeValue.setAlpha(0.6f);
      mIdTimeCheckbox.setChecked(false);
      MyApp.getInstance().checkTime();
    }
  }

  /**
   * Builds the fragments, attaches the adapter, restores the saved page and marks it, and only
   * then listens for page changes.
   */
  private void setViewPager() {
    mFragmentArrayList = new ArrayList<>();
    mColorEnums = ColorEnum.values();
    for (ColorEnum colorEnum : mColorEnums) {
      mFragmentArrayList.add(new ColorFragment(MainActivity.this, colorEnum));
    }
    MyPagerAdapter myPagerAdapter =
        new MyPagerAdapter(getSupportFragmentManager(), mFragmentArrayList);
    mIdViewPager.setAdapter(myPagerAdapter);
    mChosePosition = DataUtil.getChosePosition(MyApp.getContext());
    // Example: a saved position of 2 selects the third enum value, and showDone then shows
    // mBgColor03Done.
    mColorEnumNow = mColorEnums[mChosePosition];
    showDone();
    // The saved page is restored before the listener is registered, so restoring it neither saves
    // the position again nor turns the timed schedule off.
    mIdViewPager.setCurrentItem(mChosePosition, false);

    mIdViewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int i, float v, int i1) {}

          @Override
          public void onPageSelected(int position) {
            // A page chosen by hand turns the timed schedule off in three places, the saved flag,
            // the checkbox and the running timer, before the new position is saved and the marks
            // refreshed.
            DataUtil.setUseTime(MyApp.getContext(), false);
            mIdTimeCheckbox.setChecked(false);
            MyApp.getInstance().stopTimer();
            mChosePosition = position;
            mColorEnumNow = mColorEnums[mChosePosition];
            DataUtil.setChosePosition(MyApp.getContext(), mChosePosition);
            showDone();
          }

          @Override
          public void onPageScrollStateChanged(int i) {}
        });
  }

  /**
   * Hides all seven check marks, then shows the one matching mColorEnumNow; a value outside color1
   * to color7 falls to default and leaves none shown.
   */
  private void showDone() {
    mBgColor01Done.setVisibility(View.GONE);
    mBgColor02Done.setVisibility(View.GONE);
    mBgColor03Done.setVisibility(View.GONE);
    mBgColor04Done.setVisibility(View.GONE);
    mBgColor05Done.setVisibility(View.GONE);
    mBgColor06Done.setVisibility(View.GONE);
    mBgColor07Done.setVisibility(View.GONE);
    switch (mColorEnumNow) {
      case color1:
        {
          mBgColor01Done.setVisibility(View.VISIBLE);
          break;
        }
      case color2:
        {
          mBgColor02Done.setVisibility(View.VISIBLE);
          break;
        }
      case color3:
        {
          mBgColor03Done.setVisibility(View.VISIBLE);
          break;
        }
      case color4:
        {
          mBgColor04Done.setVisibility(View.VISIBLE);
          break;
        }
      case color5:
        {
          mBgColor05Done.setVisibility(View.VISIBLE);
          break;
        }
      case color6:
        {
          mBgColor06Done.setVisibility(View.VISIBLE);
          break;
        }
      case color7:
        {
          mBgColor07Done.setVisibility(View.VISIBLE);
          break;
        }
      default:
        break;
    }
    // When the overlay is on and permitted, it is removed and shown again so it follows the newly
    // chosen page.
    if (YYPerUtils.hasOp()) {
      if (DataUtil.getShowScreen(MyApp.getContext())) {
        ScreenColorViewSDK.getInstance().hide();
        ScreenColorViewSDK.getInstance().showView(MyApp.getContext());
      }
    }
  }

  private void initView() {
    mIdTitleBar = findViewById(R.id.id_title_bar);
    mIdZan = findViewById(R.id.id_zan);
    mIdTipMsg = findViewById(R.id.id_tip_msg);
    mIdTipLayout = findViewById(R.id.id_tip_layout);
    mIdViewPager = findViewById(R.id.id_view_pager);
    mBgColor01Done = findViewById(R.id.bg_color01_done);
    mBgColor01 = findViewById(R.id.bg_color01);
    mBgColor02Done = findViewById(R.id.bg_color02_done);
    mBgColor02 = findViewById(R.id.bg_color02);
    mBgColor03Done = findViewById(R.id.bg_color03_done);
    mBgColor03 = findViewById(R.id.bg_color03);
    mBgColor04Done = findViewById(R.id.bg_color04_done);
    mBgColor04 = findViewById(R.id.bg_color04);
    mBgColor05Done = findViewById(R.id.bg_color05_done);
    mBgColor05 = findViewById(R.id.bg_color05);
    mBgColor06Done = findViewById(R.id.bg_color06_done);
    mBgColor06 = findViewById(R.id.bg_color06);
    mBgColor07Done = findViewById(R.id.bg_color07_done);
    mBgColor07 = findViewById(R.id.bg_color07);
    mBgColorBg = findViewById(R.id.bg_color_bg);
    mBgColorEdit = findViewById(R.id.bg_color_edit);
    mIdSeekbar = findViewById(R.id.id_seekbar);
    mIdTimeCheckbox = findViewById(R.id.id_time_checkbox);
    mIdTimeValue = findViewById(R.id.id_time_value);
    mIdPower = findViewById(R.id.id_power);
    mImgUserLogo = findViewById(R.id.img_user_logo);
    mIdBtZan = findViewById(R.id.id_bt_zan);
    mIdVersion = findViewById(R.id.id_version);
    mIdBtUpdate = findViewById(R.id.id_bt_update);
    mIdServerText = findViewById(R.id.id_server_text);
    mIdServer = findViewById(R.id.id_server);
    mIdServerLine = findViewById(R.id.id_server_line);
    mIdPrivate = findViewById(R.id.id_private);
    mIdBtExit = findViewById(R.id.id_bt_exit);
    mIdRemain = findViewById(R.id.id_remain);
    mIdLeft = findViewById(R.id.id_left);
    mIdDrawlayout = findViewById(R.id.id_drawlayout);

    // Each view registered here is handled by the matching case in onClick; views without a case
    // there fall to its default.
    mIdZan.setOnClickListener(this);
    mIdTipLayout.setOnClickListener(this);
    mBgColor01.setOnClickListener(this);
    mBgColor02.setOnClickListener(this);
    mBgColor03.setOnClickListener(this);
    mBgColor04.setOnClickListener(this);
    mBgColor05.setOnClickListener(this);
    mBgColor06.setOnClickListener(this);
    mBgColor07.setOnClickListener(this);
    mBgColorEdit.setOnClickListener(this);
    mIdTimeCheckbox.setOnClickListener(this);
    mIdTimeValue.setOnClickListener(this);
    mIdPower.setOnClickListener(this);
    mIdBtZan.setOnClickListener(this);
    mIdBtUpdate.setOnClickListener(this);
    mIdServer.setOnClickListener(this);
    mIdPrivate.setOnClickListener(this);
    mIdBtExit.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.id_tip_layout:
        {
          YYPerUtils.openOp();
          break;
        }
      case R.id.bg_color01:
        {
          // Tiles 01 to 07 only move the pager to pages 0 to 6; saving the choice and stopping the
          // timer happen in the page-change listener from setViewPager.
          mIdViewPager.setCurrentItem(0);
          break;
        }
      case R.id.bg_color02:
        {
          mIdViewPager.setCurrentItem(1);
          break;
        }
      case R.id.bg_color03:
        {
          mIdViewPager.setCurrentItem(2);
          break;
        }
      case R.id.bg_color04:
        {
          mIdViewPager.setCurrentItem(3);
          break;
        }
      case R.id.bg_color05:
        {
          mIdViewPager.setCurrentItem(4);
          break;
        }
      case R.id.bg_color06:
        {
          mIdViewPager.setCurrentItem(5);
          break;
        }
      case R.id.bg_color07:
        {
          mIdViewPager.setCurrentItem(6);
          break;
        }
      case R.id.id_zan:
        {
          // The toast in the callback is shown whatever isFinish reports.
          ADSDK.getInstance()
              .showAD(
                  MainActivity.this,
                  false,
                  new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isFinish) {
                      ToastUtil.success("\u611f\u8c22\u652f\u6301\uff01");
                    }
                  });
          break;
        }
      case R.id.bg_color_edit:
        {
          // The picker opens on the current custom color; its result is saved as hex, read back to
          // tint the preview, and the pager is moved to index 7.
          int colorBg = Color.parseColor(DataUtil.getEditColor(MyApp.getContext()));
          YYColorPickerSDK.getInstance()
              .choseColor(
                  MainActivity.this,
                  colorBg,
                  true,
                  new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int colorInt, String colorHex) {
                      DataUtil.setEditColor(MyApp.getContext(), colorHex);
                      int colorBg =
                          Color.parseColor(DataUtil.getEditColor(MyApp.getContext()));
                      mBgColorBg.setColorFilter(colorBg);
                      mIdViewPager.setCurrentItem(7);
                    }
                  });

          break;
        }
      case R.id.id_time_checkbox:
        {
          // A CheckBox toggles itself before its click listener runs, so isChecked already holds
          // the new state saved here.
          DataUtil.setUseTime(MyApp.getContext(), mIdTimeCheckbox.isChecked());
          if(DataUtil.getUseTime(MyApp.getContext())){
            mIdTimeValue.setAlpha(1.0f);
          }else{
            mIdTimeValue.setAlpha(0.6f);
          }
          // checkTime runs for both states, as in onCreate, so switching the schedule off also
          // goes through it.
          MyApp.getInstance().checkTime();
          break;
        }
      case R.id.id_time_value:
        {
          mIntent=new Intent(MainActivity.this, TimeListActivity.class);
          startActivity(mIntent);
          break;
        }
      case R.id.id_power:
        {
          // Without the permission, the tap only opens the permission screen and returns, leaving
          // the saved flag and the tint unchanged.
          if (!YYPerUtils.hasOp()) {
            YYPerUtils.openOp();
            return;
          }
          // Flips the saved flag, then sets the tint and the overlay to match the new value:
          // accent color with the overlay shown, detail color with it hidden.
          if (DataUtil.getShowScreen(MyApp.getContext())) {
            DataUtil.setShowScreen(MyApp.getContext(), false);
            mIdPower.setColorFilter(getResources().getColor(R.color.detail_color));
            ScreenColorViewSDK.getInstance().hide();
          } else {
            DataUtil.setShowScreen(MyApp.getContext(), true);
            mIdPower.setColorFilter(getResources().getColor(R.color.colorAccent));
            ScreenColorViewSDK.getInstance().showView(MyApp.getContext());
          }

          // The notification is rebuilt after the toggle so it reflects the new overlay state.
          if(DataUtil.getCutNotic(MyApp.getContext())){
            NoticManager.getInstance().hide(NoticEnum.CutNotic);
            NoticManager.getInstance().show(NoticEnum.CutNotic);
          }

          break;
        }
      case R.id.id_bt_zan:
        {
          ADSDK.getInstance()
              .showAD(
                  MainActivity.this,
                  false,
                  new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isFinish) {
                      ToastUtil.success("\u611f\u8c22\u652f\u6301\uff01");
                    }
                  });

          break;
        }
      case R.id.id_bt_update:
        {
          openByMarket(MainActivity.this,getPackageName());
          break;
        }
      case R.id.id_server:
        {
          // Opens the agreement page in WebViewActivity, passing "title" and "url" extras;
          // versions starting with "VV" get the alternative page under ADSDK.HOST.
          mIntent = new Intent(MainActivity.this, WebViewActivity.class);
          mIntent.putExtra("title", "\u300a\u670d\u52a1\u534f\u8bae\u300b");
          if(ADSDK.nowCheckVersion.startsWith("VV")){
            mIntent.putExtra("url", ADSDK.HOST + "/serverv.html");
          }else{
            mIntent.putExtra("url", ADSDK.HOST + "/server.html");
          }

          startActivity(mIntent);
          break;
        }
      case R.id.id_private:
        {
          // Same pattern as the agreement case, with its own title and page, again switching on
          // the "VV" prefix.
          mIntent = new Intent(MainActivity.this, WebViewActivity.class);
          mIntent.putExtra("title", "\u300a\u9690\u79c1\u653f\u7b56\u300b");
          if(ADSDK.nowCheckVersion.startsWith("VV")){
            mIntent.putExtra("url", ADSDK.HOST + "/privatev.html");
          }else{
            mIntent.putExtra("url", ADSDK.HOST + "/private.html");
          }
          startActivity(mIntent);
          break;
        }
      case R.id.id_bt_exit:
        {
          // Shows a confirmation dialog; the app exits only when the confirm button is pressed,
          // and cancelling does nothing.
          LayoutDialogUtil.showSureDialog(
              this,
              "\u6e29\u99a8\u63d0\u793a",
              "\u60a8\u662f\u5426\u8981\u9000\u51faAPP?",
              true,
              true,
              "\u53d6\u6d88",
              "\u786e\u5b9a",
              new LayoutDialogUtil.OnResultClickListener() {
                @Override
                public void result(boolean isSure) {
                  if (isSure) {
                    MyApp.getInstance().exit();
                  }
                }
              },
              false);
          break;
        }
      default:
        break;
    }
  }

  /**
   * [获取应用程序版本名称信息]
   *
   * @return 当前应用的版本名称
   */
  private String getVersion() {
    // The lookup asks for this app's own package with no extra flags; any exception is printed and
    // turns into the empty-string return below.
    try {
      String packageName = getPackageName();
      PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
      return packageInfo.versionName;

    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /** 通过应用市场打开app详情页 */
  public void openByMarket(Context context, String packageName) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("market://details?id=" + packageName));
      // NEW_TASK lets the launch also work when the passed Context is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Serves the prebuilt fragments from the list passed in, so page count and order follow
   * mFragmentArrayList; every page title is empty.
   */
  class MyPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> mFragmentList;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
      super(fm);
      this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
      return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
      return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return "";
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The tip row shows only while the permission is missing, and tapping it opens the permission
    // screen through onClick.
    if (YYPerUtils.hasOp()) {
      mIdTipLayout.setVisibility(View.GONE);
    } else {
      mIdTipLayout.setVisibility(View.VISIBLE);
    }

    // The tint is recomputed because the permission or the saved flag may have changed while the
    // screen was away; without the permission it is always the detail color.
    if (YYPerUtils.hasOp()) {
      if (DataUtil.getShowScreen(MyApp.getContext())) {
        mIdPower.setColorFilter(getResources().getColor(R.color.colorAccent));
      } else {
        mIdPower.setColorFilter(getResources().getColor(R.color.detail_color));
      }
    } else {
      mIdPower.setColorFilter(getResources().getColor(R.color.detail_color));
    }

    // All saved schedule entries are counted on each resume so entries added elsewhere show up; an
    // empty list picks the first text, and any other count is inserted into the second.
    List list= TimeBeanSqlUtil.getInstance().searchAll();
    if(list.size()==0){
      mIdTimeValue.setText("\u8bbe\u7f6e\u5b9a\u65f6\u65f6\u95f4\u5f00\u542f\u4e0d\u540c\u62a4\u5c4f\u989c\u8272\uff01");
    }else{
      mIdTimeValue.setText("\u5df2\u8bbe\u7f6e\u4e86"+list.size()+"\u4e2a\u5b9a\u65f6\u62a4\u5c4f\u989c\u8272\uff01");
    }
  }
}
