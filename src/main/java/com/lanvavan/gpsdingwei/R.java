package com.lanvavan.gpsdingwei;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bg_first_line=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int ic_point_blue=0x7f020003;
        public static final int ic_point_gray=0x7f020004;
        public static final int ic_point_green=0x7f020005;
        public static final int ic_point_red=0x7f020006;
        public static final int iconmarka=0x7f020007;
    }
    public static final class id {
        public static final int AdLinearLayout=0x7f09000f;
        public static final int action_settings=0x7f090010;
        public static final int bmapsView=0x7f090008;
        public static final int bt_clear=0x7f09000e;
        public static final int bt_start=0x7f09000d;
        public static final int editText_phone=0x7f090009;
        public static final int lat=0x7f090005;
        public static final int locationCategory=0x7f090002;
        public static final int locationNum=0x7f090001;
        public static final int lon=0x7f090004;
        public static final int phoneNum=0x7f090000;
        public static final int phoneStatus=0x7f090003;
        public static final int progress=0x7f090006;
        public static final int radioGroup1=0x7f09000a;
        public static final int radio_jz=0x7f09000c;
        public static final int radio_wx=0x7f09000b;
        public static final int status=0x7f090007;
    }
    public static final class layout {
        public static final int gprs=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int sound=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
