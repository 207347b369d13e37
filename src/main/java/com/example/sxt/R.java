package com.example.sxt;

public final class R {
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f040000;
        public static final int blue=0x7f040001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int btn_12366=0x7f020001;
        public static final int bubble=0x7f020002;
        public static final int calling=0x7f020003;
        public static final int ic_calendar=0x7f020004;
        public static final int ic_compass=0x7f020005;
        public static final int ic_complaints=0x7f020006;
        public static final int ic_consulting=0x7f020007;
        public static final int ic_evaluate=0x7f020008;
        public static final int ic_guidance=0x7f020009;
        public static final int ic_inquiry=0x7f02000a;
        public static final int ic_invoice=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int ic_notification=0x7f02000d;
        public static final int ic_policy=0x7f02000e;
        public static final int ic_prompt=0x7f02000f;
        public static final int ic_publicity=0x7f020010;
        public static final int ic_school=0x7f020011;
        public static final int ic_settings=0x7f020012;
        public static final int loading_page=0x7f020013;
        public static final int main_page=0x7f020014;
        public static final int mark=0x7f020015;
        public static final int menu01=0x7f020016;
        public static final int menu01_=0x7f020017;
        public static final int menu02=0x7f020018;
        public static final int menu02_=0x7f020019;
        public static final int menu03=0x7f02001a;
        public static final int menu03_=0x7f02001b;
        public static final int menu04=0x7f02001c;
        public static final int menu04_=0x7f02001d;
        public static final int menu05=0x7f02001e;
        public static final int menu05_=0x7f02001f;
        public static final int push=0x7f020020;
        public static final int ratingbar_drawable=0x7f020021;
        public static final int selected_=0x7f020022;
        public static final int unselect_=0x7f020023;
    }
    public static final class id {
        public static final int action_settings=0x7f090074;
        public static final int aic1_tv11=0x7f09002c;
        public static final int aic1_tv12=0x7f09002d;
        public static final int aic1_tv13=0x7f09002e;
        public static final int aic1_tv14=0x7f09002f;
        public static final int aic1_tv15=0x7f090030;
        public static final int aic1_tv16=0x7f090031;
        public static final int aic1_tv21=0x7f090033;
        public static final int aic1_tv22=0x7f090034;
        public static final int aic1_tv23=0x7f090035;
        public static final int aic1_tv24=0x7f090036;
        public static final int aic1_tv25=0x7f090037;
        public static final int aic1_tv26=0x7f090038;
        public static final int aic2_et1=0x7f090039;
        public static final int aic2_et2=0x7f09003a;
        public static final int aic2_spinner=0x7f09003b;
        public static final int aic3_tv1=0x7f09003e;
        public static final int aic_tv_result=0x7f09003d;
        public static final int bmapsView=0x7f090004;
        public static final int bn_compass_his=0x7f090003;
        public static final int bn_complaint=0x7f090010;
        public static final int bn_complaints_submit=0x7f09001c;
        public static final int bn_evaluate_submit=0x7f090026;
        public static final int bn_inquiry_reset=0x7f09002a;
        public static final int bn_inquiry_submit=0x7f090029;
        public static final int bn_password_determine=0x7f09005e;
        public static final int bn_password_return=0x7f09005f;
        public static final int bn_phone_num=0x7f090011;
        public static final int bn_pwd_logout=0x7f090044;
        public static final int bn_pwd_modi=0x7f090043;
        public static final int bn_question_submit=0x7f090064;
        public static final int bn_reset=0x7f090049;
        public static final int bn_submit=0x7f090048;
        public static final int btn_calendar=0x7f090051;
        public static final int btn_call=0x7f090021;
        public static final int btn_compass=0x7f090053;
        public static final int btn_complaints=0x7f090052;
        public static final int btn_consulting=0x7f090059;
        public static final int btn_evaluate=0x7f090055;
        public static final int btn_exit=0x7f09005b;
        public static final int btn_guidance=0x7f09004f;
        public static final int btn_inquiry=0x7f090050;
        public static final int btn_invoice=0x7f09004e;
        public static final int btn_login=0x7f090058;
        public static final int btn_notification=0x7f09004c;
        public static final int btn_numbers=0x7f090022;
        public static final int btn_policy=0x7f09004d;
        public static final int btn_prompt=0x7f09004b;
        public static final int btn_publicity=0x7f090054;
        public static final int btn_school=0x7f090056;
        public static final int btn_search=0x7f09003c;
        public static final int btn_settings=0x7f09005a;
        public static final int button1=0x7f09003f;
        public static final int button2=0x7f090040;
        public static final int button3=0x7f090041;
        public static final int button4=0x7f090062;
        public static final int calendar_spinner=0x7f090001;
        public static final int editText1=0x7f090013;
        public static final int editText2=0x7f090015;
        public static final int editText3=0x7f090018;
        public static final int editText4=0x7f09001b;
        public static final int editText5=0x7f090046;
        public static final int elv_guidance=0x7f090027;
        public static final int img=0x7f09006e;
        public static final int linearLayout1=0x7f090012;
        public static final int linearLayout2=0x7f090014;
        public static final int linearLayout3=0x7f090016;
        public static final int linearLayout4=0x7f090019;
        public static final int linearLayout5=0x7f090042;
        public static final int linearLayout6=0x7f090057;
        public static final int llay_item=0x7f09006c;
        public static final int lv_compass_his=0x7f090005;
        public static final int lv_noti=0x7f09005c;
        public static final int lv_prompt=0x7f090060;
        public static final int lv_school1=0x7f090065;
        public static final int lv_school2=0x7f090066;
        public static final int lv_school3=0x7f090067;
        public static final int lv_search_result=0x7f09006a;
        public static final int lv_settings=0x7f09006b;
        public static final int pg=0x7f090070;
        public static final int pubDate=0x7f090073;
        public static final int ratingBar1=0x7f090025;
        public static final int search_spinner=0x7f090069;
        public static final int spinner1=0x7f090023;
        public static final int spinner2=0x7f090024;
        public static final int tab1=0x7f09002b;
        public static final int tab2=0x7f090032;
        public static final int textView1=0x7f090000;
        public static final int textView2=0x7f090002;
        public static final int textView3=0x7f090017;
        public static final int textView4=0x7f09001a;
        public static final int textView5=0x7f090045;
        public static final int textView6=0x7f090047;
        public static final int title=0x7f090072;
        public static final int tv1=0x7f09001d;
        public static final int tv2=0x7f09001e;
        public static final int tv3=0x7f09001f;
        public static final int tv4=0x7f090020;
        public static final int tv_complaints1=0x7f09000a;
        public static final int tv_complaints2=0x7f09000e;
        public static final int tv_content=0x7f090028;
        public static final int tv_item=0x7f09006d;
        public static final int tv_load=0x7f09006f;
        public static final int tv_loading=0x7f090071;
        public static final int tv_noti_content=0x7f09005d;
        public static final int tv_prompt_content=0x7f090061;
        public static final int tv_ques_result=0x7f090063;
        public static final int tv_result=0x7f09004a;
        public static final int tv_school_content=0x7f090068;
        public static final int widget1=0x7f090006;
        public static final int widget2=0x7f090007;
        public static final int widget3=0x7f090008;
        public static final int widget4=0x7f090009;
        public static final int widget41=0x7f09000c;
        public static final int widget5=0x7f09000b;
        public static final int widget6=0x7f09000d;
        public static final int widget7=0x7f09000f;
    }
    public static final class layout {
        public static final int activity_calendar=0x7f030000;
        public static final int activity_compass=0x7f030001;
        public static final int activity_compass_his=0x7f030002;
        public static final int activity_complaints=0x7f030003;
        public static final int activity_complaints_content=0x7f030004;
        public static final int activity_complaints_submit=0x7f030005;
        public static final int activity_consulting=0x7f030006;
        public static final int activity_consulting_content=0x7f030007;
        public static final int activity_evaluate=0x7f030008;
        public static final int activity_guidance=0x7f030009;
        public static final int activity_guidance_content=0x7f03000a;
        public static final int activity_inquiry=0x7f03000b;
        public static final int activity_inquiry_content_1=0x7f03000c;
        public static final int activity_inquiry_content_2=0x7f03000d;
        public static final int activity_inquiry_content_3=0x7f03000e;
        public static final int activity_inquiry_main=0x7f03000f;
        public static final int activity_invoice=0x7f030010;
        public static final int activity_invoice_content_=0x7f030011;
        public static final int activity_load=0x7f030012;
        public static final int activity_main=0x7f030013;
        public static final int activity_notification=0x7f030014;
        public static final int activity_notification_content=0x7f030015;
        public static final int activity_password=0x7f030016;
        public static final int activity_policy=0x7f030017;
        public static final int activity_policy_content=0x7f030018;
        public static final int activity_prompt=0x7f030019;
        public static final int activity_prompt_content=0x7f03001a;
        public static final int activity_publicity=0x7f03001b;
        public static final int activity_publicity1=0x7f03001c;
        public static final int activity_publicity2=0x7f03001d;
        public static final int activity_publicity3=0x7f03001e;
        public static final int activity_publicity4=0x7f03001f;
        public static final int activity_question__result=0x7f030020;
        public static final int activity_question_submit=0x7f030021;
        public static final int activity_school=0x7f030022;
        public static final int activity_school1=0x7f030023;
        public static final int activity_school2=0x7f030024;
        public static final int activity_school3=0x7f030025;
        public static final int activity_school4=0x7f030026;
        public static final int activity_school_content=0x7f030027;
        public static final int activity_search=0x7f030028;
        public static final int activity_search_result=0x7f030029;
        public static final int activity_settings=0x7f03002a;
        public static final int exp_list_item=0x7f03002b;
        public static final int fgcx_item=0x7f03002c;
        public static final int footer_more=0x7f03002d;
        public static final int noti_item=0x7f03002e;
    }
    public static final class menu {
        public static final int calendar=0x7f080000;
        public static final int compass=0x7f080001;
        public static final int compass_his=0x7f080002;
        public static final int complaints=0x7f080003;
        public static final int complaints__content=0x7f080004;
        public static final int complaints_submit=0x7f080005;
        public static final int consulting=0x7f080006;
        public static final int consulting__content=0x7f080007;
        public static final int evaluate=0x7f080008;
        public static final int guidance=0x7f080009;
        public static final int guidance_content=0x7f08000a;
        public static final int help=0x7f08000b;
        public static final int inquiry=0x7f08000c;
        public static final int inquiry__content_2=0x7f08000d;
        public static final int inquiry_content_1=0x7f08000e;
        public static final int inquiry_content_3=0x7f08000f;
        public static final int inquiry_main=0x7f080010;
        public static final int invoice=0x7f080011;
        public static final int invoice__content_=0x7f080012;
        public static final int load=0x7f080013;
        public static final int main=0x7f080014;
        public static final int notification=0x7f080015;
        public static final int notification_content=0x7f080016;
        public static final int policy=0x7f080017;
        public static final int policy_content=0x7f080018;
        public static final int prompt=0x7f080019;
        public static final int prompt_content=0x7f08001a;
        public static final int publicity=0x7f08001b;
        public static final int publicity1=0x7f08001c;
        public static final int publicity2=0x7f08001d;
        public static final int publicity3=0x7f08001e;
        public static final int publicity4=0x7f08001f;
        public static final int question__result=0x7f080020;
        public static final int school=0x7f080021;
        public static final int school1=0x7f080022;
        public static final int school2=0x7f080023;
        public static final int school3=0x7f080024;
        public static final int school4=0x7f080025;
        public static final int school4__content=0x7f080026;
        public static final int school_content=0x7f080027;
        public static final int search=0x7f080028;
        public static final int search__result=0x7f080029;
        public static final int settings=0x7f08002a;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int dummy_button=0x7f06000e;
        public static final int dummy_content=0x7f06000f;
        public static final int hello_world=0x7f06000c;
        public static final int title_activity_calendar=0x7f060012;
        public static final int title_activity_compass=0x7f060009;
        public static final int title_activity_compass_his=0x7f06001d;
        public static final int title_activity_complaints=0x7f060008;
        public static final int title_activity_complaints__content=0x7f060011;
        public static final int title_activity_complaints_submit=0x7f060018;
        public static final int title_activity_consulting=0x7f06000a;
        public static final int title_activity_consulting__content=0x7f060022;
        public static final int title_activity_evaluate=0x7f060016;
        public static final int title_activity_guidance=0x7f060006;
        public static final int title_activity_guidance_content=0x7f06000b;
        public static final int title_activity_inquiry=0x7f060007;
        public static final int title_activity_inquiry__content_2=0x7f06001e;
        public static final int title_activity_inquiry_content_1=0x7f06001a;
        public static final int title_activity_inquiry_content_3=0x7f06001f;
        public static final int title_activity_inquiry_main=0x7f060019;
        public static final int title_activity_invoice=0x7f060005;
        public static final int title_activity_invoice__content=0x7f06000d;
        public static final int title_activity_invoice__content_=0x7f060010;
        public static final int title_activity_load=0x7f06001b;
        public static final int title_activity_notification=0x7f060003;
        public static final int title_activity_notification_content=0x7f060014;
        public static final int title_activity_password=0x7f06001c;
        public static final int title_activity_policy=0x7f060004;
        public static final int title_activity_policy_content=0x7f060013;
        public static final int title_activity_prompt=0x7f060002;
        public static final int title_activity_prompt_content=0x7f060015;
        public static final int title_activity_publicity=0x7f060021;
        public static final int title_activity_publicity1=0x7f060024;
        public static final int title_activity_publicity2=0x7f060025;
        public static final int title_activity_publicity3=0x7f060026;
        public static final int title_activity_publicity4=0x7f060027;
        public static final int title_activity_question__result=0x7f06002d;
        public static final int title_activity_school=0x7f06002e;
        public static final int title_activity_school1=0x7f060028;
        public static final int title_activity_school2=0x7f060029;
        public static final int title_activity_school3=0x7f06002a;
        public static final int title_activity_school4=0x7f06002b;
        public static final int title_activity_school4__content=0x7f06002c;
        public static final int title_activity_school_content=0x7f06002f;
        public static final int title_activity_search=0x7f060020;
        public static final int title_activity_search__result=0x7f060023;
        public static final int title_activity_settings=0x7f060017;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int ButtonBar=0x7f070003;
        public static final int ButtonBarButton=0x7f070004;
        public static final int FullscreenActionBarStyle=0x7f070006;
        public static final int FullscreenTheme=0x7f070002;
        public static final int MyRatingBar=0x7f070005;
    }
    public static final class styleable {
        /** Attributes that can be used with a ButtonBarContainerTheme.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarButtonStyle com.example.sxt:buttonBarButtonStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_buttonBarStyle com.example.sxt:buttonBarStyle}</code></td><td></td></tr>
           </table>
           @see #ButtonBarContainerTheme_buttonBarButtonStyle
           @see #ButtonBarContainerTheme_buttonBarStyle
         */
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
        public static final int ButtonBarContainerTheme_buttonBarStyle=0;
    }
}
