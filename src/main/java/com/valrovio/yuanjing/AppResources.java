package com.valrovio.yuanjing;

/**
 * Resource ID constants, one nested class per resource type. Every value has the form 0xPPTTEEEE:
 * a package byte, a type byte, then a 16-bit entry index. For example, 2130837504 is 0x7f020000,
 * which is package 0x7f, type 0x02, entry 0. Resources looks these numbers up in the compiled
 * resource table shipped in the same APK, and it goes by number, not by field name. A number
 * missing from that table makes calls such as getString or getDrawable throw
 * Resources.NotFoundException. Every field is a static final int with a constant initializer, so
 * javac copies the number into each class that uses it. When these values change, every user must
 * be recompiled, or it keeps the old number.
 */
public final class AppResources { 
	/**
	 * Drawable IDs, type byte 0x02. The fields are in name order, and their entries run from
	 * 0x0000 to 0x00e5 without a gap in that same order. That makes 230 drawables, and each entry
	 * index equals the field's position: auth_follow_cb_chd is entry 0 and widget_head is entry
	 * 229. Because the numbers follow the set of names, code and stored data should refer to the
	 * field, never to a copied number.
	 */
	public static final class Drawable {
		/**
		 * Lowest drawable ID, 0x7f020000. The package byte 0x7f keeps every value in this file
		 * below Integer.MAX_VALUE (2147483647), so all IDs are positive ints. None of them is 0,
		 * which Android treats as "no resource".
		 */
		public static final int auth_follow_cb_chd = 2130837504; // aapt resource value: 0x7f020000
		public static final int auth_follow_cb_unc = 2130837505; // aapt resource value: 0x7f020001
		public static final int auth_title_back = 2130837506; // aapt resource value: 0x7f020002
		public static final int base_action_bar_back_bg_selector = 2130837507; // aapt resource value: 0x7f020003
		public static final int base_dialog_bg = 2130837508; // aapt resource value: 0x7f020004
		public static final int bg = 2130837509; // aapt resource value: 0x7f020005
		public static final int blue_point = 2130837510; // aapt resource value: 0x7f020006
		public static final int bookstore_title_search_normal = 2130837511; // aapt resource value: 0x7f020007
		public static final int btn_back_default = 2130837512; // aapt resource value: 0x7f020008
		public static final int btn_back_nor = 2130837513; // aapt resource value: 0x7f020009
		public static final int btn_back_select = 2130837514; // aapt resource value: 0x7f02000a
		public static final int btn_bookshelf_default = 2130837515; // aapt resource value: 0x7f02000b
		public static final int btn_bookshelf_select = 2130837516; // aapt resource value: 0x7f02000c
		public static final int btn_discovery_default = 2130837517; // aapt resource value: 0x7f02000d
		public static final int btn_discovery_select = 2130837518; // aapt resource value: 0x7f02000e
		public static final int btn_home_default = 2130837519; // aapt resource value: 0x7f02000f
		public static final int btn_home_select = 2130837520; // aapt resource value: 0x7f020010
		public static final int btn_me_default = 2130837521; // aapt resource value: 0x7f020011
		public static final int btn_me_select = 2130837522; // aapt resource value: 0x7f020012
		public static final int btn_search_default = 2130837523; // aapt resource value: 0x7f020013
		public static final int btn_search_select = 2130837524; // aapt resource value: 0x7f020014
		public static final int btn_takephoto_default = 2130837525; // aapt resource value: 0x7f020015
		public static final int camera_bottom_on = 2130837526; // aapt resource value: 0x7f020016
		public static final int classic_platform_corners_bg = 2130837527; // aapt resource value: 0x7f020017
		public static final int detail_book_img = 2130837528; // aapt resource value: 0x7f020018
		public static final int dialog_btn_selector = 2130837529; // aapt resource value: 0x7f020019
		public static final int dialog_shape_normal = 2130837530; // aapt resource value: 0x7f02001a
		public static final int dialog_shape_pressed = 2130837531; // aapt resource value: 0x7f02001b
		public static final int divider_itemline = 2130837532; // aapt resource value: 0x7f02001c
		public static final int dot_green = 2130837533; // aapt resource value: 0x7f02001d
		public static final int edittext_back = 2130837534; // aapt resource value: 0x7f02001e
		public static final int find_menu_bg = 2130837535; // aapt resource value: 0x7f02001f
		public static final int green = 2130837536; // aapt resource value: 0x7f020020
		public static final int home_one_bg = 2130837537; // aapt resource value: 0x7f020021
		public static final int ic_launcher = 2130837538; // aapt resource value: 0x7f020022
		public static final int img_cancel = 2130837539; // aapt resource value: 0x7f020023
		public static final int light_blue_point = 2130837540; // aapt resource value: 0x7f020024
		public static final int line = 2130837541; // aapt resource value: 0x7f020025
		public static final int line_bottom = 2130837542; // aapt resource value: 0x7f020026
		public static final int list_item_enter_icon_green = 2130837543; // aapt resource value: 0x7f020027
		public static final int list_item_enter_icon_yellow = 2130837544; // aapt resource value: 0x7f020028
		public static final int logo_bluetooth = 2130837545; // aapt resource value: 0x7f020029
		public static final int logo_douban = 2130837546; // aapt resource value: 0x7f02002a
		public static final int logo_dropbox = 2130837547; // aapt resource value: 0x7f02002b
		public static final int logo_email = 2130837548; // aapt resource value: 0x7f02002c
		public static final int logo_evernote = 2130837549; // aapt resource value: 0x7f02002d
		public static final int logo_facebook = 2130837550; // aapt resource value: 0x7f02002e
		public static final int logo_facebookmessenger = 2130837551; // aapt resource value: 0x7f02002f
		public static final int logo_flickr = 2130837552; // aapt resource value: 0x7f020030
		public static final int logo_foursquare = 2130837553; // aapt resource value: 0x7f020031
		public static final int logo_googleplus = 2130837554; // aapt resource value: 0x7f020032
		public static final int logo_instagram = 2130837555; // aapt resource value: 0x7f020033
		public static final int logo_instapaper = 2130837556; // aapt resource value: 0x7f020034
		public static final int logo_kaixin = 2130837557; // aapt resource value: 0x7f020035
		public static final int logo_kakaostory = 2130837558; // aapt resource value: 0x7f020036
		public static final int logo_kakaotalk = 2130837559; // aapt resource value: 0x7f020037
		public static final int logo_line = 2130837560; // aapt resource value: 0x7f020038
		public static final int logo_linkedin = 2130837561; // aapt resource value: 0x7f020039
		public static final int logo_mingdao = 2130837562; // aapt resource value: 0x7f02003a
		public static final int logo_pinterest = 2130837563; // aapt resource value: 0x7f02003b
		public static final int logo_pocket = 2130837564; // aapt resource value: 0x7f02003c
		public static final int logo_qq = 2130837565; // aapt resource value: 0x7f02003d
		public static final int logo_qzone = 2130837566; // aapt resource value: 0x7f02003e
		public static final int logo_renren = 2130837567; // aapt resource value: 0x7f02003f
		public static final int logo_shortmessage = 2130837568; // aapt resource value: 0x7f020040
		public static final int logo_sinaweibo = 2130837569; // aapt resource value: 0x7f020041
		public static final int logo_sohusuishenkan = 2130837570; // aapt resource value: 0x7f020042
		public static final int logo_tencentweibo = 2130837571; // aapt resource value: 0x7f020043
		public static final int logo_tumblr = 2130837572; // aapt resource value: 0x7f020044
		public static final int logo_twitter = 2130837573; // aapt resource value: 0x7f020045
		public static final int logo_vkontakte = 2130837574; // aapt resource value: 0x7f020046
		public static final int logo_wechat = 2130837575; // aapt resource value: 0x7f020047
		public static final int logo_wechatfavorite = 2130837576; // aapt resource value: 0x7f020048
		public static final int logo_wechatmoments = 2130837577; // aapt resource value: 0x7f020049
		public static final int logo_whatsapp = 2130837578; // aapt resource value: 0x7f02004a
		public static final int logo_yixin = 2130837579; // aapt resource value: 0x7f02004b
		public static final int logo_yixinmoments = 2130837580; // aapt resource value: 0x7f02004c
		public static final int logo_youdao = 2130837581; // aapt resource value: 0x7f02004d
		public static final int main_bg = 2130837582; // aapt resource value: 0x7f02004e
		public static final int maintab_dividingline = 2130837583; // aapt resource value: 0x7f02004f
		public static final int markline = 2130837584; // aapt resource value: 0x7f020050
		public static final int mymarkback = 2130837585; // aapt resource value: 0x7f020051
		public static final int mymarkdown = 2130837586; // aapt resource value: 0x7f020052
		public static final int mymarktitle = 2130837587; // aapt resource value: 0x7f020053
		public static final int own_item_bg = 2130837588; // aapt resource value: 0x7f020054
		public static final int pic_arrow = 2130837589; // aapt resource value: 0x7f020055
		public static final int pic_evaluate = 2130837590; // aapt resource value: 0x7f020056
		public static final int pic_logo = 2130837591; // aapt resource value: 0x7f020057
		public static final int pic_tablerow = 2130837592; // aapt resource value: 0x7f020058
		public static final int pic_tablerow_bottom = 2130837593; // aapt resource value: 0x7f020059
		public static final int pic_tablerow_pressed = 2130837594; // aapt resource value: 0x7f02005a
		public static final int pic_tablerow_right = 2130837595; // aapt resource value: 0x7f02005b
		public static final int pin = 2130837596; // aapt resource value: 0x7f02005c
		public static final int pop_item_bg = 2130837597; // aapt resource value: 0x7f02005d
		public static final int pp = 2130837598; // aapt resource value: 0x7f02005e
		public static final int radiobtn_bg = 2130837599; // aapt resource value: 0x7f02005f
		public static final int radiobtn_selector = 2130837600; // aapt resource value: 0x7f020060
		public static final int radiobtn_selector1 = 2130837601; // aapt resource value: 0x7f020061
		public static final int reader_bookmark_operation = 2130837602; // aapt resource value: 0x7f020062
		public static final int reader_bookmarks = 2130837603; // aapt resource value: 0x7f020063
		public static final int reader_delete_bookmark = 2130837604; // aapt resource value: 0x7f020064
		public static final int reader_jump_to = 2130837605; // aapt resource value: 0x7f020065
		public static final int reader_screen_brightness = 2130837606; // aapt resource value: 0x7f020066
		public static final int reader_switch_off = 2130837607; // aapt resource value: 0x7f020067
		public static final int reader_switch_on = 2130837608; // aapt resource value: 0x7f020068
		public static final int reader_text_size = 2130837609; // aapt resource value: 0x7f020069
		public static final int refresh_list_pull_down = 2130837610; // aapt resource value: 0x7f02006a
		public static final int refresh_list_release_up = 2130837611; // aapt resource value: 0x7f02006b
		public static final int searchtubiao = 2130837612; // aapt resource value: 0x7f02006c
		public static final int setbar_bg = 2130837613; // aapt resource value: 0x7f02006d
		public static final int shelf_pop_bg = 2130837614; // aapt resource value: 0x7f02006e
		public static final int skyblue_actionbar_back_btn = 2130837615; // aapt resource value: 0x7f02006f
		public static final int skyblue_actionbar_ok_btn = 2130837616; // aapt resource value: 0x7f020070
		public static final int skyblue_editpage_bg = 2130837617; // aapt resource value: 0x7f020071
		public static final int skyblue_editpage_close = 2130837618; // aapt resource value: 0x7f020072
		public static final int skyblue_editpage_divider = 2130837619; // aapt resource value: 0x7f020073
		public static final int skyblue_editpage_image_bg = 2130837620; // aapt resource value: 0x7f020074
		public static final int skyblue_editpage_image_remove = 2130837621; // aapt resource value: 0x7f020075
		public static final int skyblue_logo_baidutieba = 2130837622; // aapt resource value: 0x7f020076
		public static final int skyblue_logo_baidutieba_checked = 2130837623; // aapt resource value: 0x7f020077
		public static final int skyblue_logo_bluetooth = 2130837624; // aapt resource value: 0x7f020078
		public static final int skyblue_logo_bluetooth_checked = 2130837625; // aapt resource value: 0x7f020079
		public static final int skyblue_logo_douban = 2130837626; // aapt resource value: 0x7f02007a
		public static final int skyblue_logo_douban_checked = 2130837627; // aapt resource value: 0x7f02007b
		public static final int skyblue_logo_dropbox = 2130837628; // aapt resource value: 0x7f02007c
		public static final int skyblue_logo_dropbox_checked = 2130837629; // aapt resource value: 0x7f02007d
		public static final int skyblue_logo_email = 2130837630; // aapt resource value: 0x7f02007e
		public static final int skyblue_logo_email_checked = 2130837631; // aapt resource value: 0x7f02007f
		public static final int skyblue_logo_evernote = 2130837632; // aapt resource value: 0x7f020080
		public static final int skyblue_logo_evernote_checked = 2130837633; // aapt resource value: 0x7f020081
		public static final int skyblue_logo_facebook = 2130837634; // aapt resource value: 0x7f020082
		public static final int skyblue_logo_facebook_checked = 2130837635; // aapt resource value: 0x7f020083
		public static final int skyblue_logo_facebookmessenger = 2130837636; // aapt resource value: 0x7f020084
		public static final int skyblue_logo_facebookmessenger_checked = 2130837637; // aapt resource value: 0x7f020085
		public static final int skyblue_logo_flickr = 2130837638; // aapt resource value: 0x7f020086
		public static final int skyblue_logo_flickr_checked = 2130837639; // aapt resource value: 0x7f020087
		public static final int skyblue_logo_foursquare = 2130837640; // aapt resource value: 0x7f020088
		public static final int skyblue_logo_foursquare_checked = 2130837641; // aapt resource value: 0x7f020089
		public static final int skyblue_logo_googleplus = 2130837642; // aapt resource value: 0x7f02008a
		public static final int skyblue_logo_googleplus_checked = 2130837643; // aapt resource value: 0x7f02008b
		public static final int skyblue_logo_instagram = 2130837644; // aapt resource value: 0x7f02008c
		public static final int skyblue_logo_instagram_checked = 2130837645; // aapt resource value: 0x7f02008d
		public static final int skyblue_logo_instapaper = 2130837646; // aapt resource value: 0x7f02008e
		public static final int skyblue_logo_instapaper_checked = 2130837647; // aapt resource value: 0x7f02008f
		public static final int skyblue_logo_kaixin = 2130837648; // aapt resource value: 0x7f020090
		public static final int skyblue_logo_kaixin_checked = 2130837649; // aapt resource value: 0x7f020091
		public static final int skyblue_logo_kakaostory = 2130837650; // aapt resource value: 0x7f020092
		public static final int skyblue_logo_kakaostory_checked = 2130837651; // aapt resource value: 0x7f020093
		public static final int skyblue_logo_kakaotalk = 2130837652; // aapt resource value: 0x7f020094
		public static final int skyblue_logo_kakaotalk_checked = 2130837653; // aapt resource value: 0x7f020095
		public static final int skyblue_logo_line = 2130837654; // aapt resource value: 0x7f020096
		public static final int skyblue_logo_line_checked = 2130837655; // aapt resource value: 0x7f020097
		public static final int skyblue_logo_linkedin = 2130837656; // aapt resource value: 0x7f020098
		public static final int skyblue_logo_linkedin_checked = 2130837657; // aapt resource value: 0x7f020099
		public static final int skyblue_logo_mingdao = 2130837658; // aapt resource value: 0x7f02009a
		public static final int skyblue_logo_mingdao_checked = 2130837659; // aapt resource value: 0x7f02009b
		public static final int skyblue_logo_neteasemicroblog = 2130837660; // aapt resource value: 0x7f02009c
		public static final int skyblue_logo_neteasemicroblog_checked = 2130837661; // aapt resource value: 0x7f02009d
		public static final int skyblue_logo_pinterest = 2130837662; // aapt resource value: 0x7f02009e
		public static final int skyblue_logo_pinterest_checked = 2130837663; // aapt resource value: 0x7f02009f
		public static final int skyblue_logo_pocket = 2130837664; // aapt resource value: 0x7f0200a0
		public static final int skyblue_logo_pocket_checked = 2130837665; // aapt resource value: 0x7f0200a1
		public static final int skyblue_logo_qq = 2130837666; // aapt resource value: 0x7f0200a2
		public static final int skyblue_logo_qq_checked = 2130837667; // aapt resource value: 0x7f0200a3
		public static final int skyblue_logo_qzone = 2130837668; // aapt resource value: 0x7f0200a4
		public static final int skyblue_logo_qzone_checked = 2130837669; // aapt resource value: 0x7f0200a5
		public static final int skyblue_logo_renren = 2130837670; // aapt resource value: 0x7f0200a6
		public static final int skyblue_logo_renren_checked = 2130837671; // aapt resource value: 0x7f0200a7
		public static final int skyblue_logo_shortmessage = 2130837672; // aapt resource value: 0x7f0200a8
		public static final int skyblue_logo_shortmessage_checked = 2130837673; // aapt resource value: 0x7f0200a9
		public static final int skyblue_logo_sinaweibo = 2130837674; // aapt resource value: 0x7f0200aa
		public static final int skyblue_logo_sinaweibo_checked = 2130837675; // aapt resource value: 0x7f0200ab
		public static final int skyblue_logo_sohumicroblog = 2130837676; // aapt resource value: 0x7f0200ac
		public static final int skyblue_logo_sohumicroblog_checked = 2130837677; // aapt resource value: 0x7f0200ad
		public static final int skyblue_logo_sohusuishenkan = 2130837678; // aapt resource value: 0x7f0200ae
		public static final int skyblue_logo_sohusuishenkan_checked = 2130837679; // aapt resource value: 0x7f0200af
		public static final int skyblue_logo_tencentweibo = 2130837680; // aapt resource value: 0x7f0200b0
		public static final int skyblue_logo_tencentweibo_checked = 2130837681; // aapt resource value: 0x7f0200b1
		public static final int skyblue_logo_tumblr = 2130837682; // aapt resource value: 0x7f0200b2
		public static final int skyblue_logo_tumblr_checked = 2130837683; // aapt resource value: 0x7f0200b3
		public static final int skyblue_logo_twitter = 2130837684; // aapt resource value: 0x7f0200b4
		public static final int skyblue_logo_twitter_checked = 2130837685; // aapt resource value: 0x7f0200b5
		public static final int skyblue_logo_vkontakte = 2130837686; // aapt resource value: 0x7f0200b6
		public static final int skyblue_logo_vkontakte_checked = 2130837687; // aapt resource value: 0x7f0200b7
		public static final int skyblue_logo_wechat = 2130837688; // aapt resource value: 0x7f0200b8
		public static final int skyblue_logo_wechat_checked = 2130837689; // aapt resource value: 0x7f0200b9
		public static final int skyblue_logo_wechatfavorite = 2130837690; // aapt resource value: 0x7f0200ba
		public static final int skyblue_logo_wechatfavorite_checked = 2130837691; // aapt resource value: 0x7f0200bb
		public static final int skyblue_logo_wechatmoments = 2130837692; // aapt resource value: 0x7f0200bc
		public static final int skyblue_logo_wechatmoments_checked = 2130837693; // aapt resource value: 0x7f0200bd
		public static final int skyblue_logo_whatsapp = 2130837694; // aapt resource value: 0x7f0200be
		public static final int skyblue_logo_whatsapp_checked = 2130837695; // aapt resource value: 0x7f0200bf
		public static final int skyblue_logo_yixin = 2130837696; // aapt resource value: 0x7f0200c0
		public static final int skyblue_logo_yixin_checked = 2130837697; // aapt resource value: 0x7f0200c1
		public static final int skyblue_logo_yixinmoments = 2130837698; // aapt resource value: 0x7f0200c2
		public static final int skyblue_logo_yixinmoments_checked = 2130837699; // aapt resource value: 0x7f0200c3
		public static final int skyblue_logo_youdao = 2130837700; // aapt resource value: 0x7f0200c4
		public static final int skyblue_logo_youdao_checked = 2130837701; // aapt resource value: 0x7f0200c5
		public static final int skyblue_platform_checked = 2130837702; // aapt resource value: 0x7f0200c6
		public static final int skyblue_platform_checked_disabled = 2130837703; // aapt resource value: 0x7f0200c7
		public static final int skyblue_platform_list_item = 2130837704; // aapt resource value: 0x7f0200c8
		public static final int skyblue_platform_list_item_selected = 2130837705; // aapt resource value: 0x7f0200c9
		public static final int skyblue_platform_list_selector = 2130837706; // aapt resource value: 0x7f0200ca
		public static final int ssdk_auth_title_back = 2130837707; // aapt resource value: 0x7f0200cb
		public static final int ssdk_back_arr = 2130837708; // aapt resource value: 0x7f0200cc
		public static final int ssdk_logo = 2130837709; // aapt resource value: 0x7f0200cd
		public static final int ssdk_oks_ptr_ptr = 2130837710; // aapt resource value: 0x7f0200ce
		public static final int ssdk_oks_shake_to_share_back = 2130837711; // aapt resource value: 0x7f0200cf
		public static final int ssdk_oks_yaoyiyao = 2130837712; // aapt resource value: 0x7f0200d0
		public static final int ssdk_title_div = 2130837713; // aapt resource value: 0x7f0200d1
		public static final int tab_bookshelf_btn = 2130837714; // aapt resource value: 0x7f0200d2
		public static final int tab_find_btn = 2130837715; // aapt resource value: 0x7f0200d3
		public static final int tab_home_btn = 2130837716; // aapt resource value: 0x7f0200d4
		public static final int tab_own_btn = 2130837717; // aapt resource value: 0x7f0200d5
		public static final int textview_color = 2130837718; // aapt resource value: 0x7f0200d6
		public static final int textview_color1 = 2130837719; // aapt resource value: 0x7f0200d7
		public static final int title_back = 2130837720; // aapt resource value: 0x7f0200d8
		public static final int title_shadow = 2130837721; // aapt resource value: 0x7f0200d9
		public static final int titlebar_big = 2130837722; // aapt resource value: 0x7f0200da
		public static final int tmall_bar_bg = 2130837723; // aapt resource value: 0x7f0200db
		public static final int tool11 = 2130837724; // aapt resource value: 0x7f0200dc
		public static final int tool22 = 2130837725; // aapt resource value: 0x7f0200dd
		public static final int tool33 = 2130837726; // aapt resource value: 0x7f0200de
		public static final int tool33_1 = 2130837727; // aapt resource value: 0x7f0200df
		public static final int tool33_2 = 2130837728; // aapt resource value: 0x7f0200e0
		public static final int tool44 = 2130837729; // aapt resource value: 0x7f0200e1
		public static final int tool4_1 = 2130837730; // aapt resource value: 0x7f0200e2
		public static final int tool4_2 = 2130837731; // aapt resource value: 0x7f0200e3
		public static final int white_text_click = 2130837732; // aapt resource value: 0x7f0200e4
		public static final int widget_head = 2130837733; // aapt resource value: 0x7f0200e5
	}
	/**
	 * Color IDs, type byte 0x07: 2131165184 - 2130706432 (0x7f000000) = 458752 = 0x70000. The
	 * fields are sorted by name but the values are not. radiobg_press holds entry 0 and navpage
	 * entry 0x39 = 57, so the 58 entries cover 0x00 to 0x39 without a gap, but in a different
	 * order from this listing. Never derive one color's ID from a neighbouring field by adding 1.
	 */
	public static final class Color {
		public static final int action_bar_black_color = 2131165209;
		public static final int action_bar_bmfw_color = 2131165215;
		public static final int action_bar_dark_yellow_color = 2131165214;
		public static final int action_bar_darkgreen_color = 2131165211;
		public static final int action_bar_darkred_color = 2131165212;
		public static final int action_bar_green_color = 2131165210;
		public static final int action_bar_orange_color = 2131165213;
		public static final int adress_bg_color = 2131165225;
		public static final int app_bg_yellow_color = 2131165203;
		public static final int app_btn_press_color = 2131165205;
		public static final int app_edit_hint_text_color = 2131165206;
		public static final int app_layout_bg_gray_color = 2131165204;
		public static final int base_bg_color = 2131165202;
		public static final int base_color_text_black = 2131165197;
		public static final int base_color_text_gray = 2131165199;
		public static final int base_color_text_hint = 2131165198;
		public static final int base_color_text_white = 2131165200;
		public static final int black = 2131165191;
		public static final int bottom_text_selected = 2131165192;
		public static final int bottom_text_unselected = 2131165193;
		public static final int c3333338d = 2131165235;
		public static final int color_bottom_text_normal = 2131165196;
		public static final int color_bottom_text_press = 2131165195;
		public static final int contact_btn_dark_yellow_color = 2131165217;
		public static final int contact_btn_gray_color = 2131165216;
		public static final int contact_btn_light_yellow_color = 2131165218;
		public static final int d67221 = 2131165234;
		public static final int dialog_color_title = 2131165201;
		public static final int ff4400 = 2131165229;
		public static final int ff6700 = 2131165228;
		public static final int gray = 2131165189;
		public static final int gray30 = 2131165227;
		public static final int gray_border = 2131165190;
		public static final int gray_btn = 2131165219;
		public static final int gray_press_btn = 2131165220;
		public static final int guide_color = 2131165207;
		public static final int map_popup_bg = 2131165231;
		public static final int msg_emote_divider = 2131165208;
		/**
		 * Highest color entry: 2131165241 is 0x7f070039.
		 */
		public static final int navpage = 2131165241;
		public static final int popupwindow_bg = 2131165230;
		public static final int possible_result_points = 2131165240;
		public static final int price_text_color = 2131165224;
		public static final int product_bg_color = 2131165226;
		public static final int radiobg_normal = 2131165185;
		/**
		 * Lowest color entry: 2131165184 is 0x7f070000, entry 0, even though the name sorts near
		 * the end.
		 */
		public static final int radiobg_press = 2131165184;
		public static final int red = 2131165186;
		public static final int result_view = 2131165239;
		public static final int ret_text_color = 2131165223;
		public static final int select_bg = 2131165232;
		public static final int select_line_green = 2131165233;
		public static final int transparent = 2131165194;
		public static final int viewfinder_frame = 2131165236;
		public static final int viewfinder_laser = 2131165237;
		public static final int viewfinder_mask = 2131165238;
		public static final int white = 2131165188;
		public static final int yellow = 2131165187;
		public static final int yellow_btn = 2131165221;
		public static final int yellow_press_btn = 2131165222;
	}
	/**
	 * Menu IDs, type byte 0x0b. 2131427328 is 0x7f0b0000, so main is entry 0 and the only menu.
	 */
	public static final class Menu {
		public static final int main = 2131427328;
	}
	/**
	 * Dimension IDs, type byte 0x08. Entries 0 to 10 (0x7f080000 to 0x7f08000a) follow the same
	 * order as the names. The ID is only the key; the pixel size comes from Resources at run time
	 * for the current configuration, not from this number.
	 */
	public static final class Dimen {
		public static final int activity_horizontal_margin = 2131230720;
		public static final int activity_vertical_margin = 2131230721;
		public static final int base_action_bar_height = 2131230722;
		public static final int base_action_bar_title_size = 2131230723;
		public static final int findrdo1 = 2131230724;
		public static final int findrdo2 = 2131230725;
		public static final int homerdo1 = 2131230726;
		public static final int homerdo2 = 2131230727;
		public static final int homerdo3 = 2131230728;
		public static final int homerdo4 = 2131230729;
		public static final int homerdo5 = 2131230730;
	}
	/**
	 * View IDs, type byte 0x0c. Entries run from 0x00 to 0xc8: actionbar_layout is 0x7f0c0000 =
	 * 2131492864 and action_settings is 0x7f0c00c8 = 2131493064. Like colors, the names are sorted
	 * but the values are not. findViewById compares these numbers with the ids given to views in
	 * an inflated layout. An ID therefore finds a view only in a layout that declares it, and
	 * returns null elsewhere.
	 */
	public static final class Id {
		/**
		 * Highest view entry, 0xc8. Str.action_settings (2131296341) shares this name but is a
		 * string resource with a different number. Both are plain ints, so passing one in place of
		 * the other compiles and then resolves the wrong resource.
		 */
		public static final int action_settings = 2131493064;
		public static final int actionbarLayout = 2131493008;
		public static final int actionbar_layout = 2131492864;
		public static final int alipay = 2131492984;
		public static final int atDescTextView = 2131493020;
		public static final int atLayout = 2131493015;
		public static final int atTextView = 2131493019;
		public static final int backImageView = 2131493023;
		public static final int back_ibtn = 2131492866;
		public static final int bookBtn1 = 2131492896;
		public static final int bookBtn2 = 2131492897;
		public static final int bookBtn3 = 2131492898;
		public static final int bookBtn4 = 2131492899;
		public static final int book_area = 2131492876;
		public static final int book_class = 2131492881;
		public static final int book_comment_listview = 2131492915;
		public static final int book_datail_listview = 2131492870;
		public static final int book_detail_comment = 2131492885;
		public static final int book_detail_comment_heard = 2131492884;
		public static final int book_detail_comment_linearLayout = 2131492888;
		public static final int book_img = 2131492877;
		public static final int book_more_comment = 2131492889;
		public static final int book_name = 2131492878;
		public static final int book_pop = 2131492895;
		public static final int book_price = 2131492880;
		public static final int book_rank_listview = 2131492951;
		public static final int book_to_comment = 2131492887;
		public static final int book_writer = 2131492879;
		public static final int bookdesc = 2131492882;
		public static final int bookshelf_img = 2131492988;
		public static final int bookshelf_name = 2131492989;
		public static final int bookshelf_writer = 2131492990;
		public static final int booktostore = 2131492945;
		public static final int bottom_menu_template_button_id = 2131492900;
		public static final int btn1 = 2131492953;
		public static final int btn2 = 2131492954;
		public static final int btn3 = 2131492955;
		public static final int btn4 = 2131492956;
		public static final int btn5 = 2131492957;
		public static final int checkedImageView = 2131493028;
		public static final int chosen_class_book_group_one = 2131492902;
		public static final int chosen_class_book_group_three = 2131492904;
		public static final int chosen_class_book_group_two = 2131492903;
		public static final int chosen_class_list_group_frame = 2131492950;
		public static final int chosen_class_one_book = 2131492905;
		public static final int class_name = 2131492901;
		public static final int closeImageView = 2131493012;
		public static final int comment_edit_linearlayout = 2131492919;
		public static final int comment_fragment_container = 2131492924;
		public static final int comment_line_1 = 2131492923;
		public static final int comment_time = 2131492891;
		public static final int commenter_desc = 2131492892;
		public static final int commenter_name = 2131492890;
		public static final int commenttotals = 2131492886;
		public static final int common_actionbar = 2131492873;
		public static final int cr_pic_arrow = 2131492908;
		public static final int desc = 2131492907;
		public static final int detail_menu_button_group_id = 2131492929;
		public static final int detail_menu_template_button_id = 2131492927;
		public static final int detail_menu_template_text_id = 2131492928;
		public static final int dialog_bottom = 2131493059;
		public static final int dialog_contentPanel = 2131493056;
		/**
		 * This value is 0x01010000 (16842752). Its package byte is 0x01, not 0x7f, so it is not
		 * one of this app's entries and lies outside the 0x7f0c range of every other field in this
		 * class. Package 0x01 belongs to the Android framework, so this number is fixed by the
		 * platform rather than by this app's resource build.
		 */
		public static final int dialog_custom = 16842752;
		public static final int dialog_customPanel = 2131493058;
		public static final int dialog_leftspacer = 2131493060;
		public static final int dialog_message = 2131493057;
		public static final int dialog_negativebutton = 2131493061;
		public static final int dialog_positivebutton = 2131493062;
		public static final int dialog_rightspacer = 2131493063;
		public static final int dialog_title = 2131493054;
		public static final int dialog_titleicon = 2131493053;
		public static final int dialog_top = 2131493052;
		public static final int divider = 2131493013;
		public static final int editcomment = 2131492921;
		public static final int expandtextview = 2131492883;
		public static final int find_menu_button = 2131492906;
		public static final int findbtn1 = 2131492941;
		public static final int findbtn2 = 2131492942;
		public static final int friend_invitation = 2131492976;
		public static final int gridView = 2131493025;
		public static final int hScrollView = 2131493017;
		public static final int header_htv_subtitle = 2131492868;
		public static final int header_ib_imagebutton = 2131492926;
		public static final int header_layout_leftview_container = 2131492865;
		public static final int header_layout_middleview_container = 2131492867;
		public static final int header_layout_rightview_container = 2131492925;
		public static final int history_fragment_container = 2131492893;
		public static final int home_adv_gallery = 2131492875;
		public static final int home_chosen_book = 2131492946;
		public static final int home_icon_layout = 2131492930;
		public static final int horizontalScrollView = 2131492940;
		public static final int imageBtn2 = 2131493032;
		public static final int imageBtn3_1 = 2131493035;
		public static final int imageBtn3_2 = 2131493036;
		public static final int imageBtn4_1 = 2131493039;
		public static final int imageBtn4_2 = 2131493040;
		public static final int imageRemoveBtn = 2131493022;
		public static final int imageView = 2131493021;
		public static final int imagesLinearLayout = 2131493018;
		public static final int img1 = 2131492943;
		public static final int imgaprogressbar = 2131492947;
		public static final int imgprogressbar = 2131492871;
		public static final int imgprogressbar1 = 2131492872;
		public static final int leftdays_sum = 2131492973;
		public static final int login_btn = 2131492970;
		public static final int loginoutapp = 2131492979;
		public static final int logoImageView = 2131493026;
		public static final int mainRelLayout = 2131493009;
		public static final int manus = 2131492874;
		public static final int markEdit4 = 2131493037;
		public static final int markImage1 = 2131492958;
		public static final int markImage2 = 2131492961;
		public static final int markText1 = 2131492959;
		public static final int markText2 = 2131492960;
		public static final int markid = 2131492967;
		public static final int message_desc = 2131492966;
		public static final int message_img = 2131492963;
		public static final int message_listview = 2131492962;
		public static final int message_name = 2131492964;
		public static final int message_time = 2131492965;
		public static final int my_monthpay_effect = 2131492971;
		public static final int mymessage = 2131492975;
		public static final int nameTextView = 2131493027;
		public static final int newversion = 2131492977;
		public static final int nocomment = 2131492916;
		public static final int okImageView = 2131493024;
		public static final int open_to_read = 2131492972;
		public static final int operate_desc = 2131493005;
		public static final int own_avatar = 2131492968;
		public static final int own_name = 2131492969;
		public static final int own_sex_arrow_img = 2131492978;
		public static final int pager = 2131492944;
		public static final int pay_group = 2131492982;
		public static final int pay_listview = 2131492980;
		public static final int paydesc = 2131493047;
		public static final int paydescdesc = 2131493046;
		public static final int paymentlist = 2131492974;
		public static final int payresult = 2131492981;
		public static final int paystate = 2131493049;
		public static final int paystatedesc = 2131493048;
		public static final int paysum = 2131493043;
		public static final int paysumdesc = 2131493042;
		public static final int paytime = 2131493045;
		public static final int paytimedesc = 2131493044;
		public static final int pb_actionbar_layout = 2131492894;
		public static final int pb_back_ibtn = 2131492909;
		public static final int pb_fragment_container = 2131492914;
		public static final int pb_header_htv_subtitle = 2131492910;
		public static final int pb_search_ibtn = 2131492939;
		public static final int play_set = 2131492986;
		public static final int play_voice = 2131492987;
		public static final int pointGroup = 2131492949;
		public static final int prepayid = 2131493051;
		public static final int prepayiddesc = 2131493050;
		public static final int progress = 2131492993;
		public static final int pulish_menu_button_group_eight = 2131492938;
		public static final int pulish_menu_button_group_five = 2131492935;
		public static final int pulish_menu_button_group_four = 2131492934;
		public static final int pulish_menu_button_group_one = 2131492931;
		public static final int pulish_menu_button_group_seven = 2131492937;
		public static final int pulish_menu_button_group_six = 2131492936;
		public static final int pulish_menu_button_group_three = 2131492933;
		public static final int pulish_menu_button_group_two = 2131492932;
		public static final int radioGroupbookstand = 2131492911;
		public static final int rankgprogressbar = 2131492952;
		public static final int ranking = 2131492912;
		public static final int readlayout = 2131492994;
		public static final int refresh_list_footer_linear = 2131492995;
		public static final int refresh_list_footer_progressbar = 2131492918;
		public static final int refresh_list_footer_text = 2131492917;
		public static final int refresh_list_header_last_update = 2131493000;
		public static final int refresh_list_header_progressbar = 2131492996;
		public static final int refresh_list_header_pull_down = 2131492997;
		public static final int refresh_list_header_release_up = 2131492998;
		public static final int refresh_list_header_text = 2131492999;
		public static final int register_account_edit = 2131493001;
		public static final int register_btn = 2131493004;
		public static final int register_code_edit = 2131493002;
		public static final int register_input_layout = 2131493003;
		public static final int removeshelfbook = 2131492991;
		public static final int research_fragment_container = 2131493007;
		public static final int research_text_edit = 2131493006;
		public static final int seekBar1 = 2131493030;
		public static final int seekBar2 = 2131493033;
		public static final int seekBar4 = 2131493038;
		public static final int send_comment = 2131492922;
		public static final int shareshelfbook = 2131492992;
		public static final int tab_item_tv = 2131492869;
		public static final int textCounterTextView = 2131493016;
		public static final int textEditText = 2131493014;
		public static final int titleEditText = 2131493011;
		public static final int titleLayout = 2131493010;
		public static final int title_red_line = 2131493055;
		/**
		 * The name tool11 also appears in Drawable (2130837724) and Layout (2130903094). Each has
		 * its own number because the type byte differs. All three are ints, so using the wrong
		 * class's constant is not caught at compile time.
		 */
		public static final int tool11 = 2131493029;
		public static final int tool22 = 2131493031;
		public static final int tool33 = 2131493034;
		public static final int tool44 = 2131492985;
		public static final int toolpopimage = 2131493041;
		public static final int totalcount = 2131492920;
		public static final int updatenew = 2131492913;
		public static final int view_pager = 2131492948;
		public static final int wxpay = 2131492983;
	}
	/**
	 * Animation IDs, type byte 0x04, entries 0 to 3 in name order (0x7f040000 to 0x7f040003).
	 */
	public static final class Anim {
		public static final int popup_enter = 2130968576; // aapt resource value: 0x7f040000
		public static final int popup_exit = 2130968577; // aapt resource value: 0x7f040001
		public static final int slide_to_left = 2130968578; // aapt resource value: 0x7f040002
		public static final int slide_to_right = 2130968579; // aapt resource value: 0x7f040003
	}
	/**
	 * Mipmap IDs, type byte 0x05. 2131034112 is 0x7f050000, so book0 is entry 0 and the only
	 * mipmap.
	 */
	public static final class Mipmap {
		public static final int book0 = 2131034112;
	}
	/**
	 * String IDs, type byte 0x09. Entries run from 0x00 to 0xbe, which makes 191 strings. The
	 * fields are in name order and the values are not. The ID selects the entry, and the text
	 * returned is that entry's value for the current configuration. The same ID can therefore
	 * yield different text when the resource has alternatives, for example per locale.
	 */
	public static final class Str {
		public static final int about_reader = 2131296381;
		public static final int action_settings = 2131296341;
		public static final int add_avator = 2131296389;
		public static final int add_text = 2131296419;
		public static final int alreadyopen = 2131296387;
		public static final int app_list_footer_loading = 2131296396;
		public static final int app_list_footer_more = 2131296395;
		public static final int app_list_header_refresh_down = 2131296391;
		public static final int app_list_header_refresh_last_update = 2131296394;
		public static final int app_list_header_refresh_up = 2131296393;
		public static final int app_list_header_refreshing = 2131296392;
		public static final int app_name = 2131296339;
		public static final int app_tip = 2131296443;
		public static final int baidutieba = 2131296331;
		public static final int baidutieba_client_inavailable = 2131296286;
		public static final int bluetooth = 2131296321;
		public static final int book_detail_catalog = 2131296402;
		public static final int book_detail_comment = 2131296403;
		public static final int book_detail_expand = 2131296401;
		public static final int book_detail_price = 2131296399;
		public static final int book_detail_title = 2131296397;
		public static final int book_detail_total = 2131296400;
		public static final int book_detail_writer = 2131296398;
		public static final int book_more_comment = 2131296405;
		public static final int book_to_comment = 2131296404;
		public static final int book_to_refer = 2131296406;
		public static final int bookpop_card = 2131296416;
		public static final int bookpop_light = 2131296415;
		public static final int bookpop_send = 2131296417;
		public static final int bookpop_size = 2131296414;
		public static final int booktostore = 2131296424;
		public static final int cancel = 2131296257;
		public static final int change_password = 2131296375;
		public static final int check_update = 2131296377;
		public static final int chosen = 2131296353;
		public static final int collect_to_read = 2131296411;
		public static final int comment_checkNull = 2131296431;
		public static final int copyright = 2131296384;
		public static final int douban = 2131296302;
		public static final int dropbox = 2131296312;
		public static final int email = 2131296297;
		public static final int evernote = 2131296304;
		public static final int exit_prompt = 2131296348;
		public static final int facebook = 2131296293;
		public static final int facebookmessenger = 2131296330;
		public static final int faild_to_comment = 2131296408;
		public static final int femalelike = 2131296355;
		public static final int find_title = 2131296349;
		public static final int finish = 2131296258;
		public static final int flickr = 2131296310;
		public static final int forget_secret = 2131296429;
		public static final int foursquare = 2131296307;
		public static final int free_to_read = 2131296410;
		public static final int freepay = 2131296356;
		public static final int friend_invitation = 2131296376;
		public static final int getting_prepayid = 2131296444;
		public static final int google_plus_client_inavailable = 2131296277;
		public static final int googleplus = 2131296306;
		public static final int hello_world = 2131296340;
		public static final int help = 2131296418;
		public static final int helper_center = 2131296382;
		public static final int home = 2131296421;
		public static final int instagram = 2131296314;
		public static final int instagram_client_inavailable = 2131296280;
		public static final int instapager_email_or_password_incorrect = 2131296329;
		/**
		 * Lowest string entry: 2131296256 is 0x7f090000, entry 0.
		 */
		public static final int instapager_login_html = 2131296256;
		public static final int instapaper = 2131296324;
		public static final int instapaper_email = 2131296325;
		public static final int instapaper_login = 2131296327;
		public static final int instapaper_logining = 2131296328;
		public static final int instapaper_pwd = 2131296326;
		public static final int kaixin = 2131296296;
		public static final int kakaostory = 2131296319;
		public static final int kakaostory_client_inavailable = 2131296284;
		public static final int kakaotalk = 2131296318;
		public static final int kakaotalk_client_inavailable = 2131296283;
		public static final int leftdays = 2131296386;
		public static final int line = 2131296320;
		public static final int line_client_inavailable = 2131296282;
		public static final int linkedin = 2131296305;
		public static final int list_friends = 2131296266;
		public static final int login_btn = 2131296427;
		public static final int login_checkNull = 2131296430;
		public static final int login_in = 2131296360;
		public static final int login_out = 2131296361;
		public static final int loginoutapp = 2131296374;
		public static final int main_tab_find = 2131296346;
		public static final int main_tab_home = 2131296344;
		public static final int malelike = 2131296357;
		public static final int mian_tab_bookshelf = 2131296345;
		public static final int mian_tab_own = 2131296347;
		public static final int mingdao = 2131296317;
		public static final int mingdao_share_content = 2131296335;
		public static final int monthpay_sum = 2131296367;
		public static final int monthpiece = 2131296368;
		public static final int multi_share = 2131296262;
		public static final int my_back_view = 2131296383;
		public static final int my_message = 2131296378;
		public static final int my_monthpay_effect = 2131296363;
		public static final int my_payed_book = 2131296379;
		public static final int my_payment = 2131296364;
		public static final int my_photo = 2131296371;
		public static final int my_read_level = 2131296362;
		public static final int my_read_note = 2131296380;
		public static final int my_setting = 2131296372;
		public static final int mymessage = 2131296433;
		public static final int neteasemicroblog = 2131296301;
		public static final int newversion = 2131296373;
		public static final int oncomment = 2131296412;
		public static final int open_to_read = 2131296370;
		public static final int ori_novel = 2131296352;
		public static final int own_head_default_name = 2131296359;
		public static final int own_title = 2131296350;
		public static final int pay_for_read = 2131296369;
		public static final int pay_record = 2131296432;
		public static final int pay_result = 2131296445;
		public static final int pay_result_callback_msg = 2131296442;
		public static final int pay_result_tip = 2131296441;
		public static final int pay_to_read = 2131296409;
		public static final int paydesc = 2131296436;
		public static final int paymentlist = 2131296385;
		public static final int paystate = 2131296437;
		public static final int paysum = 2131296434;
		public static final int paytime = 2131296435;
		public static final int pinterest = 2131296309;
		public static final int pinterest_client_inavailable = 2131296279;
		public static final int pocket = 2131296323;
		public static final int prepayiddesc = 2131296438;
		public static final int pulish_book = 2131296351;
		public static final int pull_to_refresh = 2131296268;
		public static final int qq = 2131296308;
		public static final int qq_client_inavailable = 2131296278;
		public static final int qzone = 2131296289;
		public static final int ranking = 2131296354;
		public static final int readunit = 2131296366;
		public static final int refreshing = 2131296270;
		public static final int regiest_account_text = 2131296425;
		public static final int regiest_code_text = 2131296426;
		public static final int release_to_refresh = 2131296269;
		public static final int remainder_sum = 2131296365;
		public static final int removebook = 2131296423;
		public static final int renren = 2131296295;
		public static final int reseach_text = 2131296439;
		public static final int reseach_text_null = 2131296440;
		public static final int resiest_btn = 2131296428;
		public static final int select_a_friend = 2131296272;
		public static final int select_one_plat_at_least = 2131296265;
		public static final int shake2share = 2131296271;
		public static final int share = 2131296261;
		public static final int share_canceled = 2131296264;
		public static final int share_completed = 2131296263;
		public static final int share_failed = 2131296267;
		public static final int share_to = 2131296260;
		public static final int share_to_baidutieba = 2131296332;
		public static final int share_to_mingdao = 2131296336;
		public static final int share_to_qq = 2131296334;
		public static final int share_to_qzone = 2131296333;
		public static final int share_to_qzone_default = 2131296337;
		public static final int sharebook = 2131296422;
		public static final int sharing = 2131296259;
		public static final int shortmessage = 2131296298;
		public static final int sinaweibo = 2131296287;
		public static final int sohumicroblog = 2131296299;
		public static final int sohusuishenkan = 2131296300;
		public static final int speak = 2131296420;
		public static final int splash_title_desc = 2131296343;
		public static final int splash_title_name = 2131296342;
		public static final int succeed_to_comment = 2131296407;
		public static final int tencentweibo = 2131296288;
		public static final int tiao = 2131296413;
		public static final int tips = 2131296390;
		/**
		 * Highest string entry: 2131296446 - 2131296256 = 190 = 0xbe.
		 */
		public static final int title_activity_test = 2131296446;
		public static final int tumblr = 2131296311;
		public static final int twitter = 2131296294;
		public static final int updatenew = 2131296358;
		public static final int use_login_button = 2131296338;
		public static final int vkontakte = 2131296313;
		public static final int website = 2131296274;
		public static final int wechat = 2131296290;
		public static final int wechat_client_inavailable = 2131296276;
		public static final int wechatfavorite = 2131296292;
		public static final int wechatmoments = 2131296291;
		public static final int weibo_oauth_regiseter = 2131296273;
		public static final int weibo_upload_content = 2131296275;
		public static final int whatsapp = 2131296322;
		public static final int whatsapp_client_inavailable = 2131296285;
		public static final int xufei = 2131296388;
		public static final int yixin = 2131296315;
		public static final int yixin_client_inavailable = 2131296281;
		public static final int yixinmoments = 2131296316;
		public static final int youdao = 2131296303;
	}
	
