/*
 * Maps layout resource ids and root-view tags to the binding classes of seven layouts, and lists
 * two more mappers as dependencies. A layout id is first turned into a local index from 1 to 7
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the root view's tag equals the
 * expected "layout/<name>_0" string before it builds the binding. getLayoutId goes the other way,
 * from tag string to resource id, through InnerLayoutIdLookup. All tables are static and filled
 * once in static initializers, so every instance shares them.
 */
package com.pelsalio.moyuapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsalio.moyuapp.databinding.ActivityVipBuyLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.DialogProtocolBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemHomePhotoListBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemVideoHotLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemVipDownLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.ItemVipUpLayoutBindingImpl;
import com.pelsalio.moyuapp.databinding.VipQyiPopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these seven.
   */
  private static final int LAYOUT_ACTIVITYVIPBUYLAYOUT = 1;

  private static final int LAYOUT_DIALOGPROTOCOL = 2;

  private static final int LAYOUT_ITEMHOMEPHOTOLIST = 3;

  private static final int LAYOUT_ITEMVIDEOHOTLAYOUT = 4;

  private static final int LAYOUT_ITEMVIPDOWNLAYOUT = 5;

  private static final int LAYOUT_ITEMVIPUPLAYOUT = 6;

  private static final int LAYOUT_VIPQYIPOPLAYOUT = 7;

  /**
   * Capacity 7 matches the seven entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_buy_layout, LAYOUT_ACTIVITYVIPBUYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_photo_list, LAYOUT_ITEMHOMEPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_hot_layout, LAYOUT_ITEMVIDEOHOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_down_layout, LAYOUT_ITEMVIPDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_up_layout, LAYOUT_ITEMVIPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_qyi_pop_layout, LAYOUT_VIPQYIPOPLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a layout, so it throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIPBUYLAYOUT: {
          // For example, R.layout.dialog_protocol maps to index 2, and its view must carry exactly
          // the tag "layout/dialog_protocol_0". Any other tag throws IllegalArgumentException. The
          // same pattern repeats for each case.
          if ("layout/activity_vip_buy_layout_0".equals(tag)) {
            return new ActivityVipBuyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_buy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new DialogProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPHOTOLIST: {
          if ("layout/item_home_photo_list_0".equals(tag)) {
            return new ItemHomePhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOHOTLAYOUT: {
          if ("layout/item_video_hot_layout_0".equals(tag)) {
            return new ItemVideoHotLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_hot_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPDOWNLAYOUT: {
          if ("layout/item_vip_down_layout_0".equals(tag)) {
            return new ItemVipDownLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_down_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPUPLAYOUT: {
          if ("layout/item_vip_up_layout_0".equals(tag)) {
            return new ItemVipUpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_up_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPQYIPOPLAYOUT: {
          if ("layout/vip_qyi_pop_layout_0".equals(tag)) {
            return new VipQyiPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_qyi_pop_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // After the tag check no branch builds a binding. Any input therefore either throws for a
    // missing tag or returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored. SparseArray.get returns null for every other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These keys must match the tag strings compared in getDataBinder character for character.
     * Changing one side without the other breaks the round trip.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_vip_buy_layout_0", R.layout.activity_vip_buy_layout);
      sKeys.put("layout/dialog_protocol_0", R.layout.dialog_protocol);
      sKeys.put("layout/item_home_photo_list_0", R.layout.item_home_photo_list);
      sKeys.put("layout/item_video_hot_layout_0", R.layout.item_video_hot_layout);
      sKeys.put("layout/item_vip_down_layout_0", R.layout.item_vip_down_layout);
      sKeys.put("layout/item_vip_up_layout_0", R.layout.item_vip_up_layout);
      sKeys.put("layout/vip_qyi_pop_layout_0", R.layout.vip_qyi_pop_layout);
    }
  }
}
