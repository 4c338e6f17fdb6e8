/*
 * Maps each of twelve app layout resource ids to the binding class that wraps its root view. A
 * static SparseIntArray turns each R.layout id into a small local constant from 1 to 12.
 * getDataBinder looks up that constant, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs the matching binding around the view.
 * collectDependencies returns the base adapters mapper so its layouts can be resolved too. The map
 * is filled once in the static block before any lookup, so when a layout is added or removed, the
 * constants, the map entries and the switch cases must be changed together.
 */
package com.norrerex.dailyprayer.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.databinding.ActivityProductDetailBindingImpl;
import com.norrerex.dailyprayer.main.databinding.ActivitySearchBindingImpl;
import com.norrerex.dailyprayer.main.databinding.AdUnifiedBindingImpl;
import com.norrerex.dailyprayer.main.databinding.AlarmListBindingImpl;
import com.norrerex.dailyprayer.main.databinding.AlarmSettingsBindingImpl;
import com.norrerex.dailyprayer.main.databinding.CustomAlarmBindingImpl;
import com.norrerex.dailyprayer.main.databinding.EnterBindingImpl;
import com.norrerex.dailyprayer.main.databinding.FavoriteBindingImpl;
import com.norrerex.dailyprayer.main.databinding.HomeBindingImpl;
import com.norrerex.dailyprayer.main.databinding.RowAlarmListBindingImpl;
import com.norrerex.dailyprayer.main.databinding.RowCategoriesListBindingImpl;
import com.norrerex.dailyprayer.main.databinding.RowFavoriteListBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

  // LAYOUT CONSTS
  private static final int ACTIVITY_ALARM = 1;
  /**
   * Each constant must be a distinct value above 0, because getDataBinder reads 0 as "not in this
   * map"; a constant of 0 would never reach its case.
   */
  private static final int ACTIVITY_ALARM_LIST = 2;
  private static final int ACTIVITY_CUSTOM_ALARM = 3;
  private static final int ACTIVITY_ENTER = 4;
  private static final int ACTIVITY_FAVORITE = 5;
  private static final int ACTIVITY_HOME = 6;
  private static final int ACTIVITY_PRODUCT_DETAIL = 7;
  private static final int ACTIVITY_SEARCH = 8;
  private static final int AD_UNIFIED = 9;
  private static final int ROW_ALARM_LIST = 10;
  private static final int ROW_CATEGORIES_LIST = 11;
  private static final int ROW_FAVORITE_LIST = 12;


  // LAYOUT MAP
  private static final SparseIntArray layoutIdMap = new SparseIntArray(12);

  // LAYOUT MAP IDS
  static {
    // Keys are layout resource ids and values are the constants above; the capacity of 12 passed
    // to the SparseIntArray matches these twelve entries. Note that activity_alarm is paired with
    // AlarmSettingsBindingImpl in getDataBinder.
    layoutIdMap.put(R.layout.activity_alarm, ACTIVITY_ALARM);
    layoutIdMap.put(R.layout.activity_alarm_list, ACTIVITY_ALARM_LIST);
    layoutIdMap.put(R.layout.activity_custom_alarm, ACTIVITY_CUSTOM_ALARM);
    layoutIdMap.put(R.layout.activity_enter, ACTIVITY_ENTER);
    layoutIdMap.put(R.layout.activity_favorite, ACTIVITY_FAVORITE);
    layoutIdMap.put(R.layout.activity_home, ACTIVITY_HOME);
    layoutIdMap.put(R.layout.activity_product_detail, ACTIVITY_PRODUCT_DETAIL);
    layoutIdMap.put(R.layout.activity_search, ACTIVITY_SEARCH);
    layoutIdMap.put(R.layout.ad_unified, AD_UNIFIED);
    layoutIdMap.put(R.layout.row_alarm_list, ROW_ALARM_LIST);
    layoutIdMap.put(R.layout.row_categories_list, ROW_CATEGORIES_LIST);
    layoutIdMap.put(R.layout.row_favorite_list, ROW_FAVORITE_LIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds only the base adapters mapper; capacity 1 fits that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an unknown id skips the switch
    // and ends at the null return. R.layout.activity_home, for example, yields 6 and reaches the
    // HomeBindingImpl case.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and a null tag throws instead of returning null, so a
      // mapped layout id with an untagged view fails loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  ACTIVITY_ALARM: {
          // Only this exact tag string is accepted; any other non-null tag raises
          // IllegalArgumentException naming the tag received.
          if("layout/activity_alarm_0".equals(tag)) {
            return new AlarmSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
        }
        case  ACTIVITY_ALARM_LIST: {
          if("layout/activity_alarm_list_0".equals(tag)) {
            return new AlarmListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_list is invalid. Received: " + tag);
        }
        case  ACTIVITY_CUSTOM_ALARM: {
          if("layout/activity_custom_alarm_0".equals(tag)) {
            return new CustomAlarmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_alarm is invalid. Received: " + tag);
        }
        case  ACTIVITY_ENTER: {
          if("layout/activity_enter_0".equals(tag)) {
            return new EnterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter is invalid. Received: " + tag);
        }
        case  ACTIVITY_FAVORITE: {
          if("layout/activity_favorite_0".equals(tag)) {
            return new FavoriteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  ACTIVITY_HOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  ACTIVITY_PRODUCT_DETAIL: {
          if("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  ACTIVITY_SEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  AD_UNIFIED: {
          if("layout/ad_unified_0".equals(tag)) {
            return new AdUnifiedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ad_unified is invalid. Received: " + tag);
        }
        case  ROW_ALARM_LIST: {
          if("layout/row_alarm_list_0".equals(tag)) {
            return new RowAlarmListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_alarm_list is invalid. Received: " + tag);
        }
        case  ROW_CATEGORIES_LIST: {
          if("layout/row_categories_list_0".equals(tag)) {
            return new RowCategoriesListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_categories_list is invalid. Received: " + tag);
        }
        case  ROW_FAVORITE_LIST: {
          if("layout/row_favorite_list_0".equals(tag)) {
            return new RowFavoriteListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_favorite_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in layoutIdMap; null tells the caller that this mapper
    // does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a mapped id with a tagged first view always falls through to
      // null; none of the twelve layouts is bound through this multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
