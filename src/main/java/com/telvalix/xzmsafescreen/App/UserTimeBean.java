/*
 * EventBus message from MyApp's timer: true asks to show the overlay for timeBean, false reports
 * that timeBean's period has ended.
 */
package com.telvalix.xzmsafescreen.App;

import com.telvalix.xzmsafescreen.Bean.TimeBean;

public class UserTimeBean {
    private boolean userTime;//是否为当前启动的时间段
    /**
     * The stored period that starts or ends; onMessageEvent copies it into MyApp.mTimeBeanNow on a
     * start.
     */
    private TimeBean timeBean;

    public UserTimeBean(boolean userTime, TimeBean timeBean) {
        this.userTime = userTime;
        this.timeBean = timeBean;
    }

    public boolean isUserTime() {
        return userTime;
    }

    public void setUserTime(boolean userTime) {
        this.userTime = userTime;
    }

    public TimeBean getTimeBean() {
        return timeBean;
    }

    public void setTimeBean(TimeBean timeBean) {
        this.timeBean = timeBean;
    }
}
