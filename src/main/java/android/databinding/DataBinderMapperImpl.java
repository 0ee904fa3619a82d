/*
 * Turns layout resource ids and view tags into data-binding objects for a fixed set of 25 layouts.
 * getDataBinder takes a root view and a layout id, checks that the view's tag is the expected
 * "layout/<name>_0" string, and builds the matching binding class. getLayoutId goes the other way,
 * turning such a tag string back into its layout id. convertBrIdToString maps a binding-variable
 * id to its name through a one-entry table. Both switches must list the same layouts with the same
 * tag strings, or a layout resolves in one direction only; nothing is kept between calls apart
 * from that static table.
 */
package android.databinding;

import android.view.View;

import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.databinding.ActivityHomeBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.ActivityLoginBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.ActivityLoginWithGfBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.ActivityReferalBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.ActivityRegistrationBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.ActivitySplashBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.ActivityVideoAdsBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentExtraTaskBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentHelpBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentHelpHistoryBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentHelpandsupportBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentListBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentMyProfileBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentMyTeamBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentMyearningBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentPaytmBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentPaytmHistoryBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentPaytmRequestBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentTaskBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentTaskDetailBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.FragmentVerifyReferralBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.MainActivityBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.NotificationFragmentBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.RecyclerViewListItemBinding;
import com.oblara.research.bestmarketing.marketingresearch.databinding.UpdateReferalFragmentBinding;

