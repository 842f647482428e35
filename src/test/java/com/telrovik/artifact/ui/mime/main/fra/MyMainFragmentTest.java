/*
 * Checks the My tab and the routes into it. page() finds a fragment's view in an activity, and
 * click() taps a view and returns the intent it started; each started screen and its extras are
 * compared with the expected ones. The tests also cover reaching My from the top icon of tabs 2
 * and 3, the ad switch keeping its state when the main screen is rebuilt, and a file pick in the
 * audio list being allowed once before the VIP screen opens instead.
 */
package com.telrovik.artifact.ui.mime.main.fra;

import static com.telrovik.artifact.TestSupport.findText;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.ui.mime.audioList.AudioListActivity;
import com.telrovik.artifact.ui.mime.audioList.AudioListFragment;
import com.telrovik.artifact.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.modulepay.activity.VipActivity;
import com.viterbibi.module_user.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The My tab (login, VIP, ad switch, about, feedback, agreement, privacy), the way to it from tabs 2 and 3, and the VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {

    /**
     * Returns the view of the first fragment of the given type held directly by the activity's
     * fragment manager, or null when there is none; nested child fragments are not searched.
     */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    /**
     * Idling the main looper lets work posted by the click start its activity before the intent is
     * read; the result is null if nothing was started.
     */
    private static Intent click(Activity main, View my, int id) {
        my.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View my = page(main, MyMainFragment.class);
        // With no user logged in, the name field shows 登陆/注册.
        assertEquals("登陆/注册", ((TextView) my.findViewById(R.id.tv_nick_name)).getText().toString());
        // entries and screens are parallel arrays: entry i must start screens[i].
        int[] entries = {R.id.clLogin, R.id.ll_vip, R.id.ll_mine_about_us, R.id.ll_mine_message};
        Class<?>[] screens = {LoginActivity.class, VipActivity.class, AboutActivity.class, FeedbackActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), click(main, my, entries[i]).getComponent().getClassName());
        }
        // Agreement and privacy open the same screen and differ only in the type extra.
        Intent agreement = click(main, my, R.id.ll_mine_tiaokuan);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("agreement", agreement.getStringExtra("type"));
        Intent privacy = click(main, my, R.id.ll_mine_yinsi);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
    }

    @Test
    public void adSwitchKeepsItsStateAcrossARestart() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        CompoundButton gxh = page(first.get(), MyMainFragment.class).findViewById(R.id.st_gxh);
        // The switch is off at first. After the click the activity is destroyed and a new one
        // built, which must read the switch back as on, so the state is kept outside the activity.
        assertFalse(gxh.isChecked());
        gxh.performClick();
        first.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CompoundButton) page(again, MyMainFragment.class).findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void topIconsOfTabsTwoAndThreeGoToMy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        int[] tabs = {R.id.rb_two, R.id.rb_three};
        Class<?>[] pages = {TwoMainFragment.class, ThreeMainFragment.class};
        // Tabs two and three are pages 1 and 2, and both top icons lead to page 3, the My tab.
        for (int i = 0; i < 2; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i + 1, pager.getCurrentItem());
            page(main, (Class<? extends Fragment>) pages[i]).findViewById(R.id.iv_top3).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, pager.getCurrentItem());
        }
        // The My page's container must actually be visible after the switch, not only selected.
        assertTrue(page(main, ThreeMainFragment.class).findViewById(R.id.container).isShown());
    }

    /** Picking a file in the audio list is gated: the first pick goes through, the second opens the VIP screen. */
    @Test
    public void secondUseOfAGatedFunctionOpensTheVipScreen() throws Exception {
        File song = TestSupport.mediaAudio("song.wav", 3);
        // Each use builds a new list activity over the same single media file, so the gate counts
        // uses across activity instances.
        for (int use = 1; use <= 2; use++) {
            AudioListActivity list = Robolectric.buildActivity(AudioListActivity.class).setup().get();
            RecyclerView rows = page(list, AudioListFragment.class).findViewById(R.id.recycler);
            assertTrue(waitFor(() -> rows.getChildCount() == 1, 5000));
            rows.getChildAt(0).performClick();
            list.findViewById(R.id.tv_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent vip = shadowOf(list).getNextStartedActivity();
            if (use == 1) {
                // On the first use nothing is started, and confirming the dialog returns RESULT_OK
                // with the picked file's entity under the audio extra.
                assertNull(vip);
                Dialog confirm = ShadowDialog.getLatestDialog();
                findText(confirm.getWindow().getDecorView(), "确定").performClick();
                assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
                assertEquals(song.getPath(), ((AudioItemBaseEntity) shadowOf(list).getResultIntent().getSerializableExtra("audio")).getUrl());
            } else {
                // On the second use the VIP screen is started and the list stays open.
                assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
                assertFalse(list.isFinishing());
            }
        }
    }
}
