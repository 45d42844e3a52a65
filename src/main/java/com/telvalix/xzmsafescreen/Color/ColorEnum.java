package com.telvalix.xzmsafescreen.Color;

import com.telvalix.xzmsafescreen.R;

/**
 * The colour pages in pager order: seven presets, then the custom colour (page 7), whose value is
 * DataUtil's EditColor and which has no colour resource.
 */
public enum ColorEnum {
    color1(R.color.color1),
    color2(R.color.color2),
    color3(R.color.color3),
    color4(R.color.color4),
    color5(R.color.color5),
    color6(R.color.color6),
    color7(R.color.color7),
    colorEdit(0);

    private int color;

    ColorEnum(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