/**
 * Keeps no instance state, so every method's result depends only on its arguments and the static
 * InnerBrLookup table, and one instance can serve any number of lookups.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * There are no fields to set up, so construction has no side effects and no required order
   * relative to the lookup methods.
   */
  public DataBinderMapperImpl() {
  }
  
  /**
   * Gets its result in two checks: the layout id picks the case, then the view's tag must equal
   * that layout's "_0" tag string. For example, R.layout.fragment_task with tag
   * "layout/fragment_task_0" returns a new FragmentTaskBinding, while the same id with tag
   * "layout/fragment_task_1" throws IllegalArgumentException. A known layout id never yields null.
   * Only an id outside the 25 cases reaches the final return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The tag is read once before the switch so each case tests the same value. Since equals is
    // called on the string literal, a tag of any other type simply fails to match rather than
    // throwing a ClassCastException.
    final Object tag = view.getTag();
    switch(layoutId) {
      case  R.layout.activity_home: {
        // Checked before the equals test because equals on the literal would just return false for
        // null. Without this step, a missing tag would surface as the IllegalArgumentException
        // below with "Received: null" instead of this clearer message.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only the single "_0" variant is accepted for this layout, and the same pattern holds in
        // every case below, so each layout has exactly one valid tag here.
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(bindingComponent, view);
        }
        // Any non-null tag that is not the expected string ends here. The received value is
        // concatenated through its toString, so the message shows what the view actually carried.
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  R.layout.activity_login: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Each case repeats the same three steps with its own tag literal and binding class. When
      // changing one, the literal must stay identical to the matching case string in getLayoutId.
      case  R.layout.activity_login_with_gf: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_with_gf_0".equals(tag)) {
          return new ActivityLoginWithGfBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_with_gf is invalid. Received: " + tag);
      }
      case  R.layout.activity_referal: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_referal_0".equals(tag)) {
          return new ActivityReferalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_referal is invalid. Received: " + tag);
      }
      case  R.layout.activity_registration: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_registration_0".equals(tag)) {
          return new ActivityRegistrationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
      }
      case  R.layout.activity_splash: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  R.layout.activity_video_ads: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_video_ads_0".equals(tag)) {
          return new ActivityVideoAdsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_ads is invalid. Received: " + tag);
      }
      case  R.layout.fragment_extra_task: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_extra_task_0".equals(tag)) {
          return new FragmentExtraTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_extra_task is invalid. Received: " + tag);
      }
      case  R.layout.fragment_help: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_help_0".equals(tag)) {
          return new FragmentHelpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  R.layout.fragment_helpandsupport: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_helpandsupport_0".equals(tag)) {
          return new FragmentHelpandsupportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_helpandsupport is invalid. Received: " + tag);
      }
      case  R.layout.fragment_help_history: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_help_history_0".equals(tag)) {
          return new FragmentHelpHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_history is invalid. Received: " + tag);
      }
      case  R.layout.fragment_list: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  R.layout.fragment_myearning: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_myearning_0".equals(tag)) {
          return new FragmentMyearningBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myearning is invalid. Received: " + tag);
      }
      case  R.layout.fragment_my_profile: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new FragmentMyProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      case  R.layout.fragment_my_team: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_my_team_0".equals(tag)) {
          return new FragmentMyTeamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_team is invalid. Received: " + tag);
      }
      case  R.layout.fragment_paytm: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_paytm_0".equals(tag)) {
          return new FragmentPaytmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paytm is invalid. Received: " + tag);
      }
      case  R.layout.fragment_paytm_history: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_paytm_history_0".equals(tag)) {
          return new FragmentPaytmHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paytm_history is invalid. Received: " + tag);
      }
      case  R.layout.fragment_paytm_request: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_paytm_request_0".equals(tag)) {
          return new FragmentPaytmRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paytm_request is invalid. Received: " + tag);
      }
      case  R.layout.fragment_task: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case  R.layout.fragment_task_detail: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_task_detail_0".equals(tag)) {
          return new FragmentTaskDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_detail is invalid. Received: " + tag);
      }
      case  R.layout.fragment_verify_referral: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_verify_referral_0".equals(tag)) {
          return new FragmentVerifyReferralBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_referral is invalid. Received: " + tag);
      }
      // Layouts without an activity_ or fragment_ prefix follow the same rule: the tag is the
      // layout name prefixed with "layout/" and suffixed with "_0".
      case  R.layout.main_activity: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  R.layout.notification_fragment: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/notification_fragment_0".equals(tag)) {
          return new NotificationFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
      }
      case  R.layout.recycler_view_list_item: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_view_list_item_0".equals(tag)) {
          return new RecyclerViewListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_list_item is invalid. Received: " + tag);
      }
      case  R.layout.update_referal_fragment: {
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/update_referal_fragment_0".equals(tag)) {
          return new UpdateReferalFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for update_referal_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases. The caller then gets null instead of
    // an exception, so it must handle null for ids this mapper does not cover.
    return null;
  }

  /**
   * The overload for several root views returns null for every layout id. None of the layouts
   * listed here can be bound from an array of views, so callers must use the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Inverts the tag test in getDataBinder: a tag string that getDataBinder accepts maps back to
   * the layout id whose case checks for that same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // The guard is required because switching on a null String throws NullPointerException. A null
    // tag gets the same 0 result as an unknown tag, so callers test for 0 and need no separate
    // null handling.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by equals on the whole value, so case order does not matter and no
    // partial or case-insensitive match happens. For example, "layout/activity_splash_0" returns
    // R.layout.activity_splash, while "layout/Activity_splash_0" or "layout/activity_splash_1"
    // fall through to 0.
    switch(tag) {
      case "layout/fragment_paytm_0":
        return  R.layout.fragment_paytm;
      case "layout/fragment_paytm_request_0":
        return  R.layout.fragment_paytm_request;
      case "layout/main_activity_0":
        return  R.layout.main_activity;
      case "layout/fragment_help_history_0":
        return  R.layout.fragment_help_history;
      case "layout/fragment_help_0":
        return  R.layout.fragment_help;
      case "layout/fragment_task_detail_0":
        return  R.layout.fragment_task_detail;
      case "layout/fragment_list_0":
        return  R.layout.fragment_list;
      case "layout/fragment_task_0":
        return  R.layout.fragment_task;
      case "layout/notification_fragment_0":
        return  R.layout.notification_fragment;
      case "layout/fragment_paytm_history_0":
        return  R.layout.fragment_paytm_history;
      case "layout/update_referal_fragment_0":
        return  R.layout.update_referal_fragment;
      case "layout/activity_login_0":
        return  R.layout.activity_login;
      case "layout/fragment_my_profile_0":
        return  R.layout.fragment_my_profile;
      case "layout/activity_home_0":
        return  R.layout.activity_home;
      case "layout/activity_referal_0":
        return  R.layout.activity_referal;
      case "layout/fragment_myearning_0":
        return  R.layout.fragment_myearning;
      case "layout/fragment_helpandsupport_0":
        return  R.layout.fragment_helpandsupport;
      case "layout/activity_registration_0":
        return  R.layout.activity_registration;
      case "layout/fragment_extra_task_0":
        return  R.layout.fragment_extra_task;
      case "layout/fragment_verify_referral_0":
        return  R.layout.fragment_verify_referral;
      case "layout/fragment_my_team_0":
        return  R.layout.fragment_my_team;
      case "layout/activity_video_ads_0":
        return  R.layout.activity_video_ads;
      case "layout/activity_splash_0":
        return  R.layout.activity_splash;
      case "layout/recycler_view_list_item_0":
        return  R.layout.recycler_view_list_item;
      case "layout/activity_login_with_gf_0":
        return  R.layout.activity_login_with_gf;
    }
    // Zero means no layout matched. It is never the result of a matched case, since Android
    // resource ids are non-zero.
    return 0;
  }

  /**
   * Gets the name by using the id directly as an index into InnerBrLookup.sKeys after a bounds
   * check. With the one-entry table, id 0 returns "_all", while ids 1 or -1 return null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both ends are checked because a negative index or one at or past the array length would
    // throw ArrayIndexOutOfBoundsException. Out-of-range ids give null instead.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holding the names in a nested static class means the array is built only when the class is
   * first used, which is on the first convertBrIdToString call that passes the bounds check.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position in the array is the id it answers for, so any added name must go at the
     * index equal to its id. Inserting one earlier would shift every later id to the wrong name.
     */
    static String[] sKeys = new String[] {
      "_all"
    };
  }
}
