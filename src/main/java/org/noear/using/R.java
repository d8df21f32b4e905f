package org.noear.using;

public final class R {
	public static final class anim {
		public static final int reverse_anim = 2131034128;
		public static final int rotating = 2131034129;
	}
	public static final class attr {
		public static final int color_finger_on = 2130771968;
		public static final int color_finger_up_correct = 2130771969;
		public static final int color_finger_up_error = 2130771970;
		public static final int color_no_finger = 2130771971;
		public static final int count = 2130771972;
		public static final int preference_id = 2130771976;
	}
	public static final class color {
		public static final int black = 2131623947;
		public static final int gray = 2131623976;
		public static final int light_blue = 2131623979;
		public static final int transparent = 2131624012;
		public static final int white = 2131624023;
	}
	public static final class drawable {
		public static final int load_failed = 2130837618;
		public static final int load_succeed = 2130837619;
		public static final int qr_code_bg = 2130837676;
		public static final int refresh_failed = 2130837677;
		public static final int refresh_succeed = 2130837678;
		public static final int scan_line = 2130837694;
		public static final int selector_normal = 2130837695;
		public static final int shadow = 2130837696;
		public static final int wheel_bg = 2130837705;
		public static final int wheel_val = 2130837706;
	}
	public static final class id {
		public static final int capture_container = 2131689599;
		public static final int capture_crop_view = 2131689601;
		public static final int capture_mask_bottom = 2131689603;
		public static final int capture_mask_left = 2131689604;
		public static final int capture_mask_right = 2131689605;
		public static final int capture_mask_top = 2131689600;
		public static final int capture_preview = 2131689598;
		public static final int capture_scan_line = 2131689602;
		public static final int decode = 2131689476;
		public static final int decode_failed = 2131689477;
		public static final int decode_succeeded = 2131689478;
		public static final int head_view = 2131689686;
		public static final int listview_header_arrow = 2131689684;
		public static final int listview_header_progressbar = 2131689685;
		public static final int loadmore_progressbar = 2131689657;
		public static final int loadmore_status_textview = 2131689656;
		public static final int loadmore_view = 2131689654;
		public static final int loadstate_tv = 2131689655;
		public static final int quit = 2131689483;
		public static final int refresh_status_textview = 2131689683;
		public static final int restart_preview = 2131689484;
		public static final int return_scan_result = 2131689485;
		public static final int state_tv = 2131689687;
	}
	public static final class layout {
		public static final int activity_capture = 2130968605;
		public static final int load_more = 2130968630;
		public static final int load_more_footer = 2130968631;
		public static final int load_more_h = 2130968632;
		public static final int load_s_more = 2130968633;
		public static final int load_s_more_h = 2130968634;
		public static final int recyclerview_header_layout = 2130968652;
		public static final int refresh_head = 2130968653;
		public static final int refresh_head_h = 2130968654;
		public static final int refresh_head_left = 2130968655;
		public static final int refresh_s_head = 2130968656;
		public static final int refresh_s_head_h = 2130968657;
	}
	public static final class mipmap {
		public static final int ic_pulltorefresh_arrow = 2130903043;
	}
	public static final class raw {
		public static final int beep = 2131230720;
	}
	public static final class string {
		public static final int app_name = 2131296289;
		public static final int listview_header_hint_normal = 2131296295;
		public static final int listview_header_hint_release = 2131296296;
		public static final int listview_header_last_time = 2131296297;
		public static final int listview_loading = 2131296298;
		public static final int loading_done = 2131296299;
		public static final int nomore_loading = 2131296300;
		public static final int refresh_done = 2131296306;
		public static final int refreshing = 2131296307;
	}
	public static final class styleable {
		public static final int[] GestureLockViewGroup = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010008
		};
		public static final int GestureLockViewGroup_color_finger_on = 0;
		public static final int GestureLockViewGroup_color_finger_up_correct = 1;
		public static final int GestureLockViewGroup_color_finger_up_error = 2;
		public static final int GestureLockViewGroup_color_no_finger = 3;
		public static final int GestureLockViewGroup_count = 4;
		public static final int GestureLockViewGroup_preference_id = 5;
	}
	public static final class xml {
		public static final int simplephoto_file_paths = 2131165184;
	}
}
