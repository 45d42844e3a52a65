/*
 * A pager page whose view is one plain View filled with a colour: the custom colour from DataUtil
 * for colorEdit, otherwise the enum's colour resource. Its opacity comes from DataUtil's percent.
 * setAlpha can be called again after that setting changes, to update a page already built.
 */
package com.telvalix.xzmsafescreen.Color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvalix.xzmsafescreen.Util.DataUtil;

/**
 * A pager page that previews one colour at the saved opacity.
 */
@SuppressLint("ValidFragment")
public class ColorFragment extends Fragment {
    private Context mContext;
    private ColorEnum mColorEnum;
    private View mView;

    public ColorFragment(Context context, ColorEnum colorEnum) {
        mContext = context;
        mColorEnum = colorEnum;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = new View(mContext);
        // colorEdit holds 0, not a resource, so it must not reach getColor.
        if (mColorEnum == ColorEnum.colorEdit) {
            mView.setBackgroundColor(Color.parseColor(DataUtil.getEditColor(mContext)));
        } else {
            mView.setBackgroundColor(mContext.getResources().getColor(mColorEnum.getColor()));
        }
        setAlpha();
        return mView;
    }

    public void setAlpha() {
        // Before onCreateView there is no view and the call does nothing; onCreateView applies the
        // current value itself.
        if (mView != null) {
            // Percent to a 0..1 alpha, for example the default 30 gives 0.3f.
            mView.setAlpha(DataUtil.getAlpha(mContext) / 100f);
        }
    }
}
