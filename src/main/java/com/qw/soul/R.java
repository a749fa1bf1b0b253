package com.qw.soul;

public final class R {

    private R() { } // prevents instantiation

    public static final class string {

        public final static int permission_calender              = 2131689615;
        public final static int permission_call                  = 2131689616;
        public final static int permission_camera                = 2131689617;
        public final static int permission_contact               = 2131689618;
        /**
         * 无法跳转权限申请页面
         */
        public final static int permission_jump_failed          =
                                                        2131689619;
        public final static int permission_location              = 2131689620;
        public final static int permission_microphone            = 2131689621;
        public final static int permission_phone_status          = 2131689622;
        public static final int permission_sensor = 2131689623;
        public final static int permission_sms                   = 2131689624;
        public final static int permission_storage               = 2131689625;
        public final static int permission_undefined             = 2131689626;

        private string() { } // prevents instantiation
    }
}
