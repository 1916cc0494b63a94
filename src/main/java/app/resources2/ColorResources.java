/*
 * Maps 869 names to distinct int values, each a public static final field of a final class that
 * declares no methods, so other code reads them as ColorResources.name. Of these, 865 get a
 * literal in place and are compile-time constants; the other four (blue_primary,
 * foreground_secondary, green_primary, red_primary) are declared without a value and receive it
 * from the static block at the end, which runs once when the class is initialized. Names are
 * declared in character-code order, uppercase before lowercase, and the values rise strictly with
 * that order, from 2131099648 for Black1_16 to 2131100944 for yellow_tint_75. Nothing changes
 * after class initialization, so there is no shared mutable state.
 */
package app.resources2;

/**
 * Declared final, so no subclass can exist. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance carries nothing because every member is static. No field is
 * computed from another field, so editing one number never moves any other.
 */
public final class ColorResources {
  /**
   * A constant variable such as this one is copied by javac into each class that reads it. A
   * caller compiled against 2131099648 keeps that number until the caller itself is recompiled,
   * even after the value here changes. Black1_16 holds the smallest value in the class, and the
   * ten Black names that start here rise by one each, ending at 2131099657 for Black_95.
   */
  public static final int Black1_16 = 2131099648;
  public static final int Black2 = 2131099649;
  public static final int Black3 = 2131099650;
  public static final int Black3_90 = 2131099651;
  public static final int Black4 = 2131099652;
  public static final int Black4_16 = 2131099653;
  public static final int Black5 = 2131099654;
  public static final int Black7 = 2131099655;
  /**
   * Black7 (2131099655) comes before Black_75 (2131099656) because names are ordered by character
   * code, and '_' (95) follows every digit (48 to 57). Position in the list follows from the whole
   * name, not from the number written inside it.
   */
  public static final int Black_75 = 2131099656;
  public static final int Black_95 = 2131099657;
  /**
   * Blue2 and its three suffixed forms take four consecutive values, 2131099658 to 2131099661, in
   * the order base, _25, _75, _8. _8 sorts last because the character '8' follows '7'. The same
   * four-name pattern with the same ordering repeats for Blue3, Green1, Green3, Orange1, Red1,
   * Red3, Yellow1 and Yellow3.
   */
  public static final int Blue2 = 2131099658;
  public static final int Blue2_25 = 2131099659;
  public static final int Blue2_75 = 2131099660;
  public static final int Blue2_8 = 2131099661;
  /**
   * Each four-name block here starts four above the one before it: Blue2 is 2131099658, Blue3
   * 2131099662, Green1 2131099666 and Green3 2131099670. The step comes only from how the list is
   * laid out now. It ends after the five Grey names, where Orange1 is 2131099679, so offsets
   * cannot replace reading the field itself.
   */
  public static final int Blue3 = 2131099662;
  public static final int Blue3_25 = 2131099663;
  public static final int Blue3_75 = 2131099664;
  public static final int Blue3_8 = 2131099665;
  public static final int Green1 = 2131099666;
  public static final int Green1_25 = 2131099667;
  public static final int Green1_75 = 2131099668;
  public static final int Green1_8 = 2131099669;
  public static final int Green3 = 2131099670;
  public static final int Green3_25 = 2131099671;
  public static final int Green3_75 = 2131099672;
  public static final int Green3_8 = 2131099673;
  /**
   * The five Grey names, with the numbers 1, 3, 4, 6 and 7, take 2131099674 to 2131099678 with no
   * gap. The number in a name is therefore no offset: Grey6 (2131099677) is Grey4 (2131099676)
   * plus one, not plus two.
   */
  public static final int Grey1 = 2131099674;
  public static final int Grey3 = 2131099675;
  public static final int Grey4 = 2131099676;
  public static final int Grey6 = 2131099677;
  public static final int Grey7 = 2131099678;
  /**
   * Orange1 block: 2131099679 to 2131099682, in the same base, _25, _75, _8 order as the Blue and
   * Green blocks.
   */
  public static final int Orange1 = 2131099679;
  public static final int Orange1_25 = 2131099680;
  public static final int Orange1_75 = 2131099681;
  public static final int Orange1_8 = 2131099682;
  /**
   * The Red1 block (2131099683 to 2131099686) and the Red3 block (2131099687 to 2131099690) are
   * back to back. Red1_8 and Red3 are adjacent numbers, so arithmetic that adds one to a value can
   * cross from one block into the next without any sign of it.
   */
  public static final int Red1 = 2131099683;
  public static final int Red1_25 = 2131099684;
  public static final int Red1_75 = 2131099685;
  public static final int Red1_8 = 2131099686;
  public static final int Red3 = 2131099687;
  public static final int Red3_25 = 2131099688;
  public static final int Red3_75 = 2131099689;
  public static final int Red3_8 = 2131099690;
  /**
   * White (2131099691), always_white (2131099728) and white (2131100931) are three separate fields
   * with three different values. Java identifiers are case-sensitive, so White and white do not
   * clash, and using one where the other was meant compiles without warning but yields another
   * number.
   */
  public static final int White = 2131099691;
  public static final int White_90 = 2131099692;
  /**
   * Yellow1 (2131099693 to 2131099696) and Yellow3 (2131099697 to 2131099700) close the uppercase
   * names. Yellow3_8 at 2131099700 is the last of them.
   */
  public static final int Yellow1 = 2131099693;
  public static final int Yellow1_25 = 2131099694;
  public static final int Yellow1_75 = 2131099695;
  public static final int Yellow1_8 = 2131099696;
  public static final int Yellow3 = 2131099697;
  public static final int Yellow3_25 = 2131099698;
  public static final int Yellow3_75 = 2131099699;
  public static final int Yellow3_8 = 2131099700;
  /**
   * First lowercase name. It follows Yellow3_8 because every uppercase letter has a lower
   * character code than every lowercase letter. Its value 2131099701 continues straight on from
   * 2131099700, and the step of one holds through
   * androidx_core_secondary_text_default_material_light at 2131099730, so the first 83 fields fill
   * 2131099648 to 2131099730 with no gap.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099701;
  public static final int abc_background_cache_hint_selector_material_light = 2131099702;
  /**
   * Of these two, the borderless name comes first because at their first difference 'b' precedes
   * 't'. Its value, 2131099703, is therefore one below the other.
   */
  public static final int abc_btn_colored_borderless_text_material = 2131099703;
  public static final int abc_btn_colored_text_material = 2131099704;
  public static final int abc_color_highlight_material = 2131099705;
  public static final int abc_decor_view_status_guard = 2131099706;
  public static final int abc_decor_view_status_guard_light = 2131099707;
  public static final int abc_hint_foreground_material_dark = 2131099708;
  public static final int abc_hint_foreground_material_light = 2131099709;
  /**
   * The disable_only pairs come before the plain pairs because, after the shared prefix
   * abc_primary_text_, 'd' precedes 'm'. In every _dark/_light pair in this group the _dark name
   * is one lower, for example 2131099712 and 2131099713.
   */
  public static final int abc_primary_text_disable_only_material_dark = 2131099710;
  public static final int abc_primary_text_disable_only_material_light = 2131099711;
  public static final int abc_primary_text_material_dark = 2131099712;
  public static final int abc_primary_text_material_light = 2131099713;
  /**
   * abc_search_url_text and its three suffixed forms hold 2131099714 to 2131099717. The bare name
   * sorts first because a string orders before any longer string that extends it.
   */
  public static final int abc_search_url_text = 2131099714;
  public static final int abc_search_url_text_normal = 2131099715;
  public static final int abc_search_url_text_pressed = 2131099716;
  public static final int abc_search_url_text_selected = 2131099717;
  public static final int abc_secondary_text_material_dark = 2131099718;
  public static final int abc_secondary_text_material_light = 2131099719;
  /**
   * Six abc_tint_ names hold 2131099720 to 2131099725, ordered by their last words: btn_checkable,
   * default, edittext, seek_thumb, spinner, switch_track.
   */
  public static final int abc_tint_btn_checkable = 2131099720;
  public static final int abc_tint_default = 2131099721;
  public static final int abc_tint_edittext = 2131099722;
  public static final int abc_tint_seek_thumb = 2131099723;
  public static final int abc_tint_spinner = 2131099724;
  public static final int abc_tint_switch_track = 2131099725;
  /**
   * accent pair: the _dark name is 2131099726 and the _light name 2131099727.
   */
  public static final int accent_material_dark = 2131099726;
  public static final int accent_material_light = 2131099727;
  /**
   * always_white (2131099728) is a different field with a different value from both White and
   * white.
   */
  public static final int always_white = 2131099728;
  /**
   * The two androidx_core names hold 2131099729 and 2131099730, the end of the first unbroken run
   * of values.
   */
  public static final int androidx_core_ripple_material_light = 2131099729;
  public static final int androidx_core_secondary_text_default_material_light = 2131099730;
  /**
   * Here values stop rising by one. The previous field holds 2131099730 and this one 2131099741,
   * and no field in the class holds a number in between. Neighbouring declarations therefore do
   * not imply neighbouring values.
   */
  public static final int background_floating_material_dark = 2131099741;
  public static final int background_floating_material_light = 2131099742;
  /**
   * background_highlight is 2131099745 while the field before it is 2131099742. From here through
   * background_recessed the six values again rise by one, ending at 2131099750.
   */
  public static final int background_highlight = 2131099745;
  public static final int background_material_dark = 2131099746;
  public static final int background_material_light = 2131099747;
  public static final int background_primary = 2131099748;
  public static final int background_raised = 2131099749;
  public static final int background_recessed = 2131099750;
  /**
   * black3 (2131099755) and Black3 (2131099650) differ only in the case of one letter but hold
   * different values. A search that ignores case finds both.
   */
  public static final int black3 = 2131099755;
  /**
   * blue2 (2131099772) is distinct from Blue2 (2131099658). The next field, blue_primary, receives
   * 2131099783 later in the static block, which keeps the rising order.
   */
  public static final int blue2 = 2131099772;
  /**
   * Blank final: it has no initializer here and gets 2131099783 in the static block. It is not a
   * constant variable, so javac does not copy it into callers. A caller sees a changed value
   * without being recompiled, but it cannot use the field as a switch case label or annotation
   * value. Reading it from another class initializes ColorResources first.
   */
  public static final int blue_primary;
  /**
   * blue_tint_08 follows blue_primary directly (2131099784 after 2131099783). The two-digit _08
   * sorts before _25 and _75, unlike Blue2_8, which sorts last in its block.
   */
  public static final int blue_tint_08 = 2131099784;
  public static final int blue_tint_25 = 2131099785;
  public static final int blue_tint_75 = 2131099786;
  /**
   * Six bright_foreground names run from 2131099788 to 2131099793. Each _dark name is one below
   * its _light partner.
   */
  public static final int bright_foreground_disabled_material_dark = 2131099788;
  public static final int bright_foreground_disabled_material_light = 2131099789;
  public static final int bright_foreground_inverse_material_dark = 2131099790;
  public static final int bright_foreground_inverse_material_light = 2131099791;
  public static final int bright_foreground_material_dark = 2131099792;
  public static final int bright_foreground_material_light = 2131099793;
  /**
   * button pair 2131099801 and 2131099802. The gap from 2131099793 before it again shows that
   * values are not dense.
   */
  public static final int button_material_dark = 2131099801;
  public static final int button_material_light = 2131099802;
  /**
   * call_notification pair: answer is 2131099811 and decline 2131099812, because 'a' precedes 'd'.
   */
  public static final int call_notification_answer_color = 2131099811;
  public static final int call_notification_decline_color = 2131099812;
  /**
   * The four cardview names take 2131099819 to 2131099822. The two background names come before
   * the two shadow names by character order.
   */
  public static final int cardview_dark_background = 2131099819;
  public static final int cardview_light_background = 2131099820;
  public static final int cardview_shadow_end_color = 2131099821;
  public static final int cardview_shadow_start_color = 2131099822;
  /**
   * The design_ names start at 2131099878, well above the 2131099822 just before. They then rise
   * by one each up to design_snackbar_background_color at 2131099915.
   */
  public static final int design_bottom_navigation_shadow_color = 2131099878;
  public static final int design_box_stroke_color = 2131099879;
  /**
   * The thirteen design_dark_default_color_ names and the thirteen design_default_color_ names
   * have the same suffixes in the same order. Each default name is therefore exactly 13 above its
   * dark partner, for example background at 2131099880 and 2131099893.
   */
  public static final int design_dark_default_color_background = 2131099880;
  public static final int design_dark_default_color_error = 2131099881;
  public static final int design_dark_default_color_on_background = 2131099882;
  public static final int design_dark_default_color_on_error = 2131099883;
  public static final int design_dark_default_color_on_primary = 2131099884;
  public static final int design_dark_default_color_on_secondary = 2131099885;
  public static final int design_dark_default_color_on_surface = 2131099886;
  public static final int design_dark_default_color_primary = 2131099887;
  public static final int design_dark_default_color_primary_dark = 2131099888;
  public static final int design_dark_default_color_primary_variant = 2131099889;
  public static final int design_dark_default_color_secondary = 2131099890;
  public static final int design_dark_default_color_secondary_variant = 2131099891;
  public static final int design_dark_default_color_surface = 2131099892;
  public static final int design_default_color_background = 2131099893;
  public static final int design_default_color_error = 2131099894;
  public static final int design_default_color_on_background = 2131099895;
  public static final int design_default_color_on_error = 2131099896;
  public static final int design_default_color_on_primary = 2131099897;
  public static final int design_default_color_on_secondary = 2131099898;
  public static final int design_default_color_on_surface = 2131099899;
  public static final int design_default_color_primary = 2131099900;
  public static final int design_default_color_primary_dark = 2131099901;
  public static final int design_default_color_primary_variant = 2131099902;
  public static final int design_default_color_secondary = 2131099903;
  public static final int design_default_color_secondary_variant = 2131099904;
  public static final int design_default_color_surface = 2131099905;
  public static final int design_error = 2131099906;
  /**
   * Seven design_fab_ names take 2131099907 to 2131099913. The shadow names come before the stroke
   * names, and within each set end, mid, start and top follow character order.
   */
  public static final int design_fab_shadow_end_color = 2131099907;
  public static final int design_fab_shadow_mid_color = 2131099908;
  public static final int design_fab_shadow_start_color = 2131099909;
  public static final int design_fab_stroke_end_inner_color = 2131099910;
  public static final int design_fab_stroke_end_outer_color = 2131099911;
  public static final int design_fab_stroke_top_inner_color = 2131099912;
  public static final int design_fab_stroke_top_outer_color = 2131099913;
  public static final int design_icon_tint = 2131099914;
  public static final int design_snackbar_background_color = 2131099915;
  /**
   * The four dim_foreground names take 2131099917 to 2131099920. The disabled pair comes first
   * because "disabled_" sorts before "material_".
   */
  public static final int dim_foreground_disabled_material_dark = 2131099917;
  public static final int dim_foreground_disabled_material_light = 2131099918;
  public static final int dim_foreground_material_dark = 2131099919;
  public static final int dim_foreground_material_light = 2131099920;
  /**
   * error_color pair: 2131099928 and 2131099929.
   */
  public static final int error_color_material_dark = 2131099928;
  public static final int error_color_material_light = 2131099929;
  /**
   * foreground_disabled (2131099938), the two material names (2131099939, 2131099940) and
   * foreground_primary (2131099941) are consecutive. foreground_secondary then receives 2131099943
   * in the static block.
   */
  public static final int foreground_disabled = 2131099938;
  public static final int foreground_material_dark = 2131099939;
  public static final int foreground_material_light = 2131099940;
  public static final int foreground_primary = 2131099941;
  /**
   * Blank final, assigned 2131099943 in the static block. Like blue_primary, it is read at run
   * time rather than copied into callers, and it is not a compile-time constant.
   */
  public static final int foreground_secondary;
  /**
   * foreground_tint (2131099944) comes one above foreground_secondary's assigned value.
   */
  public static final int foreground_tint = 2131099944;
  /**
   * Blank final, assigned 2131099952 in the static block. The green_tint values 2131099953 to
   * 2131099955 continue directly after it.
   */
  public static final int green_primary;
  public static final int green_tint_08 = 2131099953;
  public static final int green_tint_25 = 2131099954;
  public static final int green_tint_75 = 2131099955;
  /**
   * grey1 (2131099956), grey4 (2131099958) and grey7 (2131099962) are not consecutive, unlike
   * Grey1, Grey4 and Grey7 (2131099674, 2131099676, 2131099678). Each lowercase name holds a value
   * distinct from its uppercase twin.
   */
  public static final int grey1 = 2131099956;
  public static final int grey4 = 2131099958;
  public static final int grey7 = 2131099962;
  /**
   * highlighted_text pair: 2131099966 and 2131099967.
   */
  public static final int highlighted_text_material_dark = 2131099966;
  public static final int highlighted_text_material_light = 2131099967;
  /**
   * The m3_ names form one unbroken run of 435 values, from 2131099981 here to 2131100415 at
   * m3_tonal_button_ripple_color_selector. Within the run, any m3_ field's value equals this one's
   * plus the count of fields declared between them.
   */
  public static final int m3_appbar_overlay_color = 2131099981;
  public static final int m3_assist_chip_icon_tint_color = 2131099982;
  public static final int m3_assist_chip_stroke_color = 2131099983;
  public static final int m3_bottom_sheet_drag_handle_color = 2131099984;
  public static final int m3_button_background_color_selector = 2131099985;
  public static final int m3_button_foreground_color_selector = 2131099986;
  public static final int m3_button_outline_color_selector = 2131099987;
  public static final int m3_button_ripple_color = 2131099988;
  public static final int m3_button_ripple_color_selector = 2131099989;
  public static final int m3_calendar_item_disabled_text = 2131099990;
  public static final int m3_calendar_item_stroke_color = 2131099991;
  public static final int m3_card_foreground_color = 2131099992;
  public static final int m3_card_ripple_color = 2131099993;
  public static final int m3_card_stroke_color = 2131099994;
  public static final int m3_checkbox_button_icon_tint = 2131099995;
  public static final int m3_checkbox_button_tint = 2131099996;
  public static final int m3_chip_assist_text_color = 2131099997;
  public static final int m3_chip_background_color = 2131099998;
  public static final int m3_chip_ripple_color = 2131099999;
  public static final int m3_chip_stroke_color = 2131100000;
  public static final int m3_chip_text_color = 2131100001;
  /**
   * Five m3_dark_ names (2131100002 to 2131100006) come before m3_default_ (2131100007,
   * 2131100008) and the m3_dynamic_ names, because "dark" sorts before "default" and "default"
   * before "dynamic".
   */
  public static final int m3_dark_default_color_primary_text = 2131100002;
  public static final int m3_dark_default_color_secondary_text = 2131100003;
  public static final int m3_dark_highlighted_text = 2131100004;
  public static final int m3_dark_hint_foreground = 2131100005;
  public static final int m3_dark_primary_text_disable_only = 2131100006;
  public static final int m3_default_color_primary_text = 2131100007;
  public static final int m3_default_color_secondary_text = 2131100008;
  /**
   * Ten m3_dynamic_ text names take 2131100009 to 2131100018. The five dynamic_dark names come
   * first, and each has a plain dynamic partner five above it, for example hint_foreground at
   * 2131100012 and 2131100017.
   */
  public static final int m3_dynamic_dark_default_color_primary_text = 2131100009;
  public static final int m3_dynamic_dark_default_color_secondary_text = 2131100010;
  public static final int m3_dynamic_dark_highlighted_text = 2131100011;
  public static final int m3_dynamic_dark_hint_foreground = 2131100012;
  public static final int m3_dynamic_dark_primary_text_disable_only = 2131100013;
  public static final int m3_dynamic_default_color_primary_text = 2131100014;
  public static final int m3_dynamic_default_color_secondary_text = 2131100015;
  public static final int m3_dynamic_highlighted_text = 2131100016;
  public static final int m3_dynamic_hint_foreground = 2131100017;
  public static final int m3_dynamic_primary_text_disable_only = 2131100018;
  public static final int m3_efab_ripple_color_selector = 2131100019;
  public static final int m3_elevated_chip_background_color = 2131100020;
  public static final int m3_fab_efab_background_color_selector = 2131100021;
  public static final int m3_fab_efab_foreground_color_selector = 2131100022;
  public static final int m3_fab_ripple_color_selector = 2131100023;
  public static final int m3_filled_icon_button_container_color_selector = 2131100024;
  public static final int m3_highlighted_text = 2131100025;
  public static final int m3_hint_foreground = 2131100026;
  public static final int m3_icon_button_icon_color_selector = 2131100027;
  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100028;
  public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100029;
  public static final int m3_navigation_bar_ripple_color_selector = 2131100030;
  public static final int m3_navigation_item_background_color = 2131100031;
  public static final int m3_navigation_item_icon_tint = 2131100032;
  public static final int m3_navigation_item_ripple_color = 2131100033;
  public static final int m3_navigation_item_text_color = 2131100034;
  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131100035;
  public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131100036;
  public static final int m3_navigation_rail_ripple_color_selector = 2131100037;
  public static final int m3_popupmenu_overlay_color = 2131100038;
  public static final int m3_primary_text_disable_only = 2131100039;
  public static final int m3_radiobutton_button_tint = 2131100040;
  public static final int m3_radiobutton_ripple_tint = 2131100041;
  /**
   * m3_ref_palette_black (2131100042) opens the palette names and m3_ref_palette_white
   * (2131100219) closes them, because "white" sorts after "tertiary".
   */
  public static final int m3_ref_palette_black = 2131100042;
  /**
   * Numeric suffixes sort as text, not as numbers. neutral100 (2131100045) comes before neutral12
   * (2131100046), and neutral4 (2131100052) sits between neutral30 and neutral40. Code that steps
   * through values reads the suffixes in this text order.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 2131100043;
  public static final int m3_ref_palette_dynamic_neutral10 = 2131100044;
  public static final int m3_ref_palette_dynamic_neutral100 = 2131100045;
  public static final int m3_ref_palette_dynamic_neutral12 = 2131100046;
  public static final int m3_ref_palette_dynamic_neutral17 = 2131100047;
  public static final int m3_ref_palette_dynamic_neutral20 = 2131100048;
  public static final int m3_ref_palette_dynamic_neutral22 = 2131100049;
  public static final int m3_ref_palette_dynamic_neutral24 = 2131100050;
  public static final int m3_ref_palette_dynamic_neutral30 = 2131100051;
  public static final int m3_ref_palette_dynamic_neutral4 = 2131100052;
  public static final int m3_ref_palette_dynamic_neutral40 = 2131100053;
  public static final int m3_ref_palette_dynamic_neutral50 = 2131100054;
  public static final int m3_ref_palette_dynamic_neutral6 = 2131100055;
  public static final int m3_ref_palette_dynamic_neutral60 = 2131100056;
  public static final int m3_ref_palette_dynamic_neutral70 = 2131100057;
  public static final int m3_ref_palette_dynamic_neutral80 = 2131100058;
  public static final int m3_ref_palette_dynamic_neutral87 = 2131100059;
  public static final int m3_ref_palette_dynamic_neutral90 = 2131100060;
  public static final int m3_ref_palette_dynamic_neutral92 = 2131100061;
  public static final int m3_ref_palette_dynamic_neutral94 = 2131100062;
  public static final int m3_ref_palette_dynamic_neutral95 = 2131100063;
  public static final int m3_ref_palette_dynamic_neutral96 = 2131100064;
  public static final int m3_ref_palette_dynamic_neutral98 = 2131100065;
  public static final int m3_ref_palette_dynamic_neutral99 = 2131100066;
  /**
   * The dynamic neutral_variant names have the same 24 suffixes as the dynamic neutral names, in
   * the same order. Each variant value is 24 above its partner: neutral0 is 2131100043 and
   * neutral_variant0 is 2131100067.
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100067;
  public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100068;
  public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100069;
  public static final int m3_ref_palette_dynamic_neutral_variant12 = 2131100070;
  public static final int m3_ref_palette_dynamic_neutral_variant17 = 2131100071;
  public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100072;
  public static final int m3_ref_palette_dynamic_neutral_variant22 = 2131100073;
  public static final int m3_ref_palette_dynamic_neutral_variant24 = 2131100074;
  public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100075;
  public static final int m3_ref_palette_dynamic_neutral_variant4 = 2131100076;
  public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100077;
  public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100078;
  public static final int m3_ref_palette_dynamic_neutral_variant6 = 2131100079;
  public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100080;
  public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100081;
  public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100082;
  public static final int m3_ref_palette_dynamic_neutral_variant87 = 2131100083;
  public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100084;
  public static final int m3_ref_palette_dynamic_neutral_variant92 = 2131100085;
  public static final int m3_ref_palette_dynamic_neutral_variant94 = 2131100086;
  public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100087;
  public static final int m3_ref_palette_dynamic_neutral_variant96 = 2131100088;
  public static final int m3_ref_palette_dynamic_neutral_variant98 = 2131100089;
  public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100090;
  /**
   * The dynamic primary, secondary and tertiary palettes each have 13 names with suffixes 0, 10,
   * 100, 20 to 90, 95 and 99. The same suffix is 13 apart between them: primary40 is 2131100096,
   * secondary40 2131100109 and tertiary40 2131100122.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 2131100091;
  public static final int m3_ref_palette_dynamic_primary10 = 2131100092;
  public static final int m3_ref_palette_dynamic_primary100 = 2131100093;
  public static final int m3_ref_palette_dynamic_primary20 = 2131100094;
  public static final int m3_ref_palette_dynamic_primary30 = 2131100095;
  public static final int m3_ref_palette_dynamic_primary40 = 2131100096;
  public static final int m3_ref_palette_dynamic_primary50 = 2131100097;
  public static final int m3_ref_palette_dynamic_primary60 = 2131100098;
  public static final int m3_ref_palette_dynamic_primary70 = 2131100099;
  public static final int m3_ref_palette_dynamic_primary80 = 2131100100;
  public static final int m3_ref_palette_dynamic_primary90 = 2131100101;
  public static final int m3_ref_palette_dynamic_primary95 = 2131100102;
  public static final int m3_ref_palette_dynamic_primary99 = 2131100103;
  public static final int m3_ref_palette_dynamic_secondary0 = 2131100104;
  public static final int m3_ref_palette_dynamic_secondary10 = 2131100105;
  public static final int m3_ref_palette_dynamic_secondary100 = 2131100106;
  public static final int m3_ref_palette_dynamic_secondary20 = 2131100107;
  public static final int m3_ref_palette_dynamic_secondary30 = 2131100108;
  public static final int m3_ref_palette_dynamic_secondary40 = 2131100109;
  public static final int m3_ref_palette_dynamic_secondary50 = 2131100110;
  public static final int m3_ref_palette_dynamic_secondary60 = 2131100111;
  public static final int m3_ref_palette_dynamic_secondary70 = 2131100112;
  public static final int m3_ref_palette_dynamic_secondary80 = 2131100113;
  public static final int m3_ref_palette_dynamic_secondary90 = 2131100114;
  public static final int m3_ref_palette_dynamic_secondary95 = 2131100115;
  public static final int m3_ref_palette_dynamic_secondary99 = 2131100116;
  public static final int m3_ref_palette_dynamic_tertiary0 = 2131100117;
  public static final int m3_ref_palette_dynamic_tertiary10 = 2131100118;
  public static final int m3_ref_palette_dynamic_tertiary100 = 2131100119;
  public static final int m3_ref_palette_dynamic_tertiary20 = 2131100120;
  public static final int m3_ref_palette_dynamic_tertiary30 = 2131100121;
  public static final int m3_ref_palette_dynamic_tertiary40 = 2131100122;
  public static final int m3_ref_palette_dynamic_tertiary50 = 2131100123;
  public static final int m3_ref_palette_dynamic_tertiary60 = 2131100124;
  public static final int m3_ref_palette_dynamic_tertiary70 = 2131100125;
  public static final int m3_ref_palette_dynamic_tertiary80 = 2131100126;
  public static final int m3_ref_palette_dynamic_tertiary90 = 2131100127;
  public static final int m3_ref_palette_dynamic_tertiary95 = 2131100128;
  public static final int m3_ref_palette_dynamic_tertiary99 = 2131100129;
  /**
   * The error palette has 13 names, 2131100130 to 2131100142, with the same suffixes as the
   * dynamic primary palette. None of the m3_ref_palette_dynamic_ names has an error suffix.
   */
  public static final int m3_ref_palette_error0 = 2131100130;
  public static final int m3_ref_palette_error10 = 2131100131;
  public static final int m3_ref_palette_error100 = 2131100132;
  public static final int m3_ref_palette_error20 = 2131100133;
  public static final int m3_ref_palette_error30 = 2131100134;
  public static final int m3_ref_palette_error40 = 2131100135;
  public static final int m3_ref_palette_error50 = 2131100136;
  public static final int m3_ref_palette_error60 = 2131100137;
  public static final int m3_ref_palette_error70 = 2131100138;
  public static final int m3_ref_palette_error80 = 2131100139;
  public static final int m3_ref_palette_error90 = 2131100140;
  public static final int m3_ref_palette_error95 = 2131100141;
  public static final int m3_ref_palette_error99 = 2131100142;
  /**
   * The non-dynamic neutral palette has 24 names (2131100143 to 2131100166), but its
   * neutral_variant palette has only 13 (2131100167 to 2131100179). So the offset of 24 between
   * the dynamic pair does not carry over to this pair.
   */
  public static final int m3_ref_palette_neutral0 = 2131100143;
  public static final int m3_ref_palette_neutral10 = 2131100144;
  public static final int m3_ref_palette_neutral100 = 2131100145;
  public static final int m3_ref_palette_neutral12 = 2131100146;
  public static final int m3_ref_palette_neutral17 = 2131100147;
  public static final int m3_ref_palette_neutral20 = 2131100148;
  public static final int m3_ref_palette_neutral22 = 2131100149;
  public static final int m3_ref_palette_neutral24 = 2131100150;
  public static final int m3_ref_palette_neutral30 = 2131100151;
  public static final int m3_ref_palette_neutral4 = 2131100152;
  public static final int m3_ref_palette_neutral40 = 2131100153;
  public static final int m3_ref_palette_neutral50 = 2131100154;
  public static final int m3_ref_palette_neutral6 = 2131100155;
  public static final int m3_ref_palette_neutral60 = 2131100156;
  public static final int m3_ref_palette_neutral70 = 2131100157;
  public static final int m3_ref_palette_neutral80 = 2131100158;
  public static final int m3_ref_palette_neutral87 = 2131100159;
  public static final int m3_ref_palette_neutral90 = 2131100160;
  public static final int m3_ref_palette_neutral92 = 2131100161;
  public static final int m3_ref_palette_neutral94 = 2131100162;
  public static final int m3_ref_palette_neutral95 = 2131100163;
  public static final int m3_ref_palette_neutral96 = 2131100164;
  public static final int m3_ref_palette_neutral98 = 2131100165;
  public static final int m3_ref_palette_neutral99 = 2131100166;
  public static final int m3_ref_palette_neutral_variant0 = 2131100167;
  public static final int m3_ref_palette_neutral_variant10 = 2131100168;
  public static final int m3_ref_palette_neutral_variant100 = 2131100169;
  public static final int m3_ref_palette_neutral_variant20 = 2131100170;
  public static final int m3_ref_palette_neutral_variant30 = 2131100171;
  public static final int m3_ref_palette_neutral_variant40 = 2131100172;
  public static final int m3_ref_palette_neutral_variant50 = 2131100173;
  public static final int m3_ref_palette_neutral_variant60 = 2131100174;
  public static final int m3_ref_palette_neutral_variant70 = 2131100175;
  public static final int m3_ref_palette_neutral_variant80 = 2131100176;
  public static final int m3_ref_palette_neutral_variant90 = 2131100177;
  public static final int m3_ref_palette_neutral_variant95 = 2131100178;
  public static final int m3_ref_palette_neutral_variant99 = 2131100179;
  /**
   * The primary, secondary and tertiary palettes have 13 names each. They run from 2131100180 to
   * 2131100218, again 13 apart for the same suffix.
   */
  public static final int m3_ref_palette_primary0 = 2131100180;
  public static final int m3_ref_palette_primary10 = 2131100181;
  public static final int m3_ref_palette_primary100 = 2131100182;
  public static final int m3_ref_palette_primary20 = 2131100183;
  public static final int m3_ref_palette_primary30 = 2131100184;
  public static final int m3_ref_palette_primary40 = 2131100185;
  public static final int m3_ref_palette_primary50 = 2131100186;
  public static final int m3_ref_palette_primary60 = 2131100187;
  public static final int m3_ref_palette_primary70 = 2131100188;
  public static final int m3_ref_palette_primary80 = 2131100189;
  public static final int m3_ref_palette_primary90 = 2131100190;
  public static final int m3_ref_palette_primary95 = 2131100191;
  public static final int m3_ref_palette_primary99 = 2131100192;
  public static final int m3_ref_palette_secondary0 = 2131100193;
  public static final int m3_ref_palette_secondary10 = 2131100194;
  public static final int m3_ref_palette_secondary100 = 2131100195;
  public static final int m3_ref_palette_secondary20 = 2131100196;
  public static final int m3_ref_palette_secondary30 = 2131100197;
  public static final int m3_ref_palette_secondary40 = 2131100198;
  public static final int m3_ref_palette_secondary50 = 2131100199;
  public static final int m3_ref_palette_secondary60 = 2131100200;
  public static final int m3_ref_palette_secondary70 = 2131100201;
  public static final int m3_ref_palette_secondary80 = 2131100202;
  public static final int m3_ref_palette_secondary90 = 2131100203;
  public static final int m3_ref_palette_secondary95 = 2131100204;
  public static final int m3_ref_palette_secondary99 = 2131100205;
  public static final int m3_ref_palette_tertiary0 = 2131100206;
  public static final int m3_ref_palette_tertiary10 = 2131100207;
  public static final int m3_ref_palette_tertiary100 = 2131100208;
  public static final int m3_ref_palette_tertiary20 = 2131100209;
  public static final int m3_ref_palette_tertiary30 = 2131100210;
  public static final int m3_ref_palette_tertiary40 = 2131100211;
  public static final int m3_ref_palette_tertiary50 = 2131100212;
  public static final int m3_ref_palette_tertiary60 = 2131100213;
  public static final int m3_ref_palette_tertiary70 = 2131100214;
  public static final int m3_ref_palette_tertiary80 = 2131100215;
  public static final int m3_ref_palette_tertiary90 = 2131100216;
  public static final int m3_ref_palette_tertiary95 = 2131100217;
  public static final int m3_ref_palette_tertiary99 = 2131100218;
  public static final int m3_ref_palette_white = 2131100219;
  public static final int m3_selection_control_ripple_color_selector = 2131100220;
  public static final int m3_simple_item_ripple_color = 2131100221;
  /**
   * Each of active_track_color, inactive_track_color and thumb_color comes directly before its
   * _legacy form, because a name sorts before any longer name it is a prefix of. halo_color occurs
   * in this set only with the _legacy suffix.
   */
  public static final int m3_slider_active_track_color = 2131100222;
  public static final int m3_slider_active_track_color_legacy = 2131100223;
  public static final int m3_slider_halo_color_legacy = 2131100224;
  public static final int m3_slider_inactive_track_color = 2131100225;
  public static final int m3_slider_inactive_track_color_legacy = 2131100226;
  public static final int m3_slider_thumb_color = 2131100227;
  public static final int m3_slider_thumb_color_legacy = 2131100228;
  public static final int m3_switch_thumb_tint = 2131100229;
  public static final int m3_switch_track_tint = 2131100230;
  /**
   * The four m3_sys_color_ blocks dark, dynamic_dark, dynamic_light and light have 34 names each,
   * with the same suffixes in the same order. m3_sys_color_dark_primary is 2131100250,
   * dynamic_dark_primary 2131100284 and dynamic_light_primary 2131100318. light_primary is
   * 2131100364, 46 above, because twelve dynamic fixed names sort in between.
   */
  public static final int m3_sys_color_dark_background = 2131100231;
  public static final int m3_sys_color_dark_error = 2131100232;
  public static final int m3_sys_color_dark_error_container = 2131100233;
  public static final int m3_sys_color_dark_inverse_on_surface = 2131100234;
  public static final int m3_sys_color_dark_inverse_primary = 2131100235;
  public static final int m3_sys_color_dark_inverse_surface = 2131100236;
  public static final int m3_sys_color_dark_on_background = 2131100237;
  public static final int m3_sys_color_dark_on_error = 2131100238;
  public static final int m3_sys_color_dark_on_error_container = 2131100239;
  public static final int m3_sys_color_dark_on_primary = 2131100240;
  public static final int m3_sys_color_dark_on_primary_container = 2131100241;
  public static final int m3_sys_color_dark_on_secondary = 2131100242;
  public static final int m3_sys_color_dark_on_secondary_container = 2131100243;
  public static final int m3_sys_color_dark_on_surface = 2131100244;
  public static final int m3_sys_color_dark_on_surface_variant = 2131100245;
  public static final int m3_sys_color_dark_on_tertiary = 2131100246;
  public static final int m3_sys_color_dark_on_tertiary_container = 2131100247;
  public static final int m3_sys_color_dark_outline = 2131100248;
  public static final int m3_sys_color_dark_outline_variant = 2131100249;
  public static final int m3_sys_color_dark_primary = 2131100250;
  public static final int m3_sys_color_dark_primary_container = 2131100251;
  public static final int m3_sys_color_dark_secondary = 2131100252;
  public static final int m3_sys_color_dark_secondary_container = 2131100253;
  public static final int m3_sys_color_dark_surface = 2131100254;
  public static final int m3_sys_color_dark_surface_bright = 2131100255;
  public static final int m3_sys_color_dark_surface_container = 2131100256;
  public static final int m3_sys_color_dark_surface_container_high = 2131100257;
  public static final int m3_sys_color_dark_surface_container_highest = 2131100258;
  public static final int m3_sys_color_dark_surface_container_low = 2131100259;
  public static final int m3_sys_color_dark_surface_container_lowest = 2131100260;
  public static final int m3_sys_color_dark_surface_dim = 2131100261;
  public static final int m3_sys_color_dark_surface_variant = 2131100262;
  public static final int m3_sys_color_dark_tertiary = 2131100263;
  public static final int m3_sys_color_dark_tertiary_container = 2131100264;
  /**
   * dynamic_dark block: 2131100265 to 2131100298, each value 34 above the dark name with the same
   * suffix.
   */
  public static final int m3_sys_color_dynamic_dark_background = 2131100265;
  public static final int m3_sys_color_dynamic_dark_error = 2131100266;
  public static final int m3_sys_color_dynamic_dark_error_container = 2131100267;
  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100268;
  public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100269;
  public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100270;
  public static final int m3_sys_color_dynamic_dark_on_background = 2131100271;
  public static final int m3_sys_color_dynamic_dark_on_error = 2131100272;
  public static final int m3_sys_color_dynamic_dark_on_error_container = 2131100273;
  public static final int m3_sys_color_dynamic_dark_on_primary = 2131100274;
  public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100275;
  public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100276;
  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100277;
  public static final int m3_sys_color_dynamic_dark_on_surface = 2131100278;
  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100279;
  public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100280;
  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100281;
  public static final int m3_sys_color_dynamic_dark_outline = 2131100282;
  public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100283;
  public static final int m3_sys_color_dynamic_dark_primary = 2131100284;
  public static final int m3_sys_color_dynamic_dark_primary_container = 2131100285;
  public static final int m3_sys_color_dynamic_dark_secondary = 2131100286;
  public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100287;
  public static final int m3_sys_color_dynamic_dark_surface = 2131100288;
  public static final int m3_sys_color_dynamic_dark_surface_bright = 2131100289;
  public static final int m3_sys_color_dynamic_dark_surface_container = 2131100290;
  public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131100291;
  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131100292;
  public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131100293;
  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100294;
  public static final int m3_sys_color_dynamic_dark_surface_dim = 2131100295;
  public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100296;
  public static final int m3_sys_color_dynamic_dark_tertiary = 2131100297;
  public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100298;
  /**
   * dynamic_light block: 2131100299 to 2131100332, each value 34 above the dynamic_dark name with
   * the same suffix.
   */
  public static final int m3_sys_color_dynamic_light_background = 2131100299;
  public static final int m3_sys_color_dynamic_light_error = 2131100300;
  public static final int m3_sys_color_dynamic_light_error_container = 2131100301;
  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100302;
  public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100303;
  public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100304;
  public static final int m3_sys_color_dynamic_light_on_background = 2131100305;
  public static final int m3_sys_color_dynamic_light_on_error = 2131100306;
  public static final int m3_sys_color_dynamic_light_on_error_container = 2131100307;
  public static final int m3_sys_color_dynamic_light_on_primary = 2131100308;
  public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100309;
  public static final int m3_sys_color_dynamic_light_on_secondary = 2131100310;
  public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100311;
  public static final int m3_sys_color_dynamic_light_on_surface = 2131100312;
  public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100313;
  public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100314;
  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100315;
  public static final int m3_sys_color_dynamic_light_outline = 2131100316;
  public static final int m3_sys_color_dynamic_light_outline_variant = 2131100317;
  public static final int m3_sys_color_dynamic_light_primary = 2131100318;
  public static final int m3_sys_color_dynamic_light_primary_container = 2131100319;
  public static final int m3_sys_color_dynamic_light_secondary = 2131100320;
  public static final int m3_sys_color_dynamic_light_secondary_container = 2131100321;
  public static final int m3_sys_color_dynamic_light_surface = 2131100322;
  public static final int m3_sys_color_dynamic_light_surface_bright = 2131100323;
  public static final int m3_sys_color_dynamic_light_surface_container = 2131100324;
  public static final int m3_sys_color_dynamic_light_surface_container_high = 2131100325;
  public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131100326;
  public static final int m3_sys_color_dynamic_light_surface_container_low = 2131100327;
  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131100328;
  public static final int m3_sys_color_dynamic_light_surface_dim = 2131100329;
  public static final int m3_sys_color_dynamic_light_surface_variant = 2131100330;
  public static final int m3_sys_color_dynamic_light_tertiary = 2131100331;
  public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100332;
  /**
   * Twelve dynamic fixed names take 2131100333 to 2131100344. The twelve non-dynamic fixed names
   * hold the same suffixes 46 higher, for example on_primary_fixed at 2131100333 and 2131100379.
   */
  public static final int m3_sys_color_dynamic_on_primary_fixed = 2131100333;
  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100334;
  public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131100335;
  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100336;
  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131100337;
  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100338;
  public static final int m3_sys_color_dynamic_primary_fixed = 2131100339;
  public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131100340;
  public static final int m3_sys_color_dynamic_secondary_fixed = 2131100341;
  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131100342;
  public static final int m3_sys_color_dynamic_tertiary_fixed = 2131100343;
  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100344;
  /**
   * light block: 2131100345 to 2131100378, after the dynamic names because "light" sorts after
   * "dynamic".
   */
  public static final int m3_sys_color_light_background = 2131100345;
  public static final int m3_sys_color_light_error = 2131100346;
  public static final int m3_sys_color_light_error_container = 2131100347;
  public static final int m3_sys_color_light_inverse_on_surface = 2131100348;
  public static final int m3_sys_color_light_inverse_primary = 2131100349;
  public static final int m3_sys_color_light_inverse_surface = 2131100350;
  public static final int m3_sys_color_light_on_background = 2131100351;
  public static final int m3_sys_color_light_on_error = 2131100352;
  public static final int m3_sys_color_light_on_error_container = 2131100353;
  public static final int m3_sys_color_light_on_primary = 2131100354;
  public static final int m3_sys_color_light_on_primary_container = 2131100355;
  public static final int m3_sys_color_light_on_secondary = 2131100356;
  public static final int m3_sys_color_light_on_secondary_container = 2131100357;
  public static final int m3_sys_color_light_on_surface = 2131100358;
  public static final int m3_sys_color_light_on_surface_variant = 2131100359;
  public static final int m3_sys_color_light_on_tertiary = 2131100360;
  public static final int m3_sys_color_light_on_tertiary_container = 2131100361;
  public static final int m3_sys_color_light_outline = 2131100362;
  public static final int m3_sys_color_light_outline_variant = 2131100363;
  public static final int m3_sys_color_light_primary = 2131100364;
  public static final int m3_sys_color_light_primary_container = 2131100365;
  public static final int m3_sys_color_light_secondary = 2131100366;
  public static final int m3_sys_color_light_secondary_container = 2131100367;
  public static final int m3_sys_color_light_surface = 2131100368;
  public static final int m3_sys_color_light_surface_bright = 2131100369;
  public static final int m3_sys_color_light_surface_container = 2131100370;
  public static final int m3_sys_color_light_surface_container_high = 2131100371;
  public static final int m3_sys_color_light_surface_container_highest = 2131100372;
  public static final int m3_sys_color_light_surface_container_low = 2131100373;
  public static final int m3_sys_color_light_surface_container_lowest = 2131100374;
  public static final int m3_sys_color_light_surface_dim = 2131100375;
  public static final int m3_sys_color_light_surface_variant = 2131100376;
  public static final int m3_sys_color_light_tertiary = 2131100377;
  public static final int m3_sys_color_light_tertiary_container = 2131100378;
  public static final int m3_sys_color_on_primary_fixed = 2131100379;
  public static final int m3_sys_color_on_primary_fixed_variant = 2131100380;
  public static final int m3_sys_color_on_secondary_fixed = 2131100381;
  public static final int m3_sys_color_on_secondary_fixed_variant = 2131100382;
  public static final int m3_sys_color_on_tertiary_fixed = 2131100383;
  public static final int m3_sys_color_on_tertiary_fixed_variant = 2131100384;
  public static final int m3_sys_color_primary_fixed = 2131100385;
  public static final int m3_sys_color_primary_fixed_dim = 2131100386;
  public static final int m3_sys_color_secondary_fixed = 2131100387;
  public static final int m3_sys_color_secondary_fixed_dim = 2131100388;
  public static final int m3_sys_color_tertiary_fixed = 2131100389;
  public static final int m3_sys_color_tertiary_fixed_dim = 2131100390;
  /**
   * The six tabs names take 2131100391 to 2131100396. Each _secondary form directly follows its
   * base name.
   */
  public static final int m3_tabs_icon_color = 2131100391;
  public static final int m3_tabs_icon_color_secondary = 2131100392;
  public static final int m3_tabs_ripple_color = 2131100393;
  public static final int m3_tabs_ripple_color_secondary = 2131100394;
  public static final int m3_tabs_text_color = 2131100395;
  public static final int m3_tabs_text_color_secondary = 2131100396;
  public static final int m3_text_button_background_color_selector = 2131100397;
  public static final int m3_text_button_foreground_color_selector = 2131100398;
  public static final int m3_text_button_ripple_color_selector = 2131100399;
  /**
   * The five textfield names take 2131100400 to 2131100404, followed by ten timepicker names from
   * 2131100405 to 2131100414.
   */
  public static final int m3_textfield_filled_background_color = 2131100400;
  public static final int m3_textfield_indicator_text_color = 2131100401;
  public static final int m3_textfield_input_text_color = 2131100402;
  public static final int m3_textfield_label_color = 2131100403;
  public static final int m3_textfield_stroke_color = 2131100404;
  public static final int m3_timepicker_button_background_color = 2131100405;
  public static final int m3_timepicker_button_ripple_color = 2131100406;
  public static final int m3_timepicker_button_text_color = 2131100407;
  public static final int m3_timepicker_clock_text_color = 2131100408;
  public static final int m3_timepicker_display_background_color = 2131100409;
  public static final int m3_timepicker_display_ripple_color = 2131100410;
  public static final int m3_timepicker_display_text_color = 2131100411;
  public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100412;
  public static final int m3_timepicker_secondary_text_button_text_color = 2131100413;
  public static final int m3_timepicker_time_input_stroke_color = 2131100414;
  /**
   * Last name in the unbroken m3_ run, at 2131100415. The next field jumps to 2131100424.
   */
  public static final int m3_tonal_button_ripple_color_selector = 2131100415;
  /**
   * The material_ and mtrl_ names, with notification_ after them, form a second unbroken run from
   * 2131100424 here to 2131100644 at notification_icon_bg_color: 221 fields, one value each.
   */
  public static final int material_blue_grey_800 = 2131100424;
  public static final int material_blue_grey_900 = 2131100425;
  public static final int material_blue_grey_950 = 2131100426;
  public static final int material_cursor_color = 2131100427;
  public static final int material_deep_teal_200 = 2131100428;
  public static final int material_deep_teal_500 = 2131100429;
  public static final int material_divider_color = 2131100430;
  /**
   * Eight material_dynamic_color_ names take 2131100431 to 2131100438, the four dark ones first.
   */
  public static final int material_dynamic_color_dark_error = 2131100431;
  public static final int material_dynamic_color_dark_error_container = 2131100432;
  public static final int material_dynamic_color_dark_on_error = 2131100433;
  public static final int material_dynamic_color_dark_on_error_container = 2131100434;
  public static final int material_dynamic_color_light_error = 2131100435;
  public static final int material_dynamic_color_light_error_container = 2131100436;
  public static final int material_dynamic_color_light_on_error = 2131100437;
  public static final int material_dynamic_color_light_on_error_container = 2131100438;
  /**
   * The five material_dynamic_ palettes (neutral, neutral_variant, primary, secondary, tertiary)
   * have 13 names each, 2131100439 to 2131100503. Unlike m3_ref_palette_dynamic_neutral, this
   * neutral palette has no 12, 17 or similar suffixes.
   */
  public static final int material_dynamic_neutral0 = 2131100439;
  public static final int material_dynamic_neutral10 = 2131100440;
  public static final int material_dynamic_neutral100 = 2131100441;
  public static final int material_dynamic_neutral20 = 2131100442;
  public static final int material_dynamic_neutral30 = 2131100443;
  public static final int material_dynamic_neutral40 = 2131100444;
  public static final int material_dynamic_neutral50 = 2131100445;
  public static final int material_dynamic_neutral60 = 2131100446;
  public static final int material_dynamic_neutral70 = 2131100447;
  public static final int material_dynamic_neutral80 = 2131100448;
  public static final int material_dynamic_neutral90 = 2131100449;
  public static final int material_dynamic_neutral95 = 2131100450;
  public static final int material_dynamic_neutral99 = 2131100451;
  public static final int material_dynamic_neutral_variant0 = 2131100452;
  public static final int material_dynamic_neutral_variant10 = 2131100453;
  public static final int material_dynamic_neutral_variant100 = 2131100454;
  public static final int material_dynamic_neutral_variant20 = 2131100455;
  public static final int material_dynamic_neutral_variant30 = 2131100456;
  public static final int material_dynamic_neutral_variant40 = 2131100457;
  public static final int material_dynamic_neutral_variant50 = 2131100458;
  public static final int material_dynamic_neutral_variant60 = 2131100459;
  public static final int material_dynamic_neutral_variant70 = 2131100460;
  public static final int material_dynamic_neutral_variant80 = 2131100461;
  public static final int material_dynamic_neutral_variant90 = 2131100462;
  public static final int material_dynamic_neutral_variant95 = 2131100463;
  public static final int material_dynamic_neutral_variant99 = 2131100464;
  public static final int material_dynamic_primary0 = 2131100465;
  public static final int material_dynamic_primary10 = 2131100466;
  public static final int material_dynamic_primary100 = 2131100467;
  public static final int material_dynamic_primary20 = 2131100468;
  public static final int material_dynamic_primary30 = 2131100469;
  public static final int material_dynamic_primary40 = 2131100470;
  public static final int material_dynamic_primary50 = 2131100471;
  public static final int material_dynamic_primary60 = 2131100472;
  public static final int material_dynamic_primary70 = 2131100473;
  public static final int material_dynamic_primary80 = 2131100474;
  public static final int material_dynamic_primary90 = 2131100475;
  public static final int material_dynamic_primary95 = 2131100476;
  public static final int material_dynamic_primary99 = 2131100477;
  public static final int material_dynamic_secondary0 = 2131100478;
  public static final int material_dynamic_secondary10 = 2131100479;
  public static final int material_dynamic_secondary100 = 2131100480;
  public static final int material_dynamic_secondary20 = 2131100481;
  public static final int material_dynamic_secondary30 = 2131100482;
  public static final int material_dynamic_secondary40 = 2131100483;
  public static final int material_dynamic_secondary50 = 2131100484;
  public static final int material_dynamic_secondary60 = 2131100485;
  public static final int material_dynamic_secondary70 = 2131100486;
  public static final int material_dynamic_secondary80 = 2131100487;
  public static final int material_dynamic_secondary90 = 2131100488;
  public static final int material_dynamic_secondary95 = 2131100489;
  public static final int material_dynamic_secondary99 = 2131100490;
  public static final int material_dynamic_tertiary0 = 2131100491;
  public static final int material_dynamic_tertiary10 = 2131100492;
  public static final int material_dynamic_tertiary100 = 2131100493;
  public static final int material_dynamic_tertiary20 = 2131100494;
  public static final int material_dynamic_tertiary30 = 2131100495;
  public static final int material_dynamic_tertiary40 = 2131100496;
  public static final int material_dynamic_tertiary50 = 2131100497;
  public static final int material_dynamic_tertiary60 = 2131100498;
  public static final int material_dynamic_tertiary70 = 2131100499;
  public static final int material_dynamic_tertiary80 = 2131100500;
  public static final int material_dynamic_tertiary90 = 2131100501;
  public static final int material_dynamic_tertiary95 = 2131100502;
  public static final int material_dynamic_tertiary99 = 2131100503;
  /**
   * Seven material_grey_ names in text order. material_grey_50 (2131100506) comes after
   * material_grey_300 (2131100505) and before material_grey_600 (2131100507).
   */
  public static final int material_grey_100 = 2131100504;
  public static final int material_grey_300 = 2131100505;
  public static final int material_grey_50 = 2131100506;
  public static final int material_grey_600 = 2131100507;
  public static final int material_grey_800 = 2131100508;
  public static final int material_grey_850 = 2131100509;
  public static final int material_grey_900 = 2131100510;
  /**
   * Four harmonized names, 2131100511 to 2131100514.
   */
  public static final int material_harmonized_color_error = 2131100511;
  public static final int material_harmonized_color_error_container = 2131100512;
  public static final int material_harmonized_color_on_error = 2131100513;
  public static final int material_harmonized_color_on_error_container = 2131100514;
  /**
   * Ten material_on_ names take 2131100515 to 2131100524. Within each of background, primary and
   * surface the order is disabled, emphasis_high_type, emphasis_medium. material_on_surface_stroke
   * is the tenth.
   */
  public static final int material_on_background_disabled = 2131100515;
  public static final int material_on_background_emphasis_high_type = 2131100516;
  public static final int material_on_background_emphasis_medium = 2131100517;
  public static final int material_on_primary_disabled = 2131100518;
  public static final int material_on_primary_emphasis_high_type = 2131100519;
  public static final int material_on_primary_emphasis_medium = 2131100520;
  public static final int material_on_surface_disabled = 2131100521;
  public static final int material_on_surface_emphasis_high_type = 2131100522;
  public static final int material_on_surface_emphasis_medium = 2131100523;
  public static final int material_on_surface_stroke = 2131100524;
  /**
   * The material_personalized names number 52, 2131100525 to 2131100576. The two
   * material_personalized__ names with a double underscore sort first because '_' precedes 'c'.
   */
  public static final int material_personalized__highlighted_text = 2131100525;
  public static final int material_personalized__highlighted_text_inverse = 2131100526;
  public static final int material_personalized_color_background = 2131100527;
  public static final int material_personalized_color_control_activated = 2131100528;
  public static final int material_personalized_color_control_highlight = 2131100529;
  public static final int material_personalized_color_control_normal = 2131100530;
  public static final int material_personalized_color_error = 2131100531;
  public static final int material_personalized_color_error_container = 2131100532;
  public static final int material_personalized_color_on_background = 2131100533;
  public static final int material_personalized_color_on_error = 2131100534;
  public static final int material_personalized_color_on_error_container = 2131100535;
  public static final int material_personalized_color_on_primary = 2131100536;
  public static final int material_personalized_color_on_primary_container = 2131100537;
  public static final int material_personalized_color_on_secondary = 2131100538;
  public static final int material_personalized_color_on_secondary_container = 2131100539;
  public static final int material_personalized_color_on_surface = 2131100540;
  public static final int material_personalized_color_on_surface_inverse = 2131100541;
  public static final int material_personalized_color_on_surface_variant = 2131100542;
  public static final int material_personalized_color_on_tertiary = 2131100543;
  public static final int material_personalized_color_on_tertiary_container = 2131100544;
  public static final int material_personalized_color_outline = 2131100545;
  public static final int material_personalized_color_outline_variant = 2131100546;
  public static final int material_personalized_color_primary = 2131100547;
  public static final int material_personalized_color_primary_container = 2131100548;
  public static final int material_personalized_color_primary_inverse = 2131100549;
  public static final int material_personalized_color_primary_text = 2131100550;
  public static final int material_personalized_color_primary_text_inverse = 2131100551;
  public static final int material_personalized_color_secondary = 2131100552;
  public static final int material_personalized_color_secondary_container = 2131100553;
  public static final int material_personalized_color_secondary_text = 2131100554;
  public static final int material_personalized_color_secondary_text_inverse = 2131100555;
  public static final int material_personalized_color_surface = 2131100556;
  public static final int material_personalized_color_surface_bright = 2131100557;
  public static final int material_personalized_color_surface_container = 2131100558;
  public static final int material_personalized_color_surface_container_high = 2131100559;
  public static final int material_personalized_color_surface_container_highest = 2131100560;
  public static final int material_personalized_color_surface_container_low = 2131100561;
  public static final int material_personalized_color_surface_container_lowest = 2131100562;
  public static final int material_personalized_color_surface_dim = 2131100563;
  public static final int material_personalized_color_surface_inverse = 2131100564;
  public static final int material_personalized_color_surface_variant = 2131100565;
  public static final int material_personalized_color_tertiary = 2131100566;
  public static final int material_personalized_color_tertiary_container = 2131100567;
  public static final int material_personalized_color_text_hint_foreground_inverse = 2131100568;
  public static final int material_personalized_color_text_primary_inverse = 2131100569;
  public static final int material_personalized_color_text_primary_inverse_disable_only = 2131100570;
  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100571;
  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100572;
  public static final int material_personalized_hint_foreground = 2131100573;
  public static final int material_personalized_hint_foreground_inverse = 2131100574;
  public static final int material_personalized_primary_inverse_text_disable_only = 2131100575;
  public static final int material_personalized_primary_text_disable_only = 2131100576;
  /**
   * Six material_slider_ names, 2131100577 to 2131100582, then five material_timepicker_ names,
   * 2131100583 to 2131100587.
   */
  public static final int material_slider_active_tick_marks_color = 2131100577;
  public static final int material_slider_active_track_color = 2131100578;
  public static final int material_slider_halo_color = 2131100579;
  public static final int material_slider_inactive_tick_marks_color = 2131100580;
  public static final int material_slider_inactive_track_color = 2131100581;
  public static final int material_slider_thumb_color = 2131100582;
  public static final int material_timepicker_button_background = 2131100583;
  public static final int material_timepicker_button_stroke = 2131100584;
  public static final int material_timepicker_clock_text_color = 2131100585;
  public static final int material_timepicker_clockface = 2131100586;
  public static final int material_timepicker_modebutton_tint = 2131100587;
  /**
   * The mtrl_ names number 55, from 2131100588 here to mtrl_textinput_hovered_box_stroke_color at
   * 2131100642.
   */
  public static final int mtrl_btn_bg_color_selector = 2131100588;
  public static final int mtrl_btn_ripple_color = 2131100589;
  public static final int mtrl_btn_stroke_color_selector = 2131100590;
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100591;
  public static final int mtrl_btn_text_btn_ripple_color = 2131100592;
  public static final int mtrl_btn_text_color_disabled = 2131100593;
  public static final int mtrl_btn_text_color_selector = 2131100594;
  public static final int mtrl_btn_transparent_bg_color = 2131100595;
  public static final int mtrl_calendar_item_stroke_color = 2131100596;
  public static final int mtrl_calendar_selected_range = 2131100597;
  public static final int mtrl_card_view_foreground = 2131100598;
  public static final int mtrl_card_view_ripple = 2131100599;
  public static final int mtrl_chip_background_color = 2131100600;
  public static final int mtrl_chip_close_icon_tint = 2131100601;
  public static final int mtrl_chip_surface_color = 2131100602;
  public static final int mtrl_chip_text_color = 2131100603;
  public static final int mtrl_choice_chip_background_color = 2131100604;
  public static final int mtrl_choice_chip_ripple_color = 2131100605;
  public static final int mtrl_choice_chip_text_color = 2131100606;
  public static final int mtrl_error = 2131100607;
  public static final int mtrl_fab_bg_color_selector = 2131100608;
  public static final int mtrl_fab_icon_text_color_selector = 2131100609;
  public static final int mtrl_fab_ripple_color = 2131100610;
  public static final int mtrl_filled_background_color = 2131100611;
  public static final int mtrl_filled_icon_tint = 2131100612;
  public static final int mtrl_filled_stroke_color = 2131100613;
  public static final int mtrl_indicator_text_color = 2131100614;
  /**
   * The four mtrl_navigation_bar_ names (2131100615 to 2131100618) come before the three
   * mtrl_navigation_item_ names (2131100619 to 2131100621), because 'b' precedes 'i'.
   */
  public static final int mtrl_navigation_bar_colored_item_tint = 2131100615;
  public static final int mtrl_navigation_bar_colored_ripple_color = 2131100616;
  public static final int mtrl_navigation_bar_item_tint = 2131100617;
  public static final int mtrl_navigation_bar_ripple_color = 2131100618;
  public static final int mtrl_navigation_item_background_color = 2131100619;
  public static final int mtrl_navigation_item_icon_tint = 2131100620;
  public static final int mtrl_navigation_item_text_color = 2131100621;
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100622;
  public static final int mtrl_on_surface_ripple_color = 2131100623;
  public static final int mtrl_outlined_icon_tint = 2131100624;
  public static final int mtrl_outlined_stroke_color = 2131100625;
  public static final int mtrl_popupmenu_overlay_color = 2131100626;
  public static final int mtrl_scrim_color = 2131100627;
  public static final int mtrl_switch_thumb_icon_tint = 2131100628;
  public static final int mtrl_switch_thumb_tint = 2131100629;
  public static final int mtrl_switch_track_decoration_tint = 2131100630;
  public static final int mtrl_switch_track_tint = 2131100631;
  public static final int mtrl_tabs_colored_ripple_color = 2131100632;
  public static final int mtrl_tabs_icon_color_selector = 2131100633;
  public static final int mtrl_tabs_icon_color_selector_colored = 2131100634;
  public static final int mtrl_tabs_legacy_text_color_selector = 2131100635;
  public static final int mtrl_tabs_ripple_color = 2131100636;
  public static final int mtrl_text_btn_text_color_selector = 2131100637;
  public static final int mtrl_textinput_default_box_stroke_color = 2131100638;
  public static final int mtrl_textinput_disabled_color = 2131100639;
  public static final int mtrl_textinput_filled_box_default_background_color = 2131100640;
  public static final int mtrl_textinput_focused_box_stroke_color = 2131100641;
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100642;
  /**
   * notification pair: 2131100643 and 2131100644, the end of the second unbroken run.
   */
  public static final int notification_action_color_filter = 2131100643;
  public static final int notification_icon_bg_color = 2131100644;
  /**
   * orange_primary is an ordinary constant at 2131100673, unlike blue_primary, green_primary and
   * red_primary. Its three tints follow at 2131100674 to 2131100676.
   */
  public static final int orange_primary = 2131100673;
  public static final int orange_tint_08 = 2131100674;
  public static final int orange_tint_25 = 2131100675;
  public static final int orange_tint_75 = 2131100676;
  /**
   * overlay is 2131100677 and overlay_dark is 2131100680. Their values are not adjacent even
   * though the names are declared one after the other.
   */
  public static final int overlay = 2131100677;
  public static final int overlay_dark = 2131100680;
  /**
   * The primary_ names hold 2131100701, 2131100702, then 2131100707 to 2131100712. The gap after
   * the primary_dark pair again shows that neighbouring declarations need not be neighbouring
   * values.
   */
  public static final int primary_dark_material_dark = 2131100701;
  public static final int primary_dark_material_light = 2131100702;
  public static final int primary_material_dark = 2131100707;
  public static final int primary_material_light = 2131100708;
  public static final int primary_text_default_material_dark = 2131100709;
  public static final int primary_text_default_material_light = 2131100710;
  public static final int primary_text_disabled_material_dark = 2131100711;
  public static final int primary_text_disabled_material_light = 2131100712;
  /**
   * Blank final, assigned 2131100724 in the static block. The red_tint values 2131100725 to
   * 2131100727 continue from it.
   */
  public static final int red_primary;
  public static final int red_tint_08 = 2131100725;
  public static final int red_tint_25 = 2131100726;
  public static final int red_tint_75 = 2131100727;
  /**
   * ripple pair: 2131100728 and 2131100729.
   */
  public static final int ripple_material_dark = 2131100728;
  public static final int ripple_material_light = 2131100729;
  /**
   * The four secondary_text names take 2131100789 to 2131100792, far above the ripple pair before
   * them.
   */
  public static final int secondary_text_default_material_dark = 2131100789;
  public static final int secondary_text_default_material_light = 2131100790;
  public static final int secondary_text_disabled_material_dark = 2131100791;
  public static final int secondary_text_disabled_material_light = 2131100792;
  /**
   * shadow holds 2131100804.
   */
  public static final int shadow = 2131100804;
  /**
   * Eight switch_ names take 2131100872 to 2131100879. The two _selector names come last because
   * "selector" sorts after "normal" at the point where the names differ.
   */
  public static final int switch_thumb_disabled_material_dark = 2131100872;
  public static final int switch_thumb_disabled_material_light = 2131100873;
  public static final int switch_thumb_material_dark = 2131100874;
  public static final int switch_thumb_material_light = 2131100875;
  public static final int switch_thumb_normal_material_dark = 2131100876;
  public static final int switch_thumb_normal_material_light = 2131100877;
  public static final int switch_thumb_selector = 2131100878;
  public static final int switch_track_selector = 2131100879;
  /**
   * text_color_primary is 2131100891, then the tooltip pair is 2131100911 and 2131100912.
   */
  public static final int text_color_primary = 2131100891;
  public static final int tooltip_background_dark = 2131100911;
  public static final int tooltip_background_light = 2131100912;
  /**
   * vector_tint pair: 2131100916 and 2131100917.
   */
  public static final int vector_tint_color = 2131100916;
  public static final int vector_tint_theme_color = 2131100917;
  /**
   * white (2131100931) is distinct from White (2131099691) and from always_white (2131099728).
   */
  public static final int white = 2131100931;
  /**
   * yellow_primary (2131100941) is a plain constant, and its three tints run to 2131100944.
   * yellow_tint_75 holds the largest value in the class, 1296 above Black1_16. So the difference
   * of any two values fits an int easily, but their sum does not: 2131099648 + 2131099648 =
   * 4262199296, above Integer.MAX_VALUE (2147483647).
   */
  public static final int yellow_primary = 2131100941;
  public static final int yellow_tint_08 = 2131100942;
  public static final int yellow_tint_25 = 2131100943;
  public static final int yellow_tint_75 = 2131100944;

  static {
    // Runs once, during initialization of ColorResources. Java requires each blank static final to
    // be definitely assigned exactly once here, so dropping this assignment or adding a second one
    // fails compilation. The values keep the rising order: 2131099783 lies between blue2 and
    // blue_tint_08.
    blue_primary = 2131099783;
    // foreground_secondary gets 2131099943, between foreground_primary (2131099941) and
    // foreground_tint (2131099944), so the strict rise of values holds.
    foreground_secondary = 2131099943;
    // green_primary gets 2131099952, one below green_tint_08 (2131099953).
    green_primary = 2131099952;
    // red_primary gets 2131100724, one below red_tint_08 (2131100725). The order of the four
    // assignments does not matter, since none reads another.
    red_primary = 2131100724;
  }
}