	/**
	 * Style IDs, type byte 0x0a. Entries run from 0 to 22: AppBaseTheme is 0x7f0a0000 = 2131361792
	 * and NavPage is 0x7f0a0016 = 2131361814. A Java field name cannot hold a dot, so aapt writes
	 * a dot in a style name as an underscore. When a field name has no exact match in the resource
	 * XML, search for the dotted form.
	 */
	public static final class Style {
		public static final int ActionBar = 2131361794;
		public static final int ActionBarTitle = 2131361795;
		public static final int AppBaseTheme = 2131361792;
		public static final int AppTheme = 2131361793;
		public static final int DialogWindowTitle = 2131361804;
		public static final int Edit = 2131361811;
		public static final int Edit_none = 2131361812;
		public static final int Edit_right = 2131361813;
		public static final int FullHeightDialog = 2131361808;
		public static final int NavPage = 2131361814;
		public static final int PopupAnimation = 2131361810;
		public static final int TextAppearance = 2131361802;
		public static final int TextAppearance_DialogWindowTitle = 2131361803;
		public static final int alert = 2131361805;
		public static final int radioButton = 2131361806;
		public static final int radioButton1 = 2131361807;
		public static final int text_style = 2131361809;
		public static final int valrovio = 2131361796;
		public static final int valrovio_TextView = 2131361797;
		public static final int valrovio_TextView__Black = 2131361801;
		public static final int valrovio_TextView__Gray = 2131361800;
		public static final int valrovio_TextView__Orange = 2131361798;
		public static final int valrovio_TextView__White = 2131361799;
	}
	/**
	 * Attribute IDs, type byte 0x06. bookid is entry 0 (0x7f060000 = 2131099648), bookname is
	 * entry 1 and bookauthor is entry 2, so the listing follows the names, not the entries.
	 * Attributes received 0x06 here while drawables received 0x02, so the type byte is assigned by
	 * the build rather than fixed per resource kind. Never identify a resource's kind from its
	 * type byte.
	 */
	public static final class Attr {
		public static final int bookauthor = 2131099650;
		public static final int bookid = 2131099648;
		public static final int bookname = 2131099649;
	}
	/**
	 * This class is empty, so no array resource has an ID. Any reference to one fails to compile
	 * instead of failing at run time.
	 */
	public static final class Array {}
	/**
	 * Layout IDs, type byte 0x03. Entries run from 0x00 to 0x3c in name order, which makes 61
	 * layouts, from actionbar at 0x7f030000 to v2_dialog_base at 0x7f03003c. A layout ID names a
	 * whole layout file. The views inside it are found through the constants in Id, even where the
	 * names match: Layout.tool44 is 2130903097, while Id.tool44 is 2131492985.
	 */
	public static final class Layout {
		public static final int actionbar = 2130903040; // aapt resource value: 0x7f030000
		public static final int activity_main = 2130903041; // aapt resource value: 0x7f030001
		public static final int api_tab_host = 2130903042; // aapt resource value: 0x7f030002
		public static final int api_tab_item = 2130903043; // aapt resource value: 0x7f030003
		public static final int book_class_list_fragment = 2130903044; // aapt resource value: 0x7f030004
		public static final int book_detail_activty = 2130903045; // aapt resource value: 0x7f030005
		public static final int book_detail_comment_list = 2130903046; // aapt resource value: 0x7f030006
		public static final int book_shelf = 2130903047; // aapt resource value: 0x7f030007
		public static final int bookpop = 2130903048; // aapt resource value: 0x7f030008
		public static final int chosen_class_book_frame = 2130903049; // aapt resource value: 0x7f030009
		public static final int chosen_class_book_one = 2130903050; // aapt resource value: 0x7f03000a
		public static final int class_book_button_frame = 2130903051; // aapt resource value: 0x7f03000b
		public static final int class_bookinfo_list_item = 2130903052; // aapt resource value: 0x7f03000c
		public static final int classbooklistview = 2130903053; // aapt resource value: 0x7f03000d
		public static final int comment_book_list_fragment = 2130903054; // aapt resource value: 0x7f03000e
		public static final int comment_list_footer = 2130903055; // aapt resource value: 0x7f03000f
		public static final int commentbookview = 2130903056; // aapt resource value: 0x7f030010
		public static final int common_header = 2130903057; // aapt resource value: 0x7f030011
		public static final int common_header_button = 2130903058; // aapt resource value: 0x7f030012
		public static final int common_header_rightbutton = 2130903059; // aapt resource value: 0x7f030013
		public static final int detail_menu_button_frame = 2130903060; // aapt resource value: 0x7f030014
		public static final int detail_menu_layout = 2130903061; // aapt resource value: 0x7f030015
		public static final int find_ori_novel = 2130903062; // aapt resource value: 0x7f030016
		public static final int find_publish_book = 2130903063; // aapt resource value: 0x7f030017
		public static final int find_view = 2130903064; // aapt resource value: 0x7f030018
		public static final int history_book_list_fragment = 2130903065; // aapt resource value: 0x7f030019
		public static final int history_bookinfo_list_item = 2130903066; // aapt resource value: 0x7f03001a
		public static final int home_chosen_book = 2130903067; // aapt resource value: 0x7f03001b
		public static final int home_rank_book = 2130903068; // aapt resource value: 0x7f03001c
		public static final int home_view = 2130903069; // aapt resource value: 0x7f03001d
		public static final int include_action_bar = 2130903070; // aapt resource value: 0x7f03001e
		public static final int item_mark = 2130903071; // aapt resource value: 0x7f03001f
		public static final int message_list = 2130903072; // aapt resource value: 0x7f030020
		public static final int message_list_item = 2130903073; // aapt resource value: 0x7f030021
		public static final int mymark = 2130903074; // aapt resource value: 0x7f030022
		public static final int own_view = 2130903075; // aapt resource value: 0x7f030023
		public static final int pay_list = 2130903076; // aapt resource value: 0x7f030024
		public static final int pay_result = 2130903077; // aapt resource value: 0x7f030025
		public static final int pay_type_choice = 2130903078; // aapt resource value: 0x7f030026
		public static final int play_pop = 2130903079; // aapt resource value: 0x7f030027
		public static final int popup_window = 2130903080; // aapt resource value: 0x7f030028
		public static final int progress = 2130903081; // aapt resource value: 0x7f030029
		public static final int read = 2130903082; // aapt resource value: 0x7f03002a
		public static final int refresh_list_footer = 2130903083; // aapt resource value: 0x7f03002b
		public static final int refresh_list_header = 2130903084; // aapt resource value: 0x7f03002c
		public static final int register = 2130903085; // aapt resource value: 0x7f03002d
		public static final int researchbookview = 2130903086; // aapt resource value: 0x7f03002e
		public static final int skyblue_editpage = 2130903087; // aapt resource value: 0x7f03002f
		public static final int skyblue_editpage_at_layout = 2130903088; // aapt resource value: 0x7f030030
		public static final int skyblue_editpage_inc_image_layout = 2130903089; // aapt resource value: 0x7f030031
		public static final int skyblue_share_actionbar = 2130903090; // aapt resource value: 0x7f030032
		public static final int skyblue_share_platform_list = 2130903091; // aapt resource value: 0x7f030033
		public static final int skyblue_share_platform_list_item = 2130903092; // aapt resource value: 0x7f030034
		public static final int splash_activity = 2130903093; // aapt resource value: 0x7f030035
		public static final int tool11 = 2130903094; // aapt resource value: 0x7f030036
		public static final int tool22 = 2130903095; // aapt resource value: 0x7f030037
		public static final int tool33 = 2130903096; // aapt resource value: 0x7f030038
		public static final int tool44 = 2130903097; // aapt resource value: 0x7f030039
		public static final int toolpop = 2130903098; // aapt resource value: 0x7f03003a
		public static final int user_pay_list_item = 2130903099; // aapt resource value: 0x7f03003b
		public static final int v2_dialog_base = 2130903100; // aapt resource value: 0x7f03003c
	}
}
