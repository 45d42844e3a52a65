/*
 * Shows a three-page introduction in a ViewPager with a SpringIndicator, opened from FirstActivity
 * while the guide flag is unset. The pages are inflated once into mViewList and served by the
 * inner adapter. The start button on the last page returns to FirstActivity, which then moves on
 * to the ad and MainActivity. The back key needs a second press within two seconds to finish.
 */
package com.telvalix.xzmsafescreen.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.telvalix.xzmsafescreen.R;
import com.telvalix.xzmsafescreen.Util.DataUtil;

import github.chenupt.springindicator.SpringIndicator;

import java.util.ArrayList;
import java.util.List;

public class IntroduceActivity extends BaseActivity {
    ViewPager mIdViewpager;
    SpringIndicator mIndicator;

    private List<View> mViewList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.tt_introduce);
        initView();
        setViewpager();
    }

    private void setViewpager() {
        // The list must be filled before the adapter is set, because getCount and instantiateItem
        // read it.
        mViewList = new ArrayList<View>();
        mViewList.add(View.inflate(this,R.layout.tt_help01,null));
        mViewList.add(View.inflate(this,R.layout.tt_help02,null));
        View  view3=  View.inflate(this,R.layout.tt_help03,null);
        TextView id_start=view3.findViewById(R.id.id_start);
        id_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before returning to FirstActivity, otherwise openGuideOrMain
                // would open this guide again.
                DataUtil.setHasShowGuide(IntroduceActivity.this,true);
                startActivity(new Intent(IntroduceActivity.this,FirstActivity.class));
                finish();

            }
        });
        mViewList.add(view3);
        // The adapter is set before the indicator is bound to the pager.
        mIdViewpager.setAdapter( new MyAdapter());
        mIndicator.setViewPager(mIdViewpager);
    }

    private void initView() {
        mIdViewpager = findViewById(R.id.id_viewpager);
        mIndicator = findViewById(R.id.indicator);

    }


    /**
     * Serves the pre-inflated views instead of creating new ones; each view is also the key object
     * the pager tracks for its page.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is both attached and returned as the key, which is why isViewFromObject
            // compares by identity.
            View view = mViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the same view; it stays in mViewList and is attached again when the pager
            // returns to that page.
            container.removeView(mViewList.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page numbers are 1-based, for example position 0 gives "1".
            return "" +(position+1);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
    /**
     * Time of the last back press that showed the toast; the starting 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 判断按键，如果是返回键则：
            exit();
            // super.onKeyDown is not called for the back key, so exit() alone decides what
            // happens.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        try {
            // Example: the first press at t=10000 gives 10000 - 0 > 2000, so a toast is shown and
            // exitTime becomes 10000; a press at t=11500 gives 1500, so the activity finishes. A
            // gap of exactly 2000 also finishes.
            if ((System.currentTimeMillis() - exitTime) > 2000) {// 判断两次按键的时间，是否超过2秒
                ToastUtil.info("再按一次退出程序");
                exitTime = System.currentTimeMillis();// 记录本次按键时间
            } else {
                finish();// 2秒内再次按下，则退出程序
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
