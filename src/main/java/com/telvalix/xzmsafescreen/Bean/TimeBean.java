/*
 * Holds one row of the TimeBean table. TimeBeanSqlUtil builds it from a cursor and writes its
 * fields back, and TimeListActivity reads them to draw and delete rows.
 */
package com.telvalix.xzmsafescreen.Bean;

/**
 * A timed period: start and end as "HH:mm:ss" and in MyApp.parseTime's unit, and its colour as
 * "#RRGGBB".
 */
public class TimeBean {
    /**
     * The table's autoincrement key; TimeListActivity passes 0 for a period not yet saved.
     */
    private long id;
    private String timeStart;
    private String timeEnd;
    /**
     * Numeric forms of start and end, kept so the database can sort by start.
     */
    private long timeStartLong;
    private long timeEndLong;
    private String color;

    public TimeBean(long id, String timeStart, String timeEnd, long timeStartLong, long timeEndLong, String color) {
        this.id = id;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.timeStartLong = timeStartLong;
        this.timeEndLong = timeEndLong;
        this.color = color;
    }

    public long getId() {
        return id;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public long getTimeStartLong() {
        return timeStartLong;
    }

    public long getTimeEndLong() {
        return timeEndLong;
    }

    public String getColor() {
        return color;
    }
}
