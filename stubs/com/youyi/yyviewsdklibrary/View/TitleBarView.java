package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for the maker's yyviewsdklibrary TitleBarView: a back button, the title (the layout's
 * android:text) and a menu button in a row.
 */
public class TitleBarView extends LinearLayout {
    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mMenu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mBack = addText("\u2039");
        mTitle = addText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        mTitle.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mMenu = addText("\u22ee");
    }

    private TextView addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(18);
        textView.setPadding(32, 16, 32, 16);
        addView(textView);
        return textView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        mBack.setOnClickListener(listener::onBackClick);
        mTitle.setOnClickListener(listener::onTitleClick);
        mMenu.setOnClickListener(listener::onMenuClick);
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onMenuClick(View view);

        void onTitleClick(View view);
    }
}
