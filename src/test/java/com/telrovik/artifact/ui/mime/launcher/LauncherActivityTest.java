/*
 * Runs the app's start as a user sees it. The launcher shows a consent dialog on the first launch;
 * agreeing stores the choice and starts the main screen, refusing finishes without starting
 * anything, and a stored agreement skips the dialog. Along the way screenshot() writes an image of
 * each screen, which is why native graphics and a fixed 360×640 dp xhdpi screen are configured.
 */
package com.telrovik.artifact.ui.mime.launcher;

import static com.telrovik.artifact.TestSupport.findText;
import static com.telrovik.artifact.TestSupport.screenshot;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.ui.mime.main.MainActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The start: launcher, consent, main screen. Also the README's start command, which saves each screen under target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherActivityTest {

    /** The screens reached from here call the network services: the stand-in server answers them. */
    @BeforeClass
    public static void standInServer() throws Exception {
        TestSupport.standIn();
    }

    /**
     * Waits up to 5 s for a dialog and returns the latest one, or null if none appeared; the
     * callers assert on that.
     */
    private Dialog launchUntilDialog(LauncherActivity launcher) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeingReachesMainScreenWhoseTabsSwitch() throws Exception {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();
        screenshot(launcher, "1-launcher");
        Dialog dialog = launchUntilDialog(launcher);
        assertNotNull("the consent dialog shows on the first launch", dialog);
        screenshot(dialog.getWindow().getDecorView(), "2-consent");
        findText(dialog.getWindow().getDecorView(), "同意").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager2 pager = main.findViewById(R.id.main_page);
        String[] names = {"3-main-home", "4-main-two", "5-main-three", "6-main-my"};
        int[] buttons = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        // The pager starts at page 0, so going from the last tab down to the first makes every
        // click change the page. The loop also leaves the pager on page 0 for the swipe.
        for (int i = 3; i >= 0; i--) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            screenshot(main, names[i]);
        }
        // swiping one page to the left selects the next tab's button
        pager.beginFakeDrag();
        // Dragging by minus 80 % of the width pulls the content left past the halfway point, so
        // the pager settles on page 1. The one second of idle time lets the settle animation end.
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_two)).isChecked());
    }

    @Test
    public void refusingEndsTheApp() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = launchUntilDialog(launcher);
        findText(dialog.getWindow().getDecorView(), "不同意").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(launcher));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void afterAgreeingTheLaunchGoesStraightToMain() throws Exception {
        // Stores the agreement before the launcher exists, so its first check already finds it.
        SharedPreferencesUtil.setArgeePrivacy(org.robolectric.RuntimeEnvironment.getApplication(), true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // peek leaves the intent in place for the getNextStartedActivity call below.
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null, 5000);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
