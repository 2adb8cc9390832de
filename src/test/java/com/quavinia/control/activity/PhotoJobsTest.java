/*
 * Tests the photo features against the live server: avatar upload, the album with public and
 * private photos, both photo walls and the picture pager of a profile. Gallery and crop results
 * are faked by delivering results to the Intents the screens start. The image files for them are
 * drawn by writeImage. albumWithAPublicAndAPrivatePhoto() builds the shared starting state, an
 * account owning one public and one private photo, which the wall and profile tests then view from
 * a second account. SharedLists and MyLoveApplication are read to check what the screens loaded.
 */
package com.quavinia.control.activity;

import static com.quavinia.control.AppTestSupport.latestToast;
import static com.quavinia.control.AppTestSupport.openNext;
import static com.quavinia.control.AppTestSupport.registerAndLogin;
import static com.quavinia.control.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.MyGridView;
import com.sphwhoney.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SharedLists;

/** Needs the backend replacement running at mylove.server (bash stubs/server/run). */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    @Test
    public void avatarPickedFromTheGalleryIsCroppedUploadedAndKeptAsTheFace() throws Exception {
        registerAndLogin("2", "24");
        PostPicActivity post = Robolectric.buildActivity(PostPicActivity.class, new Intent().putExtra("from", "")).setup().get();
        // With no avatar uploaded yet, save opens the choice dialog; ll_pics starts the gallery
        // pick.
        post.findViewById(R.id.save_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pics).performClick();
        Intent pick = shadowOf(post).getNextStartedActivity();
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The picked content Uri comes back as a crop request.
        Intent crop = shadowOf(post).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries no data, so the image is written beforehand to small.jpg in
        // external storage. It is PNG-encoded despite the name.
        writeImage(new File(Environment.getExternalStorageDirectory(), "small.jpg"), 440, 544);
        shadowOf(post).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> "上传头像成功".equals(latestToast()));

        // The uploaded face URL is stored in the mylove preferences and must point to a file the
        // server serves.
        String face = post.getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("face_url", "");
        assertTrue(face, face.contains("/files/"));
        assertTrue(new URL(face).openStream().readAllBytes().length > 0);
        // Pressing save again, now that an avatar exists, sets result code 200 and finishes the
        // screen.
        post.findViewById(R.id.save_tv).performClick();
        assertEquals(200, shadowOf(post).getResultCode());
        assertTrue(post.isFinishing());
    }

    @Test
    public void albumUploadsAPublicAndAPrivatePhotoListsThemAndDeletesOne() throws Exception {
        MyPicsActivity album = albumWithAPublicAndAPrivatePhoto();
        // After the two uploads, one photo each is counted in SharedLists.pendingItems and
        // historyItems, and container2 holds three children.
        assertEquals(1, SharedLists.pendingItems.size());
        assertEquals(1, SharedLists.historyItems.size());
        assertEquals(3, album.container2.getChildCount());

        album.container2.getChildAt(0).findViewById(R.id.ll).performClick();
        Intent view = shadowOf(album).getNextStartedActivity();
        PicturesDetailActivity pictures = Robolectric.buildActivity(PicturesDetailActivity.class, view).setup().get();
        // The pager opened from container2 shows one photo, so its title reads 1/1.
        assertEquals("1/1", pictures.titleNameText.getText().toString());
        assertEquals(1, ((ViewPager) pictures.findViewById(R.id.gallery)).getAdapter().getCount());

        album.container1.getChildAt(0).findViewById(R.id.ll).performLongClick();
        // Long-click and confirm delete the first photo in container1. picList empties at once,
        // and a reload brings back the one photo left.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> album.picList.isEmpty());
        album.loadPicList();
        waitFor(() -> album.picList != null && album.picList.size() == 1);
        assertEquals("0", album.picList.get(0).getTitle());
        // The gif holds PNG bytes like the accepted picks, so only its name differs, and the pick
        // is refused by toast.
        pick(album, R.id.iv1, "album.gif");
        assertEquals("选择图片文件不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoWallShowsOthersPhotosAndAPrivateOneAsksForCoins() throws Exception {
        albumWithAPublicAndAPrivatePhoto();
        // Switches to a second account so the wall shows the first account's photos as another
        // user's.
        registerAndLogin("1", "30");
        NewPhotoWallActivity wall = Robolectric.buildActivity(NewPhotoWallActivity.class).setup().get();
        waitFor(() -> wall.photoAdapter.getCount() >= 2);
        MyGridView grid = wall.findViewById(R.id.MainGridViewGrid);
        // Item 1 opens BigPicsDetailActivity, whose adapter covers every entry in
        // SharedLists.listItems.
        grid.performItemClick(wall.photoAdapter.getView(1, null, grid), 1, 1);
        Intent big = shadowOf(wall).getNextStartedActivity();
        BigPicsDetailActivity viewer = Robolectric.buildActivity(BigPicsDetailActivity.class, big).setup().get();
        assertEquals(SharedLists.listItems.size(), viewer.picAdapter.getCount());

        // Item 0 is the locked photo. Its dialog asks for 10 coins, and accepting without coins
        // leads to AbActivity and a coin toast.
        grid.performItemClick(wall.photoAdapter.getView(0, null, grid), 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("查看这张私密照片需要10金币", ((TextView) ask.findViewById(R.id.dec)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(wall).peekNextStartedActivity() != null);
        assertEquals(AbActivity.class.getName(), shadowOf(wall).getNextStartedActivity().getComponent().getClassName());
        assertEquals("金币不足，请先充值", latestToast());

        SquareActivity4 hub = Robolectric.buildActivity(SquareActivity4.class).setup().get();
        hub.findViewById(R.id.ll6).performClick();
        PhotoWallActivity falls = openNext(hub);
        // Counts imageView ids anywhere in the scroll view, because the wall nests its images. The
        // count must match listItems and reach at least two.
        waitFor(() -> count(falls.wallScroll, R.id.imageView) == SharedLists.listItems.size() && count(falls.wallScroll, R.id.imageView) >= 2);
        assertTrue(SharedLists.listItems.get(0).getImageUrl().contains("/files/"));
    }

    @Test
    public void picturesOfAProfileOpenTheirPagerAndALockedOneAsksForCoins() throws Exception {
        albumWithAPublicAndAPrivatePhoto();
        // Read before the next registration, so owner stays the album's account.
        String owner = MyLoveApplication.uuid;
        registerAndLogin("1", "31");
        Intent open = new Intent().putExtra("from", "1").putExtra("select", 0).putExtra("tuid", owner).putExtra("vipstatus", "1");
        ActivityController<PicsDetailActivity> controller = Robolectric.buildActivity(PicsDetailActivity.class, open).setup();
        PicsDetailActivity pictures = controller.get();
        // Runs pause and resume once more after setup, before waiting for the pager's two pages.
        controller.pause().resume();
        waitFor(() -> pictures.galleryPager.getChildCount() == 2);
        assertEquals(2, MyLoveApplication.getInstance().items.size());
        // Page 1 is locked. Accepting its coin dialog without coins leads to AbActivity.
        pictures.galleryPager.getChildAt(1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(pictures).peekNextStartedActivity() != null);
        assertEquals(AbActivity.class.getName(), shadowOf(pictures).getNextStartedActivity().getComponent().getClassName());
        assertEquals("金币不足", latestToast());
        // ll_botm3 sets result code 100 on the pager screen.
        pictures.findViewById(R.id.ll_botm3).performClick();
        assertEquals(100, shadowOf(pictures).getResultCode());
    }

    /**
     * Depth-first count of views with the id, including the view itself; a view that is not a
     * ViewGroup gives 0 or 1.
     */
    private static int count(View view, int id) {
        int found = view.getId() == id ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found += count(((ViewGroup) view).getChildAt(i), id);
        }
        return found;
    }

    /** A fresh account's album with a public photo, then a private one, picked from the gallery. */
    private static MyPicsActivity albumWithAPublicAndAPrivatePhoto() throws Exception {
        // A fresh account, so the album starts empty and the counts below hold exactly.
        registerAndLogin("2", "23");
        MyPicsActivity album = Robolectric.buildActivity(MyPicsActivity.class).setup().get();
        waitFor(() -> album.picList != null);
        pick(album, R.id.iv1, "public.png");
        // A pick may sit in either selectedPics or tempPics, so the wait counts their sum.
        waitFor(() -> album.selectedPics.size() + album.tempPics.size() == 1);
        pick(album, R.id.iv2, "private.png");
        waitFor(() -> album.selectedPics.size() + album.tempPics.size() == 2);
        return album;
    }

    private static void pick(MyPicsActivity album, int button, String name) throws Exception {
        album.findViewById(button).performClick();
        // The get_pic entry in the popup starts the gallery Intent that receiveResult answers
        // below.
        album.popupWindow.getContentView().findViewById(R.id.get_pic).performClick();
        File image = new File(album.getCacheDir(), name);
        // The file is written before the result is delivered, and getNextStartedActivity takes the
        // gallery Intent off the queue.
        writeImage(image, 180, 300);
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
    }

    private static void writeImage(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single opaque colour, written as PNG whatever the file name says.
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
