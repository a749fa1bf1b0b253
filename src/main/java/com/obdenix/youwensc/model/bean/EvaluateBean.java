/*
 * Holds an evaluation reply: an int code, the message mes, and a data object with a fen string and
 * one pinglun entry.
 */
package com.obdenix.youwensc.model.bean;

public class EvaluateBean {
    /**
     * An int code; HttpResponse, by contrast, holds its code as a string and treats "1" as
     * success.
     */
    private int code;
    private String mes;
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

    /**
     * Static, so it can be created without an EvaluateBean; a missing pinglun stays null.
     */
    public static class DataBean {
        private String fen;
        /**
         * A single object, not a list, unlike the comment list in DetailsBean.
         */
        private PinglunBean pinglun;

        public String getFen() {
            return fen;
        }

        public void setFen(String fen) {
            this.fen = fen;
        }

        public PinglunBean getPinglun() {
            return pinglun;
        }

        public void setPinglun(PinglunBean pinglun) {
            this.pinglun = pinglun;
        }

        /**
         * Carries userid and goodsid as strings, while the CommentBean in DetailsBean holds userid
         * as an int; values are kept exactly as sent.
         */
        public static class PinglunBean {
            private String userid;
            private String goodsid;
            private String usernicheng;
            private String userphoto;
            /**
             * Text like the outer fen, so no number parsing happens here.
             */
            private String fen;
            private String content;
            /**
             * A long; stays 0 when the reply omits it.
             */
            private long create_time;

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getUsernicheng() {
                return usernicheng;
            }

            public void setUsernicheng(String usernicheng) {
                this.usernicheng = usernicheng;
            }

            public String getUserphoto() {
                return userphoto;
            }

            public void setUserphoto(String userphoto) {
                this.userphoto = userphoto;
            }

            public String getFen() {
                return fen;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }
        }
    }
}
