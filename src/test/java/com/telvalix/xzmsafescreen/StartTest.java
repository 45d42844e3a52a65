package com.telvalix.xzmsafescreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telvalix.xzmsafescreen.Activity.MainActivity;
import com.telvalix.xzmsafescreen.App.MyApp;
import com.telvalix.xzmsafescreen.Bean.TimeBeanSqlUtil;
import com.telvalix.xzmsafescreen.Util.DataUtil;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void firstRunLeadsThroughAgreementAndGuideToMain() {
        MainActivity main = startMain();
        assertFalse(DataUtil.getFirstTip(MyApp.getContext()));
        assertTrue(DataUtil.getHasShowGuide(MyApp.getContext()));
        assertTrue(MyApp.mWidth > 0);
        assertTrue(TimeBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertNotNull(main.findViewById(R.id.id_view_pager));
        assertFalse(main.isFinishing());
    }
}
