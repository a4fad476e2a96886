/*
 * Exercises three album pieces on a bare Robolectric Activity: the image grid adapter, the folder
 * picker popup and the camera capture helper. Each test builds its component directly and drives
 * it with the calls a screen would make. Listener callbacks go into the shared heard list, so
 * their order can be checked as one string. The popup test depends on the popup keeping the last
 * chosen folder between showFolders calls. The camera test calls TestApi.forgetFileProviderRoots
 * before CameraCapture builds its output URI.
 */
package com.zennerel.client.album;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennerel.album.bean.AlbumFile;
import com.zennerel.album.bean.AlbumFolder;
import com.zennerel.baselib.manager.PopupController;
import com.zennerel.baselib.manager.StorageManager;
import com.zennerel.client.TestApi;
import com.zennerel.client.album.adapter.AlbumChoseAdapter;
import com.zennerel.client.album.camera.CameraCapture;
import com.zennerel.client.album.popup.AlbumFolderPopup;
import com.zennerel.lnsy.android.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumPartsTest {
    /**
     * JUnit makes a new test-class instance for every test method, so each test gets its own
     * Activity and an empty heard list.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Records callback events in arrival order; assertions compare its toString, such as "[tap 1]"
     * or "[folder 1, dismissed]".
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void imageGridBindsFilesAndReportsTaps() {
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setAdapter(new AlbumChoseAdapter(Arrays.asList(new AlbumFile("/sdcard/a.jpg"), new AlbumFile("/sdcard/b.jpg")), (view, position) -> heard.add("tap " + position)));
        // measure(0, 0) passes UNSPECIFIED specs, and the layout call with fixed bounds then makes
        // the RecyclerView create and bind its children; without it getChildCount would stay 0.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        assertEquals(2, grid.getChildCount());
        // The cast assumes the adapter's item view is itself an ImageView; a non-null drawable
        // shows that binding set an image for the file.
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());
        // Tapping the second child must reach the lambda with adapter position 1.
        grid.getChildAt(1).performClick();
        assertEquals("[tap 1]", heard.toString());
    }

    /**
     * Reads the name label of the i-th folder cell in the popup's grid.
     */
    private String folderText(ViewGroup grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.album_folder_TvFolderName)).getText().toString();
    }

    /**
     * A visible check mark on a cell means that folder is the popup's current selection.
     */
    private boolean chosen(ViewGroup grid, int i) {
        return grid.getChildAt(i).findViewById(R.id.album_folder_IvChose).getVisibility() == View.VISIBLE;
    }

    @Test
    public void folderPopupRemembersTheChosenFolder() {
        View dim = new View(activity);
        dim.setVisibility(View.GONE);
        // The controller is given the dim view, and its isShown flag is used below to tell whether
        // the popup is up.
        PopupController controller = new PopupController(dim);
        AlbumFolderPopup popup = new AlbumFolderPopup(activity, controller);
        AlbumFolderPopup.FolderSelectListener listener = new AlbumFolderPopup.FolderSelectListener() {
            @Override
            public void onDismissed() {
                heard.add("dismissed");
            }

            @Override
            public void onFolderSelected(int position) {
                heard.add("folder " + position);
            }
        };
        View anchor = activity.findViewById(android.R.id.content);
        // With an empty folder list nothing opens, so the controller must stay not shown.
        popup.showFolders(anchor, Collections.<AlbumFolder>emptyList(), listener);
        assertFalse(controller.isShown());

        List<AlbumFile> files = Arrays.asList(new AlbumFile("/sdcard/DCIM/a.jpg"), new AlbumFile("/sdcard/DCIM/b.jpg"));
        // Three folders: two files, one file and none. The expected labels show that a non-empty
        // folder gets its count in parentheses, an empty one shows only its name, and the first
        // entry uses a fixed label instead of "All".
        List<AlbumFolder> folders = Arrays.asList(new AlbumFolder("All", files), new AlbumFolder("DCIM", files.subList(0, 1)), new AlbumFolder("Empty", new ArrayList<AlbumFile>()));
        popup.showFolders(anchor, folders, listener);
        // The shadow application hands back the PopupWindow that showFolders just opened.
        PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ViewGroup grid = window.getContentView().findViewById(R.id.album_folder_GlFolder);
        assertTrue(controller.isShown());
        assertEquals("全部图片(2)", folderText(grid, 0));
        assertEquals("DCIM(1)", folderText(grid, 1));
        assertEquals("Empty", folderText(grid, 2));
        // On the first show no choice has been made yet, so index 0 is marked.
        assertTrue(chosen(grid, 0) && !chosen(grid, 1));

        // Tapping the second folder closes the popup, and the listener hears onFolderSelected(1)
        // before onDismissed.
        grid.getChildAt(1).performClick();
        assertFalse(window.isShowing());
        assertFalse(controller.isShown());
        assertEquals("[folder 1, dismissed]", heard.toString());

        // Reopening needs a fresh lookup of the latest window, because a new PopupWindow may have
        // been created.
        popup.showFolders(anchor, folders, listener);
        grid = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.album_folder_GlFolder);
        // The mark has moved to index 1, the folder tapped before.
        assertTrue(!chosen(grid, 0) && chosen(grid, 1));
    }

    @Test
    public void cameraWritesIntoTheStorageDirectory() throws Exception {
        TestApi.forgetFileProviderRoots();
        CameraCapture capture = new CameraCapture(activity);
        // The request code 7 must pass straight through to startActivityForResult.
        capture.startCapture(7);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File image = new File(capture.getImagePath());
        // The image file must sit directly in the StorageManager directory.
        assertEquals(StorageManager.getInstance(activity).getDirectory(), image.getParentFile());
        assertEquals("com.zennerel.lnsy.android.client.FileProvider", output.getAuthority());
        // The content URI path is "/files/storage/" followed by the image's file name.
        assertEquals("/files/storage/" + image.getName(), output.getPath());
    }
}
