/*
 * Holds one reply for a single item's details: a result code, a message string and a DataBean
 * payload, read and written only through plain getters and setters. DataBean carries the item's
 * own fields and nests a TimeBean made of four long counts named days, hours, minutes and seconds.
 * Nothing here validates, converts or links one field to another. A missing value reads as 0 for
 * numbers and as null for strings, lists and nested beans.
 */
package com.obdenix.youwensc.views.invite;

import java.util.List;

public class ProduceDetailBean {
    private int code;
    private String mes;
    /**
     * Null until set, so callers must check it before reading any payload field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private int tasktype;
        private String name;
        private String cover;
        private String coverx;
        /**
         * The getter hands back this same list object, so a caller that changes it changes the
         * bean's list too. It is null when unset, not empty.
         */
        private List<String> covermore;
        /**
         * Prices are kept as strings, so any arithmetic or comparison needs parsing first; this
         * class never converts them.
         */
        private String pricenum;
        private String pricesy;
        private int bfb;
        private String fakecount;
        /**
         * Null until set. Its four counts are stored as given with no carrying between them, so
         * nothing here keeps hours below 24 or minutes below 60.
         */
        private TimeBean time;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTasktype() {
            return tasktype;
        }

        public void setTasktype(int tasktype) {
            this.tasktype = tasktype;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCoverx() {
            return coverx;
        }

        public void setCoverx(String coverx) {
            this.coverx = coverx;
        }

        public List<String> getCovermore() {
            return covermore;
        }

        public void setCovermore(List<String> covermore) {
            this.covermore = covermore;
        }

        public String getPricenum() {
            return pricenum;
        }

        public void setPricenum(String pricenum) {
            this.pricenum = pricenum;
        }

        public String getPricesy() {
            return pricesy;
        }

        public void setPricesy(String pricesy) {
            this.pricesy = pricesy;
        }

        public int getBfb() {
            return bfb;
        }

        public void setBfb(int bfb) {
            this.bfb = bfb;
        }

        public String getFakecount() {
            return fakecount;
        }

        public void setFakecount(String fakecount) {
            this.fakecount = fakecount;
        }

        public TimeBean getTime() {
            return time;
        }

        public void setTime(TimeBean time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Holds days, hours, minutes and seconds as separate longs that each default to 0. No
         * method combines them into one total, so a caller wanting a single duration must add them
         * up itself.
         */
        public static class TimeBean {
            private long days;
            private long hours;
            private long minutes;
            private long seconds;

            public long getDays() {
                return days;
            }

            public void setDays(long days) {
                this.days = days;
            }

            public long getHours() {
                return hours;
            }

            public void setHours(long hours) {
                this.hours = hours;
            }

            public long getMinutes() {
                return minutes;
            }

            public void setMinutes(long minutes) {
                this.minutes = minutes;
            }

            public long getSeconds() {
                return seconds;
            }

            public void setSeconds(long seconds) {
                this.seconds = seconds;
            }
        }
    }
}
