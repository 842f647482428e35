/*
 * Checks the picker's 音效库 tab against a local server started through standIn. The tab lists five
 * catalogue entries; an entry cannot be picked until downloaded, its download button fetches the
 * file and saves it named after the entry, with a record in the music-download table keyed by the
 * file's url. After that a tap picks it for the activity, and a second picker instance still marks
 * that entry, and only that entry, as downloaded.
 */
package com.telrovik.artifact.ui.mime.audioList;

import static com.telrovik.artifact.TestSupport.probe;
import static com.telrovik.artifact.TestSupport.seconds;
import static com.telrovik.artifact.TestSupport.standIn;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.entitys.MusicDownEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The picker's 音效库 tab: the shipped catalogue, downloads from the effects store (the stand-in server). */
@RunWith(RobolectricTestRunner.class)
public class SoundEffectFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, since it sets the system property the app's
        // requests read their base address from.
        standIn();
        // Storage permissions are granted up front so saving the download is not held up waiting
        // for them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Before
    @After
    public void closeDb() {
        TestSupport.closeDb();
    }

    /** Opens the picker on the 音效库 tab and waits for the catalogue rows. */
    private RecyclerView effects(AudioListActivity activity) throws Exception {
        // The tab is chosen through the TabLayout, and idling lets the selected page's fragment
        // attach.
        activity.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tab_layout).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by its class rather than by a pager tag.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SoundEffectFragment) {
                RecyclerView list = f.requireView().findViewById(R.id.recycler);
                // A laid-out child is needed too, so that getChildAt returns a row.
                assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0, 5000));
                return list;
            }
        }
        throw new AssertionError("no 音效库 tab");
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void catalogueIsListedAndADownloadedEffectStaysMarked() throws Exception {
        AudioListActivity activity = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        RecyclerView list = effects(activity);
        assertEquals(5, list.getAdapter().getItemCount());
        // The second row on screen, the doorbell entry checked below.
        View row = list.getChildAt(1);
        assertEquals("门铃", text(row, R.id.ad_name));
        assertEquals("00:02", text(row, R.id.ad_duration));
        assertEquals(View.GONE, row.findViewById(R.id.iv_down_ok).getVisibility());

        row.performClick();
        // Before its download an entry only gives this toast and is not picked.
        assertEquals("请先下载文件", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.iv_down).performClick();
        // The row is looked up afresh on each check, as rebinding after the download can replace
        // the view.
        assertTrue(waitFor(() -> list.getChildAt(1).findViewById(R.id.iv_down_ok).getVisibility() == View.VISIBLE, 20000));
        // The download record is looked up by the effect's remote url.
        MusicDownEntity down = DatabaseManager.getInstance(app).getMusicDownDao().query("https://api.telrovik.example/effects/doorbell_2.mp3");
        File file = new File(down.getSavePath());
        // The saved file takes the entry's name plus the remote extension.
        assertEquals("门铃.mp3", file.getName());
        assertEquals("mp3", probe(file, "codec_name"));
        assertEquals(2.0, seconds(file), 0.1);

        // the row picks the file for the picker
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picked effect's name shows on the activity.
        assertEquals("门铃", ((TextView) activity.findViewById(R.id.tv_se_name)).getText().toString());

        // opened again, the row still shows as downloaded and the others do not
        AudioListActivity again = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        RecyclerView list2 = effects(again);
        assertEquals(View.VISIBLE, list2.getChildAt(1).findViewById(R.id.iv_down_ok).getVisibility());
        // The first entry was never downloaded, so its mark stays hidden.
        assertEquals(View.GONE, list2.getChildAt(0).findViewById(R.id.iv_down_ok).getVisibility());
    }
}
