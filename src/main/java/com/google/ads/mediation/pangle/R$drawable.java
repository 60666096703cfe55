/*
 * Maps drawable resource names to the integer IDs that Android resource APIs accept, with one
 * public static int field per drawable and no methods. Callers read a field and pass its value to
 * a lookup such as Resources.getDrawable or a view setter such as setImageResource, which resolves
 * the ID against the app's packaged resource table. No field depends on another, and no state is
 * shared beyond the fields themselves, so reads need no particular order. The fields are listed in
 * name order, and in this listing the ID values rise in that same order.
 */
package com.google.ads.mediation.pangle;

/**
 * The class holds only static fields and is final, so it is never subclassed, and nothing here
 * creates an instance. The fields are not final, so they are not compile-time constants. Code that
 * branches on one of these IDs must therefore use if/else comparisons instead of switch case
 * labels. Each read also fetches the field's current value at run time rather than a value inlined
 * into the caller.
 */
public final class R$drawable {
    /**
     * Every value in this class starts with 0x7f08, and entries differ only in their lower 16
     * bits. Compare IDs as whole ints and take them from the named fields, never from literals
     * copied out of this listing.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08001d;
    public static int abc_action_bar_item_background_material = 0x7f08001e;
    public static int abc_btn_borderless_material = 0x7f08001f;
    public static int abc_btn_check_material = 0x7f080020;
    /**
     * An _anim variant sorts directly after its base name, so the two get consecutive IDs:
     * abc_btn_check_material is 0x7f080020 and abc_btn_check_material_anim is 0x7f080021. They are
     * still separate resources, so pick the field you mean rather than adding one to the base ID.
     */
    public static int abc_btn_check_material_anim = 0x7f080021;
    /**
     * The zero-padded suffixes _000 and _015 are part of the resource names. A lookup by name
     * string, for example through Resources.getIdentifier, has to spell them exactly, digits
     * included.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080022;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080023;
    public static int abc_btn_colored_material = 0x7f080024;
    public static int abc_btn_default_mtrl_shape = 0x7f080025;
    public static int abc_btn_radio_material = 0x7f080026;
    public static int abc_btn_radio_material_anim = 0x7f080027;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080028;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080029;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08002a;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08002b;
    public static int abc_cab_background_internal_bg = 0x7f08002c;
    public static int abc_cab_background_top_material = 0x7f08002d;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f08002e;
    public static int abc_control_background_material = 0x7f08002f;
    public static int abc_dialog_material_background = 0x7f080030;
    public static int abc_edit_text_material = 0x7f080031;
    public static int abc_ic_ab_back_material = 0x7f080032;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080033;
    public static int abc_ic_clear_material = 0x7f080034;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080035;
    public static int abc_ic_go_search_api_material = 0x7f080036;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080037;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080038;
    public static int abc_ic_menu_overflow_material = 0x7f080039;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08003a;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08003b;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f08003c;
    public static int abc_ic_search_api_material = 0x7f08003d;
    public static int abc_ic_voice_search_api_material = 0x7f08003e;
    public static int abc_item_background_holo_dark = 0x7f08003f;
    public static int abc_item_background_holo_light = 0x7f080040;
    public static int abc_list_divider_material = 0x7f080041;
    public static int abc_list_divider_mtrl_alpha = 0x7f080042;
    public static int abc_list_focused_holo = 0x7f080043;
    public static int abc_list_longpressed_holo = 0x7f080044;
    public static int abc_list_pressed_holo_dark = 0x7f080045;
    public static int abc_list_pressed_holo_light = 0x7f080046;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080047;
    public static int abc_list_selector_background_transition_holo_light = 0x7f080048;
    public static int abc_list_selector_disabled_holo_dark = 0x7f080049;
    public static int abc_list_selector_disabled_holo_light = 0x7f08004a;
    public static int abc_list_selector_holo_dark = 0x7f08004b;
    public static int abc_list_selector_holo_light = 0x7f08004c;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08004d;
    public static int abc_popup_background_mtrl_mult = 0x7f08004e;
    public static int abc_ratingbar_indicator_material = 0x7f08004f;
    public static int abc_ratingbar_material = 0x7f080050;
    public static int abc_ratingbar_small_material = 0x7f080051;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080052;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080053;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080054;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080055;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f080056;
    public static int abc_seekbar_thumb_material = 0x7f080057;
    public static int abc_seekbar_tick_mark_material = 0x7f080058;
    public static int abc_seekbar_track_material = 0x7f080059;
    public static int abc_spinner_mtrl_am_alpha = 0x7f08005a;
    public static int abc_spinner_textfield_background_material = 0x7f08005b;
    public static int abc_star_black_48dp = 0x7f08005c;
    public static int abc_star_half_black_48dp = 0x7f08005d;
    public static int abc_switch_thumb_material = 0x7f08005e;
    public static int abc_switch_track_mtrl_alpha = 0x7f08005f;
    public static int abc_tab_indicator_material = 0x7f080060;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080061;
    public static int abc_text_cursor_material = 0x7f080062;
    public static int abc_text_select_handle_left_mtrl = 0x7f080063;
    public static int abc_text_select_handle_middle_mtrl = 0x7f080064;
    public static int abc_text_select_handle_right_mtrl = 0x7f080065;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080066;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080067;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080068;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080069;
    public static int abc_textfield_search_material = 0x7f08006a;
    /**
     * abc_vector_test is 0x7f08006b and the next field,
     * admob_close_button_black_circle_white_cross, is 0x7f080074, a jump of nine. IDs in this
     * class are not dense, so a drawable's ID must never be worked out by offsetting from another
     * field.
     */
    public static int abc_vector_test = 0x7f08006b;
    /**
     * These two close-button fields differ only by the order of colors in the name and hold
     * adjacent IDs, 0x7f080074 and 0x7f080075. Choose between them by field, because nothing in
     * the value says which color scheme it is.
     */
    public static int admob_close_button_black_circle_white_cross = 0x7f080074;
    public static int admob_close_button_white_circle_black_cross = 0x7f080075;
    /**
     * This checkbox and radio block starts at 0x7f0800ad, well above the previous field. Inside
     * the block there is another gap, from 0x7f0800b0 at the last checkbox entry to 0x7f0800b5 at
     * the first radio entry.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f0800ad;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ae;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0800af;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800b0;
    public static int btn_radio_off_mtrl = 0x7f0800b5;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800b6;
    public static int btn_radio_on_mtrl = 0x7f0800b7;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800b8;
    /**
     * The common_ run takes 19 fields and 19 consecutive IDs, from 0x7f0800f1 to 0x7f080103. Each
     * dark, light, focused, normal and disabled variant has its own ID. To show a given state or
     * theme, pick the matching field explicitly, since a single ID carries no state of its own.
     */
    public static int common_full_open_on_phone = 0x7f0800f1;
    public static int common_google_signin_btn_icon_dark = 0x7f0800f2;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f0800f3;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f0800f4;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0800f5;
    public static int common_google_signin_btn_icon_disabled = 0x7f0800f6;
    public static int common_google_signin_btn_icon_light = 0x7f0800f7;
    public static int common_google_signin_btn_icon_light_focused = 0x7f0800f8;
    public static int common_google_signin_btn_icon_light_normal = 0x7f0800f9;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f0800fa;
    public static int common_google_signin_btn_text_dark = 0x7f0800fb;
    public static int common_google_signin_btn_text_dark_focused = 0x7f0800fc;
    public static int common_google_signin_btn_text_dark_normal = 0x7f0800fd;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f0800fe;
    public static int common_google_signin_btn_text_disabled = 0x7f0800ff;
    public static int common_google_signin_btn_text_light = 0x7f080100;
    public static int common_google_signin_btn_text_light_focused = 0x7f080101;
    public static int common_google_signin_btn_text_light_normal = 0x7f080102;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f080103;
    /**
     * The trailing _18 belongs to both names and must be kept in any lookup by name. The disabled
     * and standard entries are adjacent IDs, 0x7f0801b7 and 0x7f0801b8.
     */
    public static int googleg_disabled_color_18 = 0x7f0801b7;
    public static int googleg_standard_color_18 = 0x7f0801b8;
    /**
     * The notification_ fields and notify_panel_notification_icon_bg form one unbroken run of
     * twelve IDs, 0x7f0803aa through 0x7f0803b5. notify_panel sorts last because after the shared
     * prefix "notif", the letter y in "notify" comes after i in "notification".
     */
    public static int notification_action_background = 0x7f0803aa;
    public static int notification_bg = 0x7f0803ab;
    public static int notification_bg_low = 0x7f0803ac;
    public static int notification_bg_low_normal = 0x7f0803ad;
    public static int notification_bg_low_pressed = 0x7f0803ae;
    public static int notification_bg_normal = 0x7f0803af;
    public static int notification_bg_normal_pressed = 0x7f0803b0;
    public static int notification_icon_background = 0x7f0803b1;
    public static int notification_template_icon_bg = 0x7f0803b2;
    public static int notification_template_icon_low_bg = 0x7f0803b3;
    public static int notification_tile_bg = 0x7f0803b4;
    public static int notify_panel_notification_icon_bg = 0x7f0803b5;
    /**
     * The dark and light tooltip frames are separate IDs, 0x7f08069f and 0x7f0806a0. Choosing one
     * for the current theme is up to the caller.
     */
    public static int tooltip_frame_dark = 0x7f08069f;
    public static int tooltip_frame_light = 0x7f0806a0;
    /**
     * From here to the end of the class, the tt_ fields run with no gap from 0x7f0806a3 to
     * 0x7f080756: 180 fields with 180 consecutive IDs, since 0x756 minus 0x6a3 is 179. That is a
     * fact of this listing only, so index into the run by field name, not by arithmetic.
     */
    public static int tt_ad_arrow_backward = 0x7f0806a3;
    public static int tt_ad_arrow_forward = 0x7f0806a4;
    public static int tt_ad_closed_background_300_250 = 0x7f0806a5;
    public static int tt_ad_closed_background_320_50 = 0x7f0806a6;
    public static int tt_ad_closed_logo_red = 0x7f0806a7;
    public static int tt_ad_cover_btn_begin_bg = 0x7f0806a8;
    public static int tt_ad_cover_btn_draw_begin_bg = 0x7f0806a9;
    public static int tt_ad_download_progress_bar_horizontal = 0x7f0806aa;
    public static int tt_ad_feedback = 0x7f0806ab;
    public static int tt_ad_landing_loading_three_left = 0x7f0806ac;
    public static int tt_ad_landing_loading_three_mid = 0x7f0806ad;
    public static int tt_ad_landing_loading_three_right = 0x7f0806ae;
    public static int tt_ad_link = 0x7f0806af;
    public static int tt_ad_loading_rect = 0x7f0806b0;
    public static int tt_ad_loading_three_left = 0x7f0806b1;
    public static int tt_ad_loading_three_mid = 0x7f0806b2;
    public static int tt_ad_loading_three_right = 0x7f0806b3;
    public static int tt_ad_logo = 0x7f0806b4;
    public static int tt_ad_logo_new = 0x7f0806b5;
    public static int tt_ad_logo_reward_full = 0x7f0806b6;
    public static int tt_ad_refresh = 0x7f0806b7;
    public static int tt_ad_report_info_bg = 0x7f0806b8;
    public static int tt_ad_report_info_button_bg = 0x7f0806b9;
    public static int tt_ad_skip_btn_bg = 0x7f0806ba;
    /**
     * tt_ad_skip_btn_bg2 is a separate resource from tt_ad_skip_btn_bg, not a version of it chosen
     * automatically. The numeric suffix only places it after the base name, at ID 0x7f0806bb.
     */
    public static int tt_ad_skip_btn_bg2 = 0x7f0806bb;
    public static int tt_ad_threedots = 0x7f0806bc;
    public static int tt_ad_xmark = 0x7f0806bd;
    public static int tt_app_open_top_bg = 0x7f0806be;
    public static int tt_back_video = 0x7f0806bf;
    public static int tt_backup_btn_1 = 0x7f0806c0;
    public static int tt_backup_btn_2 = 0x7f0806c1;
    public static int tt_browser_download_selector = 0x7f0806c2;
    public static int tt_browser_progress_style = 0x7f0806c3;
    public static int tt_button_back = 0x7f0806c4;
    /**
     * Names such as tt_circle_solid_mian must be used exactly as spelled here. Lookups by name
     * string match the whole name exactly, and code that refers to the field must use this same
     * identifier.
     */
    public static int tt_circle_solid_mian = 0x7f0806c5;
    public static int tt_close_btn = 0x7f0806c6;
    public static int tt_close_move_detail = 0x7f0806c7;
    public static int tt_close_move_details_normal = 0x7f0806c8;
    public static int tt_close_move_details_pressed = 0x7f0806c9;
    public static int tt_custom_dialog_bg = 0x7f0806ca;
    public static int tt_detail_video_btn_bg = 0x7f0806cb;
    /**
     * Spellings like seletor and cancle are the real resource names in this class. Keep them as
     * written in any code or lookup by name, and do not correct them at the call site.
     */
    public static int tt_dislike_bottom_seletor = 0x7f0806cc;
    public static int tt_dislike_cancle_bg_selector = 0x7f0806cd;
    public static int tt_dislike_dialog_bg = 0x7f0806ce;
    public static int tt_dislike_icon = 0x7f0806cf;
    public static int tt_dislike_icon2 = 0x7f0806d0;
    public static int tt_dislike_middle_seletor = 0x7f0806d1;
    public static int tt_dislike_top_bg = 0x7f0806d2;
    public static int tt_dislike_top_seletor = 0x7f0806d3;
    public static int tt_download_corner_bg = 0x7f0806d4;
    public static int tt_enlarge_video = 0x7f0806d5;
    public static int tt_forward_video = 0x7f0806d6;
    /**
     * Progress-style entries such as this one, tt_browser_progress_style and
     * tt_playable_progress_style are distinct IDs. Each must be passed where that specific style
     * is wanted, because the values give no hint of a shared kind.
     */
    public static int tt_full_reward_loading_progress_style = 0x7f0806d7;
    public static int tt_interact_circle = 0x7f0806d8;
    public static int tt_interact_four_transparent_round_rect = 0x7f0806d9;
    public static int tt_interact_oval = 0x7f0806da;
    public static int tt_interact_round_rect = 0x7f0806db;
    public static int tt_interact_round_rect_stroke = 0x7f0806dc;
    public static int tt_item_background_material = 0x7f0806dd;
    public static int tt_landingpage_loading_1_progress_style = 0x7f0806de;
    public static int tt_landingpage_loading_text_rect = 0x7f0806df;
    public static int tt_leftbackbutton_titlebar_photo_preview = 0x7f0806e0;
    public static int tt_leftbackicon_selector = 0x7f0806e1;
    public static int tt_leftbackicon_selector_for_dark = 0x7f0806e2;
    public static int tt_lefterbackicon_titlebar = 0x7f0806e3;
    public static int tt_lefterbackicon_titlebar_for_dark = 0x7f0806e4;
    public static int tt_lefterbackicon_titlebar_press = 0x7f0806e5;
    public static int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0806e6;
    public static int tt_mute = 0x7f0806e7;
    public static int tt_mute_btn_bg = 0x7f0806e8;
    public static int tt_new_pause_video = 0x7f0806e9;
    public static int tt_new_pause_video_press = 0x7f0806ea;
    public static int tt_new_play_video = 0x7f0806eb;
    public static int tt_normalscreen_loading = 0x7f0806ec;
    public static int tt_pangle_ad_close_btn_bg = 0x7f0806ed;
    public static int tt_pangle_ad_close_drawable = 0x7f0806ee;
    public static int tt_pangle_ad_mute_btn_bg = 0x7f0806ef;
    public static int tt_pangle_banner_btn_bg = 0x7f0806f0;
    public static int tt_pangle_btn_bg = 0x7f0806f1;
    public static int tt_pangle_close_icon = 0x7f0806f2;
    public static int tt_pangle_logo_white = 0x7f0806f3;
    public static int tt_pangle_star_empty_bg = 0x7f0806f4;
    public static int tt_pangle_star_full_bg = 0x7f0806f5;
    public static int tt_play_movebar_textpage = 0x7f0806f6;
    public static int tt_playable_btn_bk = 0x7f0806f7;
    public static int tt_playable_progress_style = 0x7f0806f8;
    public static int tt_privacy_back_icon = 0x7f0806f9;
    public static int tt_privacy_bg = 0x7f0806fa;
    public static int tt_privacy_btn_bg = 0x7f0806fb;
    public static int tt_privacy_progress_style = 0x7f0806fc;
    public static int tt_privacy_webview_bg = 0x7f0806fd;
    public static int tt_refreshing_video_textpage = 0x7f0806fe;
    public static int tt_refreshing_video_textpage_normal = 0x7f0806ff;
    public static int tt_refreshing_video_textpage_pressed = 0x7f080700;
    public static int tt_reward_countdown_bg = 0x7f080701;
    public static int tt_reward_dislike_icon = 0x7f080702;
    public static int tt_reward_full_feedback = 0x7f080703;
    public static int tt_reward_full_mute = 0x7f080704;
    public static int tt_reward_full_new_bar_bg = 0x7f080705;
    public static int tt_reward_full_new_bar_btn_bg = 0x7f080706;
    public static int tt_reward_full_unmute = 0x7f080707;
    public static int tt_reward_full_video_backup_btn_bg = 0x7f080708;
    public static int tt_reward_video_download_btn_bg = 0x7f080709;
    /**
     * The seek thumb has five related fields, for normal, press, fullscreen, fullscreen press and
     * a fullscreen selector. They hold IDs 0x7f08070b to 0x7f080710 in name order, so the selector
     * sits between fullscreen_press and normal, not next to the state it wraps.
     */
    public static int tt_seek_progress = 0x7f08070a;
    public static int tt_seek_thumb = 0x7f08070b;
    public static int tt_seek_thumb_fullscreen = 0x7f08070c;
    public static int tt_seek_thumb_fullscreen_press = 0x7f08070d;
    public static int tt_seek_thumb_fullscreen_selector = 0x7f08070e;
    public static int tt_seek_thumb_normal = 0x7f08070f;
    public static int tt_seek_thumb_press = 0x7f080710;
    public static int tt_shadow_btn_back = 0x7f080711;
    public static int tt_shadow_btn_back_withoutnight = 0x7f080712;
    public static int tt_shadow_fullscreen_top = 0x7f080713;
    public static int tt_shadow_lefterback_titlebar = 0x7f080714;
    public static int tt_shadow_lefterback_titlebar_press = 0x7f080715;
    public static int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080716;
    public static int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080717;
    public static int tt_shrink_fullscreen = 0x7f080718;
    public static int tt_shrink_video = 0x7f080719;
    public static int tt_skip_btn = 0x7f08071a;
    /**
     * The tt_slide_up_ frames are ordered as strings, not numbers: 1, 10, 11 through 15, 2, then 3
     * through 9. As a result tt_slide_up_15 is 0x7f080721 while tt_slide_up_2 is higher, at
     * 0x7f080722, and tt_slide_up_1 plus one gives 0x7f08071c, which is tt_slide_up_10. Code that
     * plays these in numeric order must map each frame number to its field explicitly.
     */
    public static int tt_slide_up_1 = 0x7f08071b;
    public static int tt_slide_up_10 = 0x7f08071c;
    public static int tt_slide_up_11 = 0x7f08071d;
    public static int tt_slide_up_12 = 0x7f08071e;
    public static int tt_slide_up_13 = 0x7f08071f;
    public static int tt_slide_up_14 = 0x7f080720;
    public static int tt_slide_up_15 = 0x7f080721;
    public static int tt_slide_up_2 = 0x7f080722;
    public static int tt_slide_up_3 = 0x7f080723;
    public static int tt_slide_up_4 = 0x7f080724;
    public static int tt_slide_up_5 = 0x7f080725;
    public static int tt_slide_up_6 = 0x7f080726;
    public static int tt_slide_up_7 = 0x7f080727;
    public static int tt_slide_up_8 = 0x7f080728;
    public static int tt_slide_up_9 = 0x7f080729;
    public static int tt_splash_brush_bg = 0x7f08072a;
    public static int tt_splash_hand = 0x7f08072b;
    public static int tt_splash_hand2 = 0x7f08072c;
    public static int tt_splash_hand3 = 0x7f08072d;
    public static int tt_splash_mute = 0x7f08072e;
    public static int tt_splash_rock = 0x7f08072f;
    public static int tt_splash_shake_hand = 0x7f080730;
    public static int tt_splash_slide_right_bg = 0x7f080731;
    public static int tt_splash_slide_right_circle = 0x7f080732;
    /**
     * tt_splash_slide_up_10 is its own field at 0x7f080733 and is not part of the tt_slide_up_ run
     * above. This class has no tt_splash_slide_up_1 through _9, so it cannot stand in for frame 10
     * of that other sequence.
     */
    public static int tt_splash_slide_up_10 = 0x7f080733;
    public static int tt_splash_slide_up_arrow = 0x7f080734;
    public static int tt_splash_slide_up_bg = 0x7f080735;
    public static int tt_splash_slide_up_circle = 0x7f080736;
    public static int tt_splash_slide_up_finger = 0x7f080737;
    public static int tt_splash_twist = 0x7f080738;
    public static int tt_splash_unlock_btn_bg = 0x7f080739;
    public static int tt_splash_unlock_icon_empty = 0x7f08073a;
    public static int tt_splash_unlock_image_arrow = 0x7f08073b;
    public static int tt_splash_unlock_image_go = 0x7f08073c;
    public static int tt_splash_unmute = 0x7f08073d;
    public static int tt_star = 0x7f08073e;
    public static int tt_star_thick = 0x7f08073f;
    public static int tt_stop_movebar_textpage = 0x7f080740;
    public static int tt_suggestion_logo = 0x7f080741;
    /**
     * The titlebar close icons come as plain, press, seletor and _for_dark versions, seven fields
     * in all. Choosing light or dark and pressed or not is the caller's job, by picking the
     * matching field.
     */
    public static int tt_titlebar_close = 0x7f080742;
    public static int tt_titlebar_close_drawable = 0x7f080743;
    public static int tt_titlebar_close_for_dark = 0x7f080744;
    public static int tt_titlebar_close_press = 0x7f080745;
    public static int tt_titlebar_close_press_for_dark = 0x7f080746;
    public static int tt_titlebar_close_seletor = 0x7f080747;
    public static int tt_titlebar_close_seletor_for_dark = 0x7f080748;
    public static int tt_unmute = 0x7f080749;
    public static int tt_up_slide = 0x7f08074a;
    public static int tt_user = 0x7f08074b;
    public static int tt_user_info = 0x7f08074c;
    /**
     * tt_video_black_desc_gradient through tt_video_progress_drawable are six separate IDs with no
     * grouping in their values. Related video controls elsewhere in this class, such as
     * tt_new_play_video or tt_mute, sit far apart in the ID range because they sort under other
     * name prefixes.
     */
    public static int tt_video_black_desc_gradient = 0x7f08074d;
    public static int tt_video_close = 0x7f08074e;
    public static int tt_video_close_drawable = 0x7f08074f;
    public static int tt_video_loading_progress_bar = 0x7f080750;
    public static int tt_video_progress = 0x7f080751;
    public static int tt_video_progress_drawable = 0x7f080752;
    public static int tt_white_lefterbackicon_titlebar = 0x7f080753;
    public static int tt_white_lefterbackicon_titlebar_press = 0x7f080754;
    public static int tt_white_righterbackicon_titlebar = 0x7f080755;
    /**
     * This is the last field and the highest ID in the class, 0x7f080756, exactly 179 above
     * tt_ad_arrow_backward. The tt_white_ group has a pressed variant only for the left back icon,
     * so the right icon and tt_white_slide_up have one ID each.
     */
    public static int tt_white_slide_up = 0x7f080756;
}
