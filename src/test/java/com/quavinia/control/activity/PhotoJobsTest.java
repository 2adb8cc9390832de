package com.quavinia.control.activity;

import static com.quavinia.control.AppTestSupport.registerAndLogin;
import static com.quavinia.control.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.sphwhoney.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SharedLists;

/** Needs the backend replacement running at mylove.server (bash stubs/server/run). */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    @Test
    public void albumUploadsAPublicAndAPrivatePhotoListsThemAndDeletesOne() throws Exception {
        MyPicsActivity album = albumWithAPublicAndAPrivatePhoto();
        assertEquals(1, SharedLists.pendingItems.size());
        assertEquals(1, SharedLists.historyItems.size());
        assertEquals(3, album.container2.getChildCount());

        album.container2.getChildAt(0).findViewById(R.id.ll).performClick();
        Intent view = shadowOf(album).getNextStartedActivity();
        PicturesDetailActivity pictures = Robolectric.buildActivity(PicturesDetailActivity.class, view).setup().get();
        assertEquals("1/1", pictures.titleNameText.getText().toString());
        assertEquals(1, ((ViewPager) pictures.findViewById(R.id.gallery)).getAdapter().getCount());

        album.container1.getChildAt(0).findViewById(R.id.ll).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> album.picList.isEmpty());
        album.loadPicList();
        waitFor(() -> album.picList.size() == 1);
        assertEquals("0", album.picList.get(0).getTitle());
        pick(album, R.id.iv1, "album.gif");
        assertEquals("选择图片文件不正确", ShadowToast.getTextOfLatestToast());
    }

    /** A fresh account's album with a public photo, then a private one, picked from the gallery. */
    private static MyPicsActivity albumWithAPublicAndAPrivatePhoto() throws Exception {
        registerAndLogin("2", "23");
        MyPicsActivity album = Robolectric.buildActivity(MyPicsActivity.class).setup().get();
        waitFor(() -> album.picList != null);
        pick(album, R.id.iv1, "public.png");
        waitFor(() -> album.picList.size() == 1);
        pick(album, R.id.iv2, "private.png");
        waitFor(() -> album.picList.size() == 2);
        return album;
    }

    private static void pick(MyPicsActivity album, int button, String name) throws Exception {
        album.findViewById(button).performClick();
        album.popupWindow.getContentView().findViewById(R.id.get_pic).performClick();
        File image = new File(album.getCacheDir(), name);
        writeImage(image, 180, 300);
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
    }

    private static void writeImage(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
