package com.lanrilia.base;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_in_from_bottom = 2130772051;
        public static final int slide_out_right = 2130772052;
        public static final int slide_out_to_bottom = 2130772053;
        public static final int slide_still = 2130772054;

        private anim() {
        }
    }

    public static final class attr {
        public static final int civ_border_color = 2130903241;
        public static final int civ_border_overlay = 2130903242;
        public static final int civ_border_width = 2130903243;
        public static final int civ_circle_background_color = 2130903244;
        public static final int civ_fill_color = 2130903245;
        public static final int empty_layout = 2130903420;
        public static final int error_layout = 2130903438;
        public static final int loading_layout = 2130903687;
        public static final int lrcAnimationDuration = 2130903692;
        public static final int lrcCurrentTextColor = 2130903693;
        public static final int lrcDividerHeight = 2130903694;
        public static final int lrcLabel = 2130903695;
        public static final int lrcNormalTextColor = 2130903696;
        public static final int lrcNormalTextSize = 2130903697;
        public static final int lrcPadding = 2130903698;
        public static final int lrcPlayDrawable = 2130903699;
        public static final int lrcTextGravity = 2130903700;
        public static final int lrcTextSize = 2130903701;
        public static final int lrcTimeTextColor = 2130903702;
        public static final int lrcTimeTextSize = 2130903703;
        public static final int lrcTimelineColor = 2130903704;
        public static final int lrcTimelineHeight = 2130903705;
        public static final int lrcTimelineTextColor = 2130903706;

        private attr() {
        }
    }

    public static final class color {
        public static final int base_bg = 2131034145;
        public static final int black = 2131034146;
        public static final int color_0C0C0C = 2131034170;
        public static final int color_111111 = 2131034171;
        public static final int color_1A1A1A = 2131034172;
        public static final int color_1D1D1D = 2131034173;
        public static final int color_2F2F2F = 2131034174;
        public static final int color_3176FF = 2131034175;
        public static final int color_333333 = 2131034176;
        public static final int color_3757F9 = 2131034177;
        public static final int color_3C79EF = 2131034178;
        public static final int color_4280F1 = 2131034179;
        public static final int color_473EF8 = 2131034180;
        public static final int color_4A79FF = 2131034181;
        public static final int color_4d4d4d = 2131034182;
        public static final int color_50black = 2131034183;
        public static final int color_5A5A5A = 2131034184;
        public static final int color_60473EF8 = 2131034185;
        public static final int color_666666 = 2131034186;
        public static final int color_6847F6 = 2131034187;
        public static final int color_757575 = 2131034188;
        public static final int color_82553B = 2131034189;
        public static final int color_888989 = 2131034190;
        public static final int color_999999 = 2131034191;
        public static final int color_9C6B4D = 2131034192;
        public static final int color_B69B74 = 2131034193;
        public static final int color_BABABA = 2131034194;
        public static final int color_E5E5E5 = 2131034195;
        public static final int color_E9E9E9 = 2131034196;
        public static final int color_EAEAEA = 2131034197;
        public static final int color_ED1F1F = 2131034198;
        public static final int color_EEEEEE = 2131034199;
        public static final int color_F3F3F3 = 2131034200;
        public static final int color_F46B00 = 2131034201;
        public static final int color_F5F5F5 = 2131034202;
        public static final int color_F5F8FF = 2131034203;
        public static final int color_FAFAFA = 2131034204;
        public static final int color_FAFBFE = 2131034205;
        public static final int color_FDF0CD = 2131034206;
        public static final int color_FDF5E0 = 2131034207;
        public static final int color_FF3B32 = 2131034208;
        public static final int color_FF4660 = 2131034209;
        public static final int color_a9a9a9 = 2131034210;
        public static final int color_f7f7f7 = 2131034211;
        public static final int color_handle_rb = 2131034212;
        public static final int color_transparent = 2131034213;
        public static final int color_transparent8 = 2131034214;
        public static final int lrc_current_text_color = 2131034263;
        public static final int lrc_normal_text_color = 2131034264;
        public static final int lrc_time_text_color = 2131034265;
        public static final int lrc_timeline_color = 2131034266;
        public static final int lrc_timeline_text_color = 2131034267;
        public static final int purple_200 = 2131034753;
        public static final int purple_500 = 2131034754;
        public static final int purple_700 = 2131034755;
        public static final int teal_200 = 2131034813;
        public static final int teal_700 = 2131034814;
        public static final int white = 2131034828;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;
        public static final int def_height = 2131099746;
        public static final int dp1 = 2131099798;
        public static final int dp3 = 2131099799;
        public static final int dp_10 = 2131099800;
        public static final int dp_14 = 2131099801;
        public static final int dp_15 = 2131099802;
        public static final int dp_16 = 2131099803;
        public static final int dp_20 = 2131099804;
        public static final int dp_30 = 2131099805;
        public static final int dp_32 = 2131099806;
        public static final int dp_35 = 2131099807;
        public static final int dp_4 = 2131099808;
        public static final int dp_40 = 2131099809;
        public static final int dp_5 = 2131099810;
        public static final int dp_6 = 2131099811;
        public static final int dp_8 = 2131099812;
        public static final int font_size_10 = 2131099816;
        public static final int font_size_12 = 2131099817;
        public static final int font_size_13 = 2131099818;
        public static final int font_size_14 = 2131099819;
        public static final int font_size_15 = 2131099820;
        public static final int font_size_16 = 2131099821;
        public static final int font_size_18 = 2131099822;
        public static final int font_size_19 = 2131099823;
        public static final int font_size_20 = 2131099824;
        public static final int font_size_22 = 2131099825;
        public static final int font_size_24 = 2131099826;
        public static final int font_size_26 = 2131099827;
        public static final int font_size_28 = 2131099828;
        public static final int font_size_30 = 2131099829;
        public static final int font_size_35 = 2131099830;
        public static final int font_size_40 = 2131099831;
        public static final int ib_text_size_normal_default = 2131099839;
        public static final int ib_text_size_pressed_default = 2131099840;
        public static final int lrc_divider_height = 2131099844;
        public static final int lrc_drawable_width = 2131099845;
        public static final int lrc_text_size = 2131099846;
        public static final int lrc_time_text_size = 2131099847;
        public static final int lrc_time_width = 2131099848;
        public static final int lrc_timeline_height = 2131099849;
        public static final int sp_14 = 2131100280;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_con5_f7f7f7 = 2131165271;
        public static final int bg_conner0_473ef8 = 2131165272;
        public static final int bg_conner10_3c79ef = 2131165273;
        public static final int bg_conner10_a9a9a9 = 2131165274;
        public static final int bg_conner15_473ef8 = 2131165275;
        public static final int bg_conner15_473ef8_50 = 2131165276;
        public static final int bg_conner15_cir_437ef = 2131165277;
        public static final int bg_conner15_cir_b69b74 = 2131165278;
        public static final int bg_conner15_cir_ff4660 = 2131165279;
        public static final int bg_conner15_ffff = 2131165280;
        public static final int bg_conner16_eeee = 2131165281;
        public static final int bg_conner16_f2d7bc = 2131165282;
        public static final int bg_conner16_left_0c0c = 2131165283;
        public static final int bg_conner16_left_473ef8 = 2131165284;
        public static final int bg_conner16_right_0c0c = 2131165285;
        public static final int bg_conner16_right_473ef8 = 2131165286;
        public static final int bg_conner20_eeee = 2131165287;
        public static final int bg_conner20_f4dabf = 2131165288;
        public static final int bg_conner20_f5f5 = 2131165289;
        public static final int bg_conner20_f6f6f6 = 2131165290;
        public static final int bg_conner30_437f8 = 2131165291;
        public static final int bg_conner30_b69b74 = 2131165292;
        public static final int bg_conner30_fafbfe = 2131165293;
        public static final int bg_conner30_ffff = 2131165294;
        public static final int bg_conner30_top_ffff = 2131165295;
        public static final int bg_conner3_f2f2f2 = 2131165296;
        public static final int bg_conner4_473ef8 = 2131165297;
        public static final int bg_conner5_b69b74 = 2131165298;
        public static final int bg_conner5_f5f5f5 = 2131165299;
        public static final int bg_conner5_f6f6f6 = 2131165300;
        public static final int bg_conner5_ffff = 2131165301;
        public static final int bg_conner5_tran_fff = 2131165302;
        public static final int bg_conner_ff3434 = 2131165303;
        public static final int bg_gradient_con16 = 2131165304;
        public static final int bg_handle_left = 2131165305;
        public static final int bg_handle_right = 2131165306;
        public static final int bg_rect_white = 2131165307;
        public static final int bg_simple_state_btn = 2131165308;
        public static final int video_play_selector = 2131165459;

        private drawable() {
        }
    }

    public static final class id {
        public static final int center = 2131230843;
        public static final int current = 2131230886;
        public static final int dialog_tv_cancle = 2131230926;
        public static final int dialog_tv_confirm = 2131230927;
        public static final int dialog_tv_content = 2131230928;
        public static final int dialog_tv_title = 2131230929;
        public static final int item_image_iv_pic = 2131231048;
        public static final int iv_state = 2131231056;
        public static final int layout_bottom = 2131231062;
        public static final int left = 2131231064;
        public static final int progress = 2131231236;
        public static final int right = 2131231277;
        public static final int start = 2131231344;
        public static final int surface_container = 2131231358;
        public static final int thumb = 2131231400;
        public static final int total = 2131231424;
        public static final int tv_state_action = 2131231459;
        public static final int tv_state_msg = 2131231460;
        public static final int video_iv_thumbImage = 2131231476;

        private id() {
        }
    }

    public static final class integer {
        public static final int lrc_animation_duration = 2131296265;

        private integer() {
        }
    }

    public static final class layout {
        public static final int dialog_combtn = 2131427398;
        public static final int item_image_list = 2131427404;
        public static final int layout_cover_video = 2131427410;
        public static final int layout_empty = 2131427411;
        public static final int layout_error = 2131427412;
        public static final int layout_loading = 2131427413;
        public static final int layout_progress_video = 2131427414;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_state_empty_data = 2131558444;
        public static final int ic_state_load_error = 2131558445;
        public static final int ic_state_network_error = 2131558446;
        public static final int ic_state_no_network = 2131558447;
        public static final int ic_state_search_nodata = 2131558448;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755036;
        public static final int loading_message = 2131755059;
        public static final int lrc_label = 2131755060;
        public static final int rmb = 2131755141;
        public static final int state_layout_load_error = 2131755160;
        public static final int state_layout_network_error = 2131755161;
        public static final int state_layout_no_network = 2131755162;
        public static final int state_layout_reload = 2131755163;
        public static final int state_refresh = 2131755164;
        public static final int yuan_format = 2131755218;

        private string() {
        }
    }

    public static final class style {
        public static final int CommonBottomDialog = 2131820827;
        public static final int CommonBottomDialogAnimation = 2131820828;
        public static final int CommonDialog = 2131820829;
        public static final int Dialog = 2131820830;
        public static final int QDTopBar = 2131820883;
        public static final int Theme_VIDEO = 2131821249;
        public static final int Transparent = 2131821350;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CircleImageView = {2130903241, 2130903242, 2130903243, 2130903244, 2130903245};
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int CircleImageView_civ_fill_color = 4;
        public static final int[] LrcView = {2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706};
        public static final int LrcView_lrcAnimationDuration = 0;
        public static final int LrcView_lrcCurrentTextColor = 1;
        public static final int LrcView_lrcDividerHeight = 2;
        public static final int LrcView_lrcLabel = 3;
        public static final int LrcView_lrcNormalTextColor = 4;
        public static final int LrcView_lrcNormalTextSize = 5;
        public static final int LrcView_lrcPadding = 6;
        public static final int LrcView_lrcPlayDrawable = 7;
        public static final int LrcView_lrcTextGravity = 8;
        public static final int LrcView_lrcTextSize = 9;
        public static final int LrcView_lrcTimeTextColor = 10;
        public static final int LrcView_lrcTimeTextSize = 11;
        public static final int LrcView_lrcTimelineColor = 12;
        public static final int LrcView_lrcTimelineHeight = 13;
        public static final int LrcView_lrcTimelineTextColor = 14;
        public static final int[] StateLayout = {2130903420, 2130903438, 2130903687};
        public static final int StateLayout_empty_layout = 0;
        public static final int StateLayout_error_layout = 1;
        public static final int StateLayout_loading_layout = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int network_security_config = 2131951619;

        private xml() {
        }
    }
}
