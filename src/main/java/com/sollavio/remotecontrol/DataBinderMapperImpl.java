/*
 * Resolves Android data binding classes for this app's layouts, both from a layout resource id
 * plus root view and from a root view's tag string. A static SparseIntArray turns each R.layout id
 * into a small local key, and getDataBinder switches on that key, checks that the root view's tag
 * names the same layout, and constructs the matching binding class around the view. getLayoutId
 * runs the reverse path, from a tag string to an R.layout id, through the LayoutTagLookup table.
 * convertBrIdToString reads property names for ids 0 to 11 from BrIdNameLookup, and
 * collectDependencies lists two further mappers for layouts declared outside this package.
 */
package com.sollavio.remotecontrol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

import com.sollavio.remotecontrol.databinding.ActivityAirBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityArRulerBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityBitmapSeBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityBrandBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityCardBankBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityCardIdBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityCompassBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityControlBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityDecibelBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityFanBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityFlashlightBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityGlassBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityImagePingJieBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityLauncherBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityLocalScreenBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityMainBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityMirrorBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityPdfSelectBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityPrintBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityPrintDetailBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityProofreadBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityProtractorBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityReceiveBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityRecordSrceenBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityRulerBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivitySendBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivitySpiritBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityTestingBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityTransferBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityTransferSelectBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityTvBindingImpl;
import com.sollavio.remotecontrol.databinding.ActivityWeatherBindingImpl;
import com.sollavio.remotecontrol.databinding.FraMainMyBindingImpl;
import com.sollavio.remotecontrol.databinding.FraMainOneBindingImpl;
import com.sollavio.remotecontrol.databinding.FraMainThreeBindingImpl;
import com.sollavio.remotecontrol.databinding.FraMainTwoBindingImpl;
import com.sollavio.remotecontrol.databinding.IncludeTitlebarBindingImpl;
import com.sollavio.remotecontrol.databinding.ItemDevicesBindingImpl;
import com.sollavio.remotecontrol.databinding.ItemMedialBindingImpl;
import com.sollavio.remotecontrol.databinding.LayoutImgPingjieHaibao1BindingImpl;
import com.sollavio.remotecontrol.databinding.LayoutImgPingjieHaibao2BindingImpl;
import com.sollavio.remotecontrol.databinding.LayoutImgPingjieHaibao3BindingImpl;
import com.sollavio.remotecontrol.databinding.LayoutImgPingjieHaibao4BindingImpl;
import com.sollavio.remotecontrol.databinding.LayoutImgPingjieMoban1BindingImpl;
import com.sollavio.remotecontrol.databinding.LayoutImgPingjieMoban2BindingImpl;
import com.sollavio.remotecontrol.databinding.LayoutImgPingjieMoban3BindingImpl;
import com.sollavio.remotecontrol.databinding.LayoutImgPingjieMoban4BindingImpl;
import com.sollavio.remotecontrol.databinding.PopupWindowDevicesSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once by a static initializer, so all
 * instances share the same lookups and none of the methods change them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this class does not handle. Each key must stay unique and
   * must match exactly one case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAIR = 1;

  private static final int LAYOUT_ACTIVITYARRULER = 2;

  private static final int LAYOUT_ACTIVITYBITMAPSE = 3;

  private static final int LAYOUT_ACTIVITYBRAND = 4;


  private static final int LAYOUT_ACTIVITYCARDBANK = 6;

  private static final int LAYOUT_ACTIVITYCARDID = 7;

  private static final int LAYOUT_ACTIVITYCOMPASS = 8;

  private static final int LAYOUT_ACTIVITYCONTROL = 9;

  private static final int LAYOUT_ACTIVITYDECIBEL = 10;

  private static final int LAYOUT_ACTIVITYFAN = 11;

  private static final int LAYOUT_ACTIVITYFLASHLIGHT = 12;

  private static final int LAYOUT_ACTIVITYGLASS = 13;

  private static final int LAYOUT_ACTIVITYIMAGEPINGJIE = 14;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 15;

  private static final int LAYOUT_ACTIVITYLOCALSCREEN = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMIRROR = 18;

  private static final int LAYOUT_ACTIVITYPDFSELECT = 19;

  private static final int LAYOUT_ACTIVITYPRINT = 20;

  private static final int LAYOUT_ACTIVITYPRINTDETAIL = 21;

  private static final int LAYOUT_ACTIVITYPROOFREAD = 22;

  private static final int LAYOUT_ACTIVITYPROTRACTOR = 23;

  private static final int LAYOUT_ACTIVITYRECEIVE = 24;

  private static final int LAYOUT_ACTIVITYRECORDSRCEEN = 25;

  private static final int LAYOUT_ACTIVITYRULER = 26;

  private static final int LAYOUT_ACTIVITYSEND = 27;

  private static final int LAYOUT_ACTIVITYSPIRIT = 28;

  private static final int LAYOUT_ACTIVITYTESTING = 29;

  private static final int LAYOUT_ACTIVITYTRANSFER = 30;

  private static final int LAYOUT_ACTIVITYTRANSFERSELECT = 31;

  private static final int LAYOUT_ACTIVITYTV = 32;

  private static final int LAYOUT_ACTIVITYWEATHER = 33;

  /**
   * Keys 34 to 37 cover the fra_main layouts; as with the activity keys, the constant name is the
   * resource name with its underscores removed.
   */
  private static final int LAYOUT_FRAMAINMY = 34;

  private static final int LAYOUT_FRAMAINONE = 35;

  private static final int LAYOUT_FRAMAINTHREE = 36;

  private static final int LAYOUT_FRAMAINTWO = 37;

  private static final int LAYOUT_INCLUDETITLEBAR = 38;

  private static final int LAYOUT_ITEMDEVICES = 39;

  private static final int LAYOUT_ITEMMEDIAL = 40;

  /**
   * Keys 41 to 48 cover the numbered pingjie haibao and moban layouts, one key per numbered
   * resource.
   */
  private static final int LAYOUT_LAYOUTIMGPINGJIEHAIBAO1 = 41;

  private static final int LAYOUT_LAYOUTIMGPINGJIEHAIBAO2 = 42;

  private static final int LAYOUT_LAYOUTIMGPINGJIEHAIBAO3 = 43;

  private static final int LAYOUT_LAYOUTIMGPINGJIEHAIBAO4 = 44;

  private static final int LAYOUT_LAYOUTIMGPINGJIEMOBAN1 = 45;

  private static final int LAYOUT_LAYOUTIMGPINGJIEMOBAN2 = 46;

  private static final int LAYOUT_LAYOUTIMGPINGJIEMOBAN3 = 47;

  private static final int LAYOUT_LAYOUTIMGPINGJIEMOBAN4 = 48;

  /**
   * Highest key in use. A new layout needs a new unique key, a put into INTERNAL_LAYOUT_ID_LOOKUP,
   * a case in getDataBinder and a tag entry in LayoutTagLookup, or one of the lookups will miss
   * it.
   */
  private static final int LAYOUT_POPUPWINDOWDEVICESSEARCH = 49;

  /**
   * Maps R.layout resource ids, whose values come from the build, to the compact keys above, so
   * the switch in getDataBinder can use constant case labels. The constructor argument only
   * presizes the array and does not limit how many entries it can hold.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // A layout left out of this block maps to 0 in getDataBinder, which then returns null for it
    // even if a case exists. Putting the same resource id twice would keep only the later key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air, LAYOUT_ACTIVITYAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar_ruler, LAYOUT_ACTIVITYARRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bitmap_se, LAYOUT_ACTIVITYBITMAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand, LAYOUT_ACTIVITYBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_bank, LAYOUT_ACTIVITYCARDBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_id, LAYOUT_ACTIVITYCARDID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control, LAYOUT_ACTIVITYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_decibel, LAYOUT_ACTIVITYDECIBEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fan, LAYOUT_ACTIVITYFAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flashlight, LAYOUT_ACTIVITYFLASHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_glass, LAYOUT_ACTIVITYGLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_ping_jie, LAYOUT_ACTIVITYIMAGEPINGJIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_screen, LAYOUT_ACTIVITYLOCALSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mirror, LAYOUT_ACTIVITYMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_select, LAYOUT_ACTIVITYPDFSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print, LAYOUT_ACTIVITYPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_detail, LAYOUT_ACTIVITYPRINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proofread, LAYOUT_ACTIVITYPROOFREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protractor, LAYOUT_ACTIVITYPROTRACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive, LAYOUT_ACTIVITYRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_srceen, LAYOUT_ACTIVITYRECORDSRCEEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ruler, LAYOUT_ACTIVITYRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send, LAYOUT_ACTIVITYSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spirit, LAYOUT_ACTIVITYSPIRIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_testing, LAYOUT_ACTIVITYTESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_select, LAYOUT_ACTIVITYTRANSFERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv, LAYOUT_ACTIVITYTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_titlebar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices, LAYOUT_ITEMDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medial, LAYOUT_ITEMMEDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_haibao_1, LAYOUT_LAYOUTIMGPINGJIEHAIBAO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_haibao_2, LAYOUT_LAYOUTIMGPINGJIEHAIBAO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_haibao_3, LAYOUT_LAYOUTIMGPINGJIEHAIBAO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_haibao_4, LAYOUT_LAYOUTIMGPINGJIEHAIBAO4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_moban_1, LAYOUT_LAYOUTIMGPINGJIEMOBAN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_moban_2, LAYOUT_LAYOUTIMGPINGJIEMOBAN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_moban_3, LAYOUT_LAYOUTIMGPINGJIEMOBAN3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_img_pingjie_moban_4, LAYOUT_LAYOUTIMGPINGJIEMOBAN4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_devices_search, LAYOUT_POPUPWINDOWDEVICESSEARCH);
  }

  /**
   * Builds a new list on each call with two other mappers: the one from the data binding base
   * adapters library and the one from the com.viterbi.common package. Their layouts and property
   * ids are therefore handled by them, not by the tables in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below; the list keeps insertion order, base adapters first.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name of a bindable property id in BrIdNameLookup. Ids 0 to 11 are listed there;
   * any other id, negative or larger, yields null because SparseArray.get returns null for an
   * absent key. Example: 10 gives titleStr and 12 gives null.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return BrIdNameLookup.brIdNames.get(localizedId);
  }

  /**
   * Resolves one root view to its binding. The layout id is first mapped to a local key; an
   * unknown id returns null without touching the view. For a known key the view's tag must be the
   * string layout/<resource name>_0, otherwise an exception is thrown, so the view has to come
   * from the matching layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_tv maps to 32, while an id that was never put into the table maps
    // to the SparseIntArray default of 0 and skips the block below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without this check a null tag would compare false in every case and end in
      // IllegalArgumentException; checking once here raises a RuntimeException with its own
      // message before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case repeats one pattern: call equals on the expected literal, so a tag that is not a
      // String compares false rather than failing a cast, then construct the binding with the
      // component and the view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIR: {
          // Trace: R.layout.activity_air gives key 1; a view tagged layout/activity_air_0 yields a
          // new ActivityAirBindingImpl, while a view tagged layout/activity_tv_0 falls through to
          // the throw below.
          if ("layout/activity_air_0".equals(tag)) {
            return new ActivityAirBindingImpl(component, view);
          }
          // The received tag is concatenated into the message, so a non-String tag shows up
          // through its toString.
          throw new IllegalArgumentException("The tag for activity_air is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARRULER: {
          if ("layout/activity_ar_ruler_0".equals(tag)) {
            return new ActivityArRulerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ar_ruler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBITMAPSE: {
          if ("layout/activity_bitmap_se_0".equals(tag)) {
            return new ActivityBitmapSeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bitmap_se is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRAND: {
          if ("layout/activity_brand_0".equals(tag)) {
            return new ActivityBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDBANK: {
          if ("layout/activity_card_bank_0".equals(tag)) {
            return new ActivityCardBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDID: {
          if ("layout/activity_card_id_0".equals(tag)) {
            return new ActivityCardIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASS: {
          if ("layout/activity_compass_0".equals(tag)) {
            return new ActivityCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROL: {
          if ("layout/activity_control_0".equals(tag)) {
            return new ActivityControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDECIBEL: {
          if ("layout/activity_decibel_0".equals(tag)) {
            return new ActivityDecibelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_decibel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAN: {
          if ("layout/activity_fan_0".equals(tag)) {
            return new ActivityFanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLASHLIGHT: {
          if ("layout/activity_flashlight_0".equals(tag)) {
            return new ActivityFlashlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flashlight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGLASS: {
          if ("layout/activity_glass_0".equals(tag)) {
            return new ActivityGlassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_glass is invalid. Received: " + tag);
        }
        // The tag keeps the underscores of the resource name activity_image_ping_jie even though
        // the key constant drops them; the literal must follow the resource name, not the
        // constant.
        case  LAYOUT_ACTIVITYIMAGEPINGJIE: {
          if ("layout/activity_image_ping_jie_0".equals(tag)) {
            return new ActivityImagePingJieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_ping_jie is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALSCREEN: {
          if ("layout/activity_local_screen_0".equals(tag)) {
            return new ActivityLocalScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMIRROR: {
          if ("layout/activity_mirror_0".equals(tag)) {
            return new ActivityMirrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mirror is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFSELECT: {
          if ("layout/activity_pdf_select_0".equals(tag)) {
            return new ActivityPdfSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINT: {
          if ("layout/activity_print_0".equals(tag)) {
            return new ActivityPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTDETAIL: {
          if ("layout/activity_print_detail_0".equals(tag)) {
            return new ActivityPrintDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROOFREAD: {
          if ("layout/activity_proofread_0".equals(tag)) {
            return new ActivityProofreadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proofread is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTRACTOR: {
          if ("layout/activity_protractor_0".equals(tag)) {
            return new ActivityProtractorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protractor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVE: {
          if ("layout/activity_receive_0".equals(tag)) {
            return new ActivityReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive is invalid. Received: " + tag);
        }
        // The tag literal, the resource name and the binding class all use the spelling srceen;
        // the literal has to match the resource name character for character or this case always
        // throws.
        case  LAYOUT_ACTIVITYRECORDSRCEEN: {
          if ("layout/activity_record_srceen_0".equals(tag)) {
            return new ActivityRecordSrceenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_srceen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULER: {
          if ("layout/activity_ruler_0".equals(tag)) {
            return new ActivityRulerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ruler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEND: {
          if ("layout/activity_send_0".equals(tag)) {
            return new ActivitySendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIRIT: {
          if ("layout/activity_spirit_0".equals(tag)) {
            return new ActivitySpiritBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spirit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTING: {
          if ("layout/activity_testing_0".equals(tag)) {
            return new ActivityTestingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_testing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout/activity_transfer_0".equals(tag)) {
            return new ActivityTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERSELECT: {
          if ("layout/activity_transfer_select_0".equals(tag)) {
            return new ActivityTransferSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTV: {
          if ("layout/activity_tv_0".equals(tag)) {
            return new ActivityTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        // The fra_main cases follow the same tag rule as the activity layouts, with fra_main_my,
        // fra_main_one, fra_main_three and fra_main_two each bound to their own class.
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBAR: {
          if ("layout/include_titlebar_0".equals(tag)) {
            return new IncludeTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICES: {
          if ("layout/item_devices_0".equals(tag)) {
            return new ItemDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAL: {
          if ("layout/item_medial_0".equals(tag)) {
            return new ItemMedialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medial is invalid. Received: " + tag);
        }
        // The haibao and moban variants each have their own key, tag and binding class; the digit
        // of the resource name sits before the _0 suffix in the tag, as in
        // layout_img_pingjie_haibao_1_0.
        case  LAYOUT_LAYOUTIMGPINGJIEHAIBAO1: {
          if ("layout/layout_img_pingjie_haibao_1_0".equals(tag)) {
            return new LayoutImgPingjieHaibao1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_haibao_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEHAIBAO2: {
          if ("layout/layout_img_pingjie_haibao_2_0".equals(tag)) {
            return new LayoutImgPingjieHaibao2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_haibao_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEHAIBAO3: {
          if ("layout/layout_img_pingjie_haibao_3_0".equals(tag)) {
            return new LayoutImgPingjieHaibao3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_haibao_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEHAIBAO4: {
          if ("layout/layout_img_pingjie_haibao_4_0".equals(tag)) {
            return new LayoutImgPingjieHaibao4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_haibao_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEMOBAN1: {
          if ("layout/layout_img_pingjie_moban_1_0".equals(tag)) {
            return new LayoutImgPingjieMoban1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_moban_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEMOBAN2: {
          if ("layout/layout_img_pingjie_moban_2_0".equals(tag)) {
            return new LayoutImgPingjieMoban2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_moban_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEMOBAN3: {
          if ("layout/layout_img_pingjie_moban_3_0".equals(tag)) {
            return new LayoutImgPingjieMoban3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_moban_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGPINGJIEMOBAN4: {
          if ("layout/layout_img_pingjie_moban_4_0".equals(tag)) {
            return new LayoutImgPingjieMoban4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_img_pingjie_moban_4 is invalid. Received: " + tag);
        }
        // Last case. A key present in INTERNAL_LAYOUT_ID_LOOKUP without a case here would leave
        // the switch and return null instead of throwing.
        case  LAYOUT_POPUPWINDOWDEVICESSEARCH: {
          if ("layout/popup_window_devices_search_0".equals(tag)) {
            return new PopupWindowDevicesSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_devices_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id maps to 0, that is, when it is not in INTERNAL_LAYOUT_ID_LOOKUP;
    // every matched case either returns a binding or throws.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. A null tag and an unknown tag both
   * give 0, the same value the SparseIntArray lookups here use for a miss. Example:
   * layout/fra_main_two_0 returns R.layout.fra_main_two, and layout/fra_main_two_1 returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early also avoids loading LayoutTagLookup, whose table is only built on first
    // access to layoutIdsByTag.
    if (tag == null) {
      return 0;
    }
    // The Integer is tested for null before unboxing, since unboxing a missing entry would throw
    // NullPointerException instead of returning 0.
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant that takes several root views. A null or empty array returns null at once. For a known
   * layout id it only requires the first view to carry a tag, throwing RuntimeException otherwise;
   * no binding is constructed on this path, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tag's value is not compared with any layout name here, and the
      // other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Nested so the HashMap is built the first time getLayoutId reads it rather than when
   * DataBinderMapperImpl itself loads. Keys are the same tag strings getDataBinder compares
   * against, values the R.layout ids, so each key must equal the literal in the matching switch
   * case.
   */
  private static class LayoutTagLookup {
    /**
     * The constructor argument only presizes the map; a duplicate key would silently replace the
     * earlier id.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(49);

    static {
      // Each tag is the resource name wrapped as layout/<name>_0; getLayoutId only finds tags
      // written exactly this way.
      layoutIdsByTag.put("layout/activity_air_0", R.layout.activity_air);
      layoutIdsByTag.put("layout/activity_ar_ruler_0", R.layout.activity_ar_ruler);
      layoutIdsByTag.put("layout/activity_bitmap_se_0", R.layout.activity_bitmap_se);
      layoutIdsByTag.put("layout/activity_brand_0", R.layout.activity_brand);
      layoutIdsByTag.put("layout/activity_card_bank_0", R.layout.activity_card_bank);
      layoutIdsByTag.put("layout/activity_card_id_0", R.layout.activity_card_id);
      layoutIdsByTag.put("layout/activity_compass_0", R.layout.activity_compass);
      layoutIdsByTag.put("layout/activity_control_0", R.layout.activity_control);
      layoutIdsByTag.put("layout/activity_decibel_0", R.layout.activity_decibel);
      layoutIdsByTag.put("layout/activity_fan_0", R.layout.activity_fan);
      layoutIdsByTag.put("layout/activity_flashlight_0", R.layout.activity_flashlight);
      layoutIdsByTag.put("layout/activity_glass_0", R.layout.activity_glass);
      layoutIdsByTag.put("layout/activity_image_ping_jie_0", R.layout.activity_image_ping_jie);
      layoutIdsByTag.put("layout/activity_launcher_0", R.layout.activity_launcher);
      layoutIdsByTag.put("layout/activity_local_screen_0", R.layout.activity_local_screen);
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_mirror_0", R.layout.activity_mirror);
      layoutIdsByTag.put("layout/activity_pdf_select_0", R.layout.activity_pdf_select);
      layoutIdsByTag.put("layout/activity_print_0", R.layout.activity_print);
      layoutIdsByTag.put("layout/activity_print_detail_0", R.layout.activity_print_detail);
      layoutIdsByTag.put("layout/activity_proofread_0", R.layout.activity_proofread);
      layoutIdsByTag.put("layout/activity_protractor_0", R.layout.activity_protractor);
      layoutIdsByTag.put("layout/activity_receive_0", R.layout.activity_receive);
      layoutIdsByTag.put("layout/activity_record_srceen_0", R.layout.activity_record_srceen);
      layoutIdsByTag.put("layout/activity_ruler_0", R.layout.activity_ruler);
      layoutIdsByTag.put("layout/activity_send_0", R.layout.activity_send);
      layoutIdsByTag.put("layout/activity_spirit_0", R.layout.activity_spirit);
      layoutIdsByTag.put("layout/activity_testing_0", R.layout.activity_testing);
      layoutIdsByTag.put("layout/activity_transfer_0", R.layout.activity_transfer);
      layoutIdsByTag.put("layout/activity_transfer_select_0", R.layout.activity_transfer_select);
      layoutIdsByTag.put("layout/activity_tv_0", R.layout.activity_tv);
      layoutIdsByTag.put("layout/activity_weather_0", R.layout.activity_weather);
      layoutIdsByTag.put("layout/fra_main_my_0", R.layout.fra_main_my);
      layoutIdsByTag.put("layout/fra_main_one_0", R.layout.fra_main_one);
      layoutIdsByTag.put("layout/fra_main_three_0", R.layout.fra_main_three);
      layoutIdsByTag.put("layout/fra_main_two_0", R.layout.fra_main_two);
      layoutIdsByTag.put("layout/include_titlebar_0", R.layout.include_titlebar);
      layoutIdsByTag.put("layout/item_devices_0", R.layout.item_devices);
      layoutIdsByTag.put("layout/item_medial_0", R.layout.item_medial);
      layoutIdsByTag.put("layout/layout_img_pingjie_haibao_1_0", R.layout.layout_img_pingjie_haibao_1);
      layoutIdsByTag.put("layout/layout_img_pingjie_haibao_2_0", R.layout.layout_img_pingjie_haibao_2);
      layoutIdsByTag.put("layout/layout_img_pingjie_haibao_3_0", R.layout.layout_img_pingjie_haibao_3);
      layoutIdsByTag.put("layout/layout_img_pingjie_haibao_4_0", R.layout.layout_img_pingjie_haibao_4);
      layoutIdsByTag.put("layout/layout_img_pingjie_moban_1_0", R.layout.layout_img_pingjie_moban_1);
      layoutIdsByTag.put("layout/layout_img_pingjie_moban_2_0", R.layout.layout_img_pingjie_moban_2);
      layoutIdsByTag.put("layout/layout_img_pingjie_moban_3_0", R.layout.layout_img_pingjie_moban_3);
      layoutIdsByTag.put("layout/layout_img_pingjie_moban_4_0", R.layout.layout_img_pingjie_moban_4);
      layoutIdsByTag.put("layout/popup_window_devices_search_0", R.layout.popup_window_devices_search);
    }
  }

  /**
   * Names of bindable property ids, built on the first call to convertBrIdToString. Id 0 maps to
   * _all, and ids 1 to 11 map to single names listed in alphabetical order.
   */
  private static class BrIdNameLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(12);

    static {
      // Ids run without gaps from 0 to 11; convertBrIdToString returns null for any id outside
      // that range.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "device");
      brIdNames.put(2, "fileEntity");
      brIdNames.put(3, "funcationIndex");
      brIdNames.put(4, "isSelected");
      brIdNames.put(5, "modelIndex");
      brIdNames.put(6, "modelRes");
      brIdNames.put(7, "onClickListener");
      brIdNames.put(8, "onClickModel");
      brIdNames.put(9, "onItemClickListener");
      brIdNames.put(10, "titleStr");
      // Highest id in the table; titleStr and titleStrRight are separate entries, so a lookup
      // never matches one name for the other.
      brIdNames.put(11, "titleStrRight");
    }
  }
}
