/*
 * Turns layout resource ids into generated binding objects for 22 layouts of this module, and
 * answers the reverse lookups a data binding mapper is asked for. A layout id is first reduced to
 * a small index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes
 * from such a tag back to the layout id through InnerLayoutIdLookup, and convertBrIdToString turns
 * variable ids 0 and 1 into their names. All tables are static and only read after they are
 * filled.
 */
package com.telrovik.artifact;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrovik.artifact.databinding.ActivityAudioListBindingImpl;
import com.telrovik.artifact.databinding.ActivityAudioNoiseBindingImpl;
import com.telrovik.artifact.databinding.ActivityAudioToTextBindingImpl;
import com.telrovik.artifact.databinding.ActivityBlendBindingImpl;
import com.telrovik.artifact.databinding.ActivityCroppingBindingImpl;
import com.telrovik.artifact.databinding.ActivityLauncherBindingImpl;
import com.telrovik.artifact.databinding.ActivityMainBindingImpl;
import com.telrovik.artifact.databinding.ActivityMoreDefBindingImpl;
import com.telrovik.artifact.databinding.ActivityRecorderBindingImpl;
import com.telrovik.artifact.databinding.ActivitySplicingBindingImpl;
import com.telrovik.artifact.databinding.ActivityStereoBindingImpl;
import com.telrovik.artifact.databinding.ActivityTextAudioBindingImpl;
import com.telrovik.artifact.databinding.ActivityVariableSpeedBindingImpl;
import com.telrovik.artifact.databinding.ActivityVolumeAdjustBindingImpl;
import com.telrovik.artifact.databinding.FraBodyTwo1BindingImpl;
import com.telrovik.artifact.databinding.FraBodyTwo2BindingImpl;
import com.telrovik.artifact.databinding.FraBodyTwo3BindingImpl;
import com.telrovik.artifact.databinding.FraListAudioBindingImpl;
import com.telrovik.artifact.databinding.FraMainMyBindingImpl;
import com.telrovik.artifact.databinding.FraMainOneBindingImpl;
import com.telrovik.artifact.databinding.FraMainThreeBindingImpl;
import com.telrovik.artifact.databinding.FraMainTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no state of their own, so every lookup reads the static tables. Only the 22
 * layout ids put in the static block are handled; for any other id or tag, the methods return null
 * or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices 1 to 22 must be positive and unique. Zero is what SparseIntArray.get returns for a
   * missing key, so it stands for "not handled here".
   */
  private static final int LAYOUT_ACTIVITYAUDIOLIST = 1;

  private static final int LAYOUT_ACTIVITYAUDIONOISE = 2;

  private static final int LAYOUT_ACTIVITYAUDIOTOTEXT = 3;

  private static final int LAYOUT_ACTIVITYBLEND = 4;

  private static final int LAYOUT_ACTIVITYCROPPING = 5;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMOREDEF = 8;

  private static final int LAYOUT_ACTIVITYRECORDER = 9;

  private static final int LAYOUT_ACTIVITYSPLICING = 10;

  private static final int LAYOUT_ACTIVITYSTEREO = 11;

  private static final int LAYOUT_ACTIVITYTEXTAUDIO = 12;

  private static final int LAYOUT_ACTIVITYVARIABLESPEED = 13;

  private static final int LAYOUT_ACTIVITYVOLUMEADJUST = 14;

  /**
   * Indices 15 to 22 belong to the fra_ layouts. Any unique positive values would work, because
   * the switch refers to these constants and not to the numbers themselves.
   */
  private static final int LAYOUT_FRABODYTWO1 = 15;

  private static final int LAYOUT_FRABODYTWO2 = 16;

  private static final int LAYOUT_FRABODYTWO3 = 17;

  private static final int LAYOUT_FRALISTAUDIO = 18;

  private static final int LAYOUT_FRAMAINMY = 19;

  private static final int LAYOUT_FRAMAINONE = 20;

  private static final int LAYOUT_FRAMAINTHREE = 21;

  /**
   * Adding a layout needs four things: a new unique positive index here, a put in the static
   * block, a case in getDataBinder and an entry in InnerLayoutIdLookup. If any one is left out,
   * one of the lookups treats that layout as unknown.
   */
  private static final int LAYOUT_FRAMAINTWO = 22;

  /**
   * Maps R.layout ids to the indices above. The capacity of 22 matches the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Runs once at class initialization. If the same layout id were put twice, only the last index
    // would be kept, because SparseIntArray.put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_list, LAYOUT_ACTIVITYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_noise, LAYOUT_ACTIVITYAUDIONOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_to_text, LAYOUT_ACTIVITYAUDIOTOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blend, LAYOUT_ACTIVITYBLEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cropping, LAYOUT_ACTIVITYCROPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_def, LAYOUT_ACTIVITYMOREDEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recorder, LAYOUT_ACTIVITYRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splicing, LAYOUT_ACTIVITYSPLICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stereo, LAYOUT_ACTIVITYSTEREO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_audio, LAYOUT_ACTIVITYTEXTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_variable_speed, LAYOUT_ACTIVITYVARIABLESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_volume_adjust, LAYOUT_ACTIVITYVOLUMEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_body_two1, LAYOUT_FRABODYTWO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_body_two2, LAYOUT_FRABODYTWO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_body_two3, LAYOUT_FRABODYTWO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_list_audio, LAYOUT_FRALISTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.activity_blend looks up to
   * index 4; the view's tag must then equal "layout/activity_blend_0", and the result is a new
   * ActivityBlendBindingImpl. An unknown layout id gives null, and a known id with a null or
   * different tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the check below reads 0 as "not handled
    // here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout id is known to be handled here. A known layout with
      // no tag cannot be matched to a binding class, so the method fails instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 22 indices has a case, and each case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOLIST: {
          // equals is called on the String literal, so a tag that is not a String, or that names
          // another layout or suffix, simply fails the check instead of causing a
          // ClassCastException.
          if ("layout/activity_audio_list_0".equals(tag)) {
            return new ActivityAudioListBindingImpl(component, view);
          }
          // A mismatch throws rather than falling back to null, and the message shows the tag that
          // was received.
          throw new IllegalArgumentException("The tag for activity_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIONOISE: {
          if ("layout/activity_audio_noise_0".equals(tag)) {
            return new ActivityAudioNoiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_noise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTOTEXT: {
          if ("layout/activity_audio_to_text_0".equals(tag)) {
            return new ActivityAudioToTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_to_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLEND: {
          if ("layout/activity_blend_0".equals(tag)) {
            return new ActivityBlendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPPING: {
          if ("layout/activity_cropping_0".equals(tag)) {
            return new ActivityCroppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cropping is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREDEF: {
          if ("layout/activity_more_def_0".equals(tag)) {
            return new ActivityMoreDefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_def is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDER: {
          if ("layout/activity_recorder_0".equals(tag)) {
            return new ActivityRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLICING: {
          if ("layout/activity_splicing_0".equals(tag)) {
            return new ActivitySplicingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splicing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEREO: {
          if ("layout/activity_stereo_0".equals(tag)) {
            return new ActivityStereoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stereo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTAUDIO: {
          if ("layout/activity_text_audio_0".equals(tag)) {
            return new ActivityTextAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVARIABLESPEED: {
          if ("layout/activity_variable_speed_0".equals(tag)) {
            return new ActivityVariableSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_variable_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOLUMEADJUST: {
          if ("layout/activity_volume_adjust_0".equals(tag)) {
            return new ActivityVolumeAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_volume_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_FRABODYTWO1: {
          if ("layout/fra_body_two1_0".equals(tag)) {
            return new FraBodyTwo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_body_two1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRABODYTWO2: {
          if ("layout/fra_body_two2_0".equals(tag)) {
            return new FraBodyTwo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_body_two2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRABODYTWO3: {
          if ("layout/fra_body_two3_0".equals(tag)) {
            return new FraBodyTwo3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_body_two3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRALISTAUDIO: {
          if ("layout/fra_list_audio_0".equals(tag)) {
            return new FraListAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_list_audio is invalid. Received: " + tag);
        }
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
        // This is the last case. A new layout's case must accept exactly the string used as its
        // key in InnerLayoutIdLookup.
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every case in the switch returns or throws.
    return null;
  }

  /**
   * Variant for a root made of several views. It returns null on every path but one: a known
   * layout whose first view has no tag throws. A null or empty array returns null before any
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. For example, "layout/fra_main_two_0" gives
   * R.layout.fra_main_two, while a null tag or any string not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map yields null for an unknown tag, and the ternary turns that into 0 before unboxing,
    // which would otherwise throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps 0 to "_all" and 1 to "onClickListener". SparseArray.get returns null for any other id,
   * and that null goes straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding four new mapper instances, one from each package named
   * here. A capacity of 4 fits them without the list having to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    result.add(new com.viterbi.modulepay.DataBinderMapperImpl());
    result.add(new com.viterbibi.module_user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so its table is built the first time sKeys is read rather than when the outer
   * class loads. Its two entries mirror the ids in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  /**
   * A requested capacity of 22 becomes a table of 32 slots with a resize threshold of 24 at the
   * default load factor of 0.75, so the 22 puts never trigger a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key must match, character for character, the tag that its layout's case in
      // getDataBinder accepts; otherwise the two lookups disagree about that layout.
      sKeys.put("layout/activity_audio_list_0", com.telrovik.artifact.R.layout.activity_audio_list);
      sKeys.put("layout/activity_audio_noise_0", com.telrovik.artifact.R.layout.activity_audio_noise);
      sKeys.put("layout/activity_audio_to_text_0", com.telrovik.artifact.R.layout.activity_audio_to_text);
      sKeys.put("layout/activity_blend_0", com.telrovik.artifact.R.layout.activity_blend);
      sKeys.put("layout/activity_cropping_0", com.telrovik.artifact.R.layout.activity_cropping);
      sKeys.put("layout/activity_launcher_0", com.telrovik.artifact.R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", com.telrovik.artifact.R.layout.activity_main);
      sKeys.put("layout/activity_more_def_0", com.telrovik.artifact.R.layout.activity_more_def);
      sKeys.put("layout/activity_recorder_0", com.telrovik.artifact.R.layout.activity_recorder);
      sKeys.put("layout/activity_splicing_0", com.telrovik.artifact.R.layout.activity_splicing);
      sKeys.put("layout/activity_stereo_0", com.telrovik.artifact.R.layout.activity_stereo);
      sKeys.put("layout/activity_text_audio_0", com.telrovik.artifact.R.layout.activity_text_audio);
      sKeys.put("layout/activity_variable_speed_0", com.telrovik.artifact.R.layout.activity_variable_speed);
      sKeys.put("layout/activity_volume_adjust_0", com.telrovik.artifact.R.layout.activity_volume_adjust);
      sKeys.put("layout/fra_body_two1_0", com.telrovik.artifact.R.layout.fra_body_two1);
      sKeys.put("layout/fra_body_two2_0", com.telrovik.artifact.R.layout.fra_body_two2);
      sKeys.put("layout/fra_body_two3_0", com.telrovik.artifact.R.layout.fra_body_two3);
      sKeys.put("layout/fra_list_audio_0", com.telrovik.artifact.R.layout.fra_list_audio);
      sKeys.put("layout/fra_main_my_0", com.telrovik.artifact.R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", com.telrovik.artifact.R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", com.telrovik.artifact.R.layout.fra_main_three);
      // Last of the 22 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A duplicate key
      // would silently replace the earlier entry.
      sKeys.put("layout/fra_main_two_0", com.telrovik.artifact.R.layout.fra_main_two);
    }
  }
}
