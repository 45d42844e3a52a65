package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

/**
 * Stands in for the maker's yyviewsdklibrary MyNameDetailView: a named switch. setChecked sets it
 * without telling the listener; a tap toggles it and tells onItemClick and onChecked.
 */
public class MyNameDetailView extends CheckBox {

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        setOnClickListener(view -> {
            listener.onItemClick(view);
            listener.onChecked(isChecked());
        });
    }

    public interface onItemClickListener {
        void onItemClick(View view);

        void onChecked(boolean isCheck);
    }
}
