/*
 * Covers uploading saved drafts and showing their addresses. upload() stores each file as a
 * record, opens the main screen and taps 上传 in each draft's popup menu. The upload stores the
 * returned address in the record's content and toasts it. Tab 2's second page then turns each
 * address into a QR image, which ZXing decodes back. A file over the size limit is refused both
 * from the home tab and from tab 2's media library page. setUp and tearDown close the shared
 * database and undo the Rx scheduler override so neither carries into the next test.
 */
package com.telrovik.artifact.ui.mime.main.fra;

import static com.telrovik.artifact.TestSupport.standIn;
import static com.telrovik.artifact.TestSupport.tone;
import static com.telrovik.artifact.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telrovik.artifact.R;
import com.telrovik.artifact.TestSupport;
import com.telrovik.artifact.MediaStoreProvider;
import com.telrovik.artifact.dao.DatabaseManager;
import com.telrovik.artifact.entitys.RecordEntity;
import com.telrovik.artifact.ui.mime.main.MainActivity;
import com.telrovik.artifact.utils.FileUtils;
import com.telrovik.artifact.utils.VTBStringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The draft menu's upload (home tab, to the upload service: the stand-in server) and tab 2's QR popup. */
@RunWith(RobolectricTestRunner.class)
public class DraftUploadTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Background work of an earlier test can reopen the shared database on that test's files.
        TestSupport.closeDb();
        // Sets up the server that answers the upload calls.
        standIn();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Undoes the trampoline I/O scheduler set in the first test, which would otherwise run
        // later tests' background work inline.
        RxJavaPlugins.reset();
        TestSupport.closeDb();
    }

    /** Saves the drafts, opens the home tab and taps 上传 in each draft's menu. */
    private MainActivity upload(File... files) throws Exception {
        // Each file becomes a draft record, and the home list must show exactly that many rows
        // before the menus are used.
        for (File file : files) VTBStringUtils.insert(app, file.getPath(), "type_recorder");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drafts = main.findViewById(R.id.rv_drafts);
        assertTrue(waitFor(() -> drafts.getChildCount() == files.length, 5000));
        for (int i = 0; i < files.length; i++) {
            drafts.getChildAt(i).findViewById(R.id.iv_item_draft_all).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The latest popup window is the menu just opened by the row's button.
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_put).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    /**
     * Records are returned in a fixed order, and the QR check compares row i of tab 2's second
     * page with records.get(i).
     */
    private List<RecordEntity> records() {
        return DatabaseManager.getInstance(app).getRecordDao().queryType("type_audio");
    }

    @Test
    public void eachUploadGivesAnAddressThatItsRowsQrPopupShows() throws Exception {
        File memo = tone(new File(FileUtils.getSavePath(app), "memo.wav"), 440, 1, 16000, 1);
        File memo2 = tone(new File(FileUtils.getSavePath(app), "memo2.wav"), 880, 1, 16000, 1);
        MainActivity main = upload(memo, memo2);
        // the address is stored before the success toast is posted back to the main thread
        assertTrue(waitFor(() -> records().get(0).getContent() != null && records().get(1).getContent() != null
                && ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("上传成功"), 10000));
        List<RecordEntity> records = records();
        // Either upload may finish last, so the final toast may name either record's address.
        assertTrue(ShadowToast.getTextOfLatestToast().equals("上传成功：" + records.get(0).getContent())
                || ShadowToast.getTextOfLatestToast().equals("上传成功：" + records.get(1).getContent()));
        for (RecordEntity record : records) {
            // Each stored address must serve back exactly the bytes of its file.
            assertArrayEquals(Files.readAllBytes(new File(record.getPath()).toPath()), new URL(record.getContent()).openStream().readAllBytes());
        }

        // tab 2, second page: each row shows the file's size, and its menu shows its own address as a QR image
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        main.findViewById(R.id.rb_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_body_title2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = main.findViewById(R.id.rv_body_two2);
        assertTrue(waitFor(() -> rows.getChildCount() == 2, 5000));
        // A one-second mono file at 16000 samples per second is under a megabyte, so its row reads
        // 大小:<1MB.
        assertEquals("大小:<1MB", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_item_draft_capacity)).getText().toString());
        TwoBody2Fragment body2 = null;
        // The page fragment is looked up so its menu handler can be called directly for each
        // position.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof TwoBody2Fragment) body2 = (TwoBody2Fragment) page;
        }
        for (int i = 0; i < 2; i++) {
            // Opens row i's menu; on this page the same tv_put button is labelled 二维码 instead of
            // 上传.
            body2.draftClick.menuOpen(body2.requireView(), i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView put = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_put);
            assertEquals("二维码", put.getText().toString());
            put.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ImageView qr = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.iv_record_share);
            Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            // Copies the bitmap into ARGB ints, which RGBLuminanceSource turns into grey levels.
            // HybridBinarizer then makes the black-and-white image that QRCodeReader decodes.
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
            assertEquals(records.get(i).getContent(), new QRCodeReader().decode(image).getText());
        }
    }

    @Test
    public void aFileOverFiveMegabytesIsRefused() throws Exception {
        // 5.12 MB (shown as 5MB), also in the device's media library (tab 2's first page)
        File big = tone(new File(FileUtils.getSavePath(app), "long.wav"), 440, 320, 8000, 1);
        MediaStoreProvider.install();
        // Registers the same file in the media library with a 320000 ms duration, so tab 2's first
        // page lists it as its single row.
        MediaStoreProvider.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, big, 320000);
        MainActivity main = upload(big);
        assertEquals("文件过大，上传失败", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the record's content null, so no address was stored.
        assertNull(records().get(0).getContent());

        // Clears the first toast so the wait below only ends on a new one.
        ShadowToast.reset();
        main.findViewById(R.id.rb_two).performClick();
        RecyclerView rows = main.findViewById(R.id.rv_body_two1);
        assertTrue(waitFor(() -> rows.getChildCount() == 1, 5000));
        rows.getChildAt(0).findViewById(R.id.iv_item_draft_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_put).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null, 5000);
        assertEquals("文件过大，上传失败", ShadowToast.getTextOfLatestToast());
    }
}
