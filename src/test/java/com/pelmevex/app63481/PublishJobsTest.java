/*
 * Robolectric tests that drive the publishing flows end to end. Each one logs in, opens a deep
 * link through StartActivity or builds a screen directly, and follows the screens the app starts
 * by taking intents from the shadow application's started-activity queue. It builds each screen
 * with Robolectric, taps its views, then checks both the screen state and what the server's store
 * recorded. State is shared through statics: MediaStoreOnDevice's cursors feed the picture picker,
 * and the server's publish_mode config decides which editor a forumpublish link opens. nextStarted
 * removes one intent per call, so its calls must follow the order in which the app starts screens.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.activity.Pai.PaiPublishActivity;
import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app63481.activity.Forum.ForumPublishActivity;
import com.pelmevex.app63481.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app63481.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app63481.activity.weather.SearchCityActivity;
import com.pelmevex.app63481.activity.weather.WeatherDetailActivity;
import com.pelmevex.app63481.freemap.FreeMapAddressSearchActivity;
import com.pelmevex.app63481.newforum.activity.AddGoodsActivity;
import com.pelmevex.app63481.newforum.activity.ChooseWatchLimitsActivity;
import com.pelmevex.app63481.newforum.activity.ForumPreviewActivity;
import com.pelmevex.app63481.newforum.activity.ImagePreviewAndPingTuActivity;
import com.pelmevex.app63481.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app63481.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app63481.newforum.activity.SetCoverActivity;
import com.pelmevex.app63481.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app63481.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app63481.wedgit.SearchForumBar;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import network.ApiClient;
import preferences.AppPreferences;
import session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing jobs: picking pictures, the post editor, its publish, and the search and weather screens. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest extends JobsTestBase {

    /**
     * Runs before every test. It stores a session JSON for the store's "demo" user under
     * "user_session", then reloads UserSession, so the reload reads the session just written.
     */
    @Before
    public void logInAsDemo() {
        // Set first so that privacy-gated start-up code in the screens below is not held back.
        BaseSettingUtils.privacyAgreed = true;
        Store.User user = server.store().userByName("demo");
        // A new token is issued on each run, so every test starts with its own session.
        AppPreferences.getInstance().putString("user_session",
                JSON.toJSONString(server.store().userData(user, server.store().newToken(user))));
        UserSession.getInstance().reload();
    }

    /** The next activity that the app starts (waiting up to 10 s), checked to be of type. */
    private static Intent nextStarted(Class<?> type) throws InterruptedException {
        // A one-element array lets the lambda assign the intent it polls, since a captured local
        // variable cannot be reassigned inside a lambda.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so each successful
        // poll consumes exactly one start.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("nothing started, expected " + type.getSimpleName(), next[0]);
        // Compares the full class name of the intent's component, so the intent must carry an
        // explicit component.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Opens a link the way the system hands it to the app: to StartActivity. */
    private static void openLink(String url) {
        // setup() takes the activity through create, start and resume, so StartActivity's handling
        // of the VIEW intent runs before this returns.
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
    }

    /** The device's media store (authority "media"): its picture and video tables list {@link #pictures} and {@link #videos}. */
    public static class MediaStoreOnDevice extends ContentProvider {
        /**
         * Read by every query for the external images URI; picturesOnDevice replaces it before
         * each picker test.
         */
        static MatrixCursor pictures;
        /**
         * Null unless a test sets it after calling picturesOnDevice, which clears it.
         */
        static MatrixCursor videos;

        @Override
        public boolean onCreate() {
            // Needs no setup, since the tables live in the static cursors.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection, arguments and sort order are ignored, so every matching query
            // gets all rows in insertion order. Any URI other than the two external tables gets
            // null.
            return uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? pictures
                    : uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? videos : null;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME types are reported.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only here: insert returns null, and delete and update report
            // zero rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Pictures on the device: files, listed in the media store's picture table that the picker queries. */
    private static void picturesOnDevice(String... names) throws Exception {
        // The columns are the file path, width and height, in that order, matching the rows added
        // below.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT});
        for (String name : names) {
            // Files go in the app's own files directory, so the paths listed in the table exist on
            // the test file system.
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file is a real 40 by 30 PNG, so the picture can be decoded and its size
                // agrees with the 40 and 30 in its row.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            cursor.addRow(new Object[]{file.getPath(), 40, 30});
        }
        MediaStoreOnDevice.pictures = cursor;
        // Cleared on each call; a test that needs videos assigns this after calling here.
        MediaStoreOnDevice.videos = null;
        // Registers the provider under MediaStore.AUTHORITY, so resolver queries on MediaStore
        // URIs reach it. With no names, the picture table is empty.
        Robolectric.buildContentProvider(MediaStoreOnDevice.class).create(MediaStore.AUTHORITY);
    }

    /** The row at position of a list, after a layout pass. */
    private static View row(RecyclerView list, int position) {
        // Exact 1080 by 1920 specs and a layout pass make the RecyclerView bind holders for the
        // rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A position not laid out inside the 1920-pixel height has no holder, so .itemView would
        // then throw a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the picker's cells at positions, then "完成". */
    private static void pick(Intent pickerIntent, int... positions) throws InterruptedException {
        // Builds the picker from the intent the app started, so the picker gets the caller's
        // extras.
        NewPhotoActivity picker = Robolectric.buildActivity(NewPhotoActivity.class, pickerIntent).setup().get();
        for (int position : positions) {
            // Cells are tapped in the order given; the first test shows that this order becomes
            // the order of the chosen list.
            row(picker.recyclerView, position).performClick();
        }
        picker.doneButton.performClick();
        // Pressing done finishes the picker, which the following nextStarted calls rely on.
        assertTrue(picker.isFinishing());
    }

    /** Opens the post editor (publish mode 1) from the forumpublish link; it is titled with the board's name. */
    private static Activity openEditor() throws Exception {
        // Sets publish mode 1 in the server config, then waits until the refreshed setting reports
        // it, because the refresh may complete after this call returns.
        server.store().config.put("publish_mode", 1);
        BaseSettingUtils.getInstance().refreshSetting();
        await(() -> BaseSettingUtils.getInstance().getPublishMode() == 1);
        // fid=1 selects the board whose name the title must later show.
        openLink("pelmevex://forumpublish?fid=1");
        Activity editor = Robolectric.buildActivity(NewForumPublish2Activity.class,
                nextStarted(NewForumPublish2Activity.class)).setup().get();
        TextView boardName = editor.findViewById(R.id.publish_forum_title);
        String board = server.store().forums.get(1).name;
        // The board name may arrive after setup, so the test waits until the title text matches
        // before asserting.
        await(() -> board.contentEquals(boardName.getText()));
        assertEquals(board, boardName.getText().toString());
        return editor;
    }

    /** The picture grid of the editor's text item. */
    private static RecyclerView pictureGrid(Activity editor) {
        // Row 1 of the editor's list is the text item. Its child 0 is the body EditText, as the
        // publishing test uses it, and child 1 is this grid.
        return (RecyclerView) ((ViewGroup) row(editor.findViewById(R.id.recyclerView), 1)).getChildAt(1);
    }

    /** Adds the device's pictures at positions through the text item's add cell. */
    private static void addPictures(Activity editor, int... positions) throws Exception {
        RecyclerView grid = pictureGrid(editor);
        // The last cell is the add cell. For example, with one picture the count is 2 and the add
        // cell sits at position 1.
        row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.add_image).performClick();
        pick(nextStarted(NewPhotoActivity.class), positions);
    }

    /** The editor's post. */
    private static PublishForumPageData post(Activity editor) throws Exception {
        // The field is looked up on NewForumPublishActivity because getDeclaredField sees only
        // fields declared by that exact class. field.get then requires editor to be an instance of
        // it.
        Field field = NewForumPublishActivity.class.getDeclaredField("publishForumPageData");
        field.setAccessible(true);
        return (PublishForumPageData) field.get(editor);
    }

    /** The view that holds the rows of a screen built in code. */
    private static ViewGroup rowsOf(Activity screen) {
        // The first child of android.R.id.content is the root view the screen set as its content.
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void paiPublishLinkPicksTwoPicturesAndHandsThemToThePublisher() throws Exception {
        // Rows 0 and 1 of the picture table are these two files, in this order.
        picturesOnDevice("first.png", "second.png");
        openLink("pelmevex://paipublish");
        pick(nextStarted(NewPhotoActivity.class), 0, 1);

        // Once the picker is done, it starts the pai publisher with the chosen files under
        // "BEFORESELECTLIST".
        Intent publisher = nextStarted(PaiPublishActivity.class);
        @SuppressWarnings("unchecked")
        List<FileEntity> chosen = (List<FileEntity>) publisher.getSerializableExtra("BEFORESELECTLIST");
        assertEquals(2, chosen.size());
        assertTrue(chosen.get(0).getPath().endsWith("first.png"));
        assertTrue(chosen.get(1).getPath().endsWith("second.png"));
        // The built publisher must show the same two files in its mediaList.
        PaiPublishActivity pai = Robolectric.buildActivity(PaiPublishActivity.class, publisher).setup().get();
        assertEquals(2, pai.mediaList.size());
    }

    @Test
    public void paiPublishLinkWithPicturesShowsAndSendsThem() throws Exception {
        // Logs in through the base helper in addition to the session written before the test.
        logIn("demo");
        String picture = server.store().abs("/static/pai/net.jpg");
        // The images parameter is a URL-encoded JSON array holding one picture URL, and content is
        // URL-encoded text.
        openLink("pelmevex://paipublishvideo?type=0&content=" + Uri.encode("江边")
                + "&images=" + Uri.encode("[\"" + picture + "\"]"));
        PaiPublishActivity pai = Robolectric.buildActivity(PaiPublishActivity.class, nextStarted(PaiPublishActivity.class)).setup().get();
        // The single image from the link shows up as the one item in the media list.
        assertEquals(1, ((RecyclerView) pai.findViewById(R.id.rv_pai_publish_media)).getAdapter().getItemCount());

        pai.findViewById(R.id.btn_pai_publish).performClick();
        // Waits until the publish task reaches STATE_DONE, that is, until the upload and the post
        // have finished.
        reach(() -> pai.task.getTaskState() == upload.BasePublishTask.STATE_DONE);
        // reduce((a, b) -> b) keeps the last value in the map's iteration order, which the test
        // treats as the newest pai.
        Store.Pai posted = server.store().pais.values().stream().reduce((a, b) -> b).get();
        assertEquals("江边", posted.content);
        // The server must store exactly the URL from the link as the pai's media.
        assertEquals(List.of(picture), server.store().paiMedia.get(posted.id));
    }

    @Test
    public void pickedVideoGoesThroughTheVideoEditorToThePublisher() throws Exception {
        // Called with no names: an empty picture table, the provider registered and videos
        // cleared, which is why videos is set afterwards.
        picturesOnDevice();
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The clip is 64 zero bytes; what the test feeds on is its path plus the size and
            // duration in the row.
            out.write(new byte[64]);
        }
        MediaStoreOnDevice.videos = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.Video.VideoColumns.DURATION});
        // A 640 by 360 clip with duration 3000, the value that must come through to the publisher.
        MediaStoreOnDevice.videos.addRow(new Object[]{clip.getPath(), 640, 360, 3000});
        openLink("pelmevex://paipublish");
        NewPhotoActivity picker = Robolectric.buildActivity(NewPhotoActivity.class, nextStarted(NewPhotoActivity.class)).setup().get();
        // With no pictures listed, cell 0 is the clip.
        row(picker.recyclerView, 0).performClick();
        picker.doneButton.performClick();
        NewEditVideoActivity editor = Robolectric.buildActivity(NewEditVideoActivity.class,
                nextStarted(NewEditVideoActivity.class)).setup().get();
        // Committing the video editor finishes both it and the picker, then starts the publisher.
        editor.btnCommit.performClick();
        assertTrue(editor.isFinishing() && picker.isFinishing());
        @SuppressWarnings("unchecked")
        List<FileEntity> chosen = (List<FileEntity>) nextStarted(PaiPublishActivity.class).getSerializableExtra("BEFORESELECTLIST");
        assertEquals(1, chosen.size());
        // The one entry must have type value 2 and carry the 3000 duration from the cursor row.
        assertEquals(2, chosen.get(0).getType());
        assertEquals(3000, chosen.get(0).getDuration());
    }

    @Test
    public void forumPublishLinkWritesAPostWithAPictureAndTheBoardListsIt() throws Exception {
        picturesOnDevice("sunset.png");
        // The title and body rows are filled below through the editor list's rows 0 and 1.
        Activity editor = openEditor();
        RecyclerView body = editor.findViewById(R.id.recyclerView);
        ((EditText) row(body, 0).findViewById(R.id.et_title)).setText("江边的傍晚");
        ((EditText) ((ViewGroup) row(body, 1)).getChildAt(0)).setText("今天的晚霞很好看");
        // Adds the one picture on the device through the picker.
        addPictures(editor, 0);
        assertEquals(2, pictureGrid(editor).getAdapter().getItemCount()); // the picture and the add cell

        // Publishing goes through the preview screen rather than the editor.
        editor.findViewById(R.id.tv_forum_preview).performClick();
        ForumPreviewActivity preview = Robolectric.buildActivity(ForumPreviewActivity.class,
                nextStarted(ForumPreviewActivity.class)).setup().get();
        preview.publishButton.performClick();
        // Finishing the preview after publishing must also finish the editor.
        await(preview::isFinishing);
        assertTrue(editor.isFinishing());

        // Reads the thread stored under the key equal to the thread count, which the test treats
        // as the newest thread.
        Store.Topic thread = server.store().threads.get(server.store().threads.size());
        assertEquals("江边的傍晚", thread.title);
        assertEquals("今天的晚霞很好看", thread.content);
        // The first stored picture of the thread must point at the picked file.
        assertTrue(server.store().threadPictures.get(thread.id).get(0).endsWith("sunset.png"));
        // Fetches board 1's index through the app's own ApiClient and serializes the data to JSON,
        // so the check only needs the title to appear somewhere in it.
        String boardThreads = JSON.toJSONString(ApiClient.getInstance().getService(ForumService.class)
                .getForumPlateIndex(1, 0, "1", 0, 0, "").execute().body().getData());
        assertTrue(boardThreads.contains("江边的傍晚"));
    }

    @Test
    public void coverOfThreePicturesIsStyleTwoWithThreeAttachments() throws Exception {
        picturesOnDevice("p1.png", "p2.png", "p3.png");
        Activity editor = openEditor();
        // Three pictures make the cover styles that need several images available.
        addPictures(editor, 0, 1, 2);
        editor.findViewById(R.id.iv_fengmian).performClick();
        SetCoverActivity cover = Robolectric.buildActivity(SetCoverActivity.class, nextStarted(SetCoverActivity.class)).setup().get();
        // The cover screen offers four styles.
        assertEquals(4, cover.styles.size());
        assertFalse(cover.styles.get(3).isEnable); // no video
        // Tapping style row 2 sets show_type to 2 and stores all three pictures as a JSON array in
        // attaches.
        row(cover.styleList, 2).performClick();
        assertEquals(2, post(editor).show_type);
        assertEquals(3, JSON.parseArray(post(editor).attaches).size());
    }

    @Test
    public void watchLimitsAreTheForumsRangesAndTheChoiceIsNamed() throws Exception {
        Activity editor = openEditor();
        editor.findViewById(R.id.tv_choose_watch_limit).performClick();
        Activity limits = Robolectric.buildActivity(ChooseWatchLimitsActivity.class,
                nextStarted(ChooseWatchLimitsActivity.class)).setup().get();
        // The watch-limit screen builds its rows in code, so they are read straight from the
        // content root.
        ViewGroup rows = rowsOf(limits);
        assertEquals(2, rows.getChildCount()); // the stand-in's forum offers ranges 0 and 1
        // The currently chosen range, the first, is marked with a check.
        assertEquals("公开 ✓", ((TextView) rows.getChildAt(0)).getText().toString());
        // Choosing row 1 updates the editor's label and stores show_range as the string "1".
        rows.getChildAt(1).performClick();
        assertEquals("仅粉丝可见", ((TextView) editor.findViewById(R.id.tv_choose_watch_limit)).getText().toString());
        assertEquals("1", post(editor).show_range);
    }

    @Test
    public void boardTitleListsTheBoardsAndAPickMovesThePost() throws Exception {
        Activity editor = openEditor();
        editor.findViewById(R.id.publish_forum_title).performClick();
        ForumPublishSelectActivity boards = Robolectric.buildActivity(ForumPublishSelectActivity.class,
                nextStarted(ForumPublishSelectActivity.class)).setup().get();
        // The list must show one more child than the store has forums before a board can be
        // picked.
        int count = server.store().forums.size();
        await(() -> boards.forumList.getChildCount() == count + 1);
        String other = server.store().forums.get(2).name;
        // Child 2 stands for the board with fid 2, which becomes the post's target_fid and title.
        boards.forumList.getChildAt(2).performClick();
        TextView boardName = editor.findViewById(R.id.publish_forum_title);
        await(() -> other.contentEquals(boardName.getText()));
        assertEquals(other, boardName.getText().toString());
        assertEquals(2, post(editor).target_fid);
    }

    @Test
    public void linkWithoutABoardAsksForOneAndOpensItsEditor() throws Exception {
        // Same publish mode setup as openEditor, but the link below carries no fid.
        server.store().config.put("publish_mode", 1);
        BaseSettingUtils.getInstance().refreshSetting();
        await(() -> BaseSettingUtils.getInstance().getPublishMode() == 1);
        // Without fid the link first opens the board picker instead of the editor.
        openLink("pelmevex://forumpublish");
        ForumPublishSelectActivity boards = Robolectric.buildActivity(ForumPublishSelectActivity.class,
                nextStarted(ForumPublishSelectActivity.class)).setup().get();
        // Waits for at least three children, so child 2 exists to be tapped.
        await(() -> boards.forumList.getChildCount() > 2);
        boards.forumList.getChildAt(2).performClick();
        Intent editor = nextStarted(NewForumPublish2Activity.class);
        // The editor intent carries the picked board as the fid of its "pageParmer" extra.
        assertEquals(2, ((ForumPublishPageParmer) editor.getSerializableExtra("pageParmer")).fid);
    }

    @Test
    public void addressSearchFindsStoredPlacesAndHandsThePickToTheEditor() throws Exception {
        Activity editor = openEditor();
        editor.findViewById(R.id.tv_choose_address).performClick();
        FreeMapAddressSearchActivity search = Robolectric.buildActivity(FreeMapAddressSearchActivity.class,
                nextStarted(FreeMapAddressSearchActivity.class)).setup().get();
        EditText box = ((SearchForumBar) search.findViewById(R.id.search_forum_Bar)).getSearchEditText();
        // Typing alone does not search; the IME search action on the next line triggers it.
        box.setText("人民");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The store holds three places matching the typed text.
        await(() -> search.adapter.getItemCount() == 3);
        assertEquals(3, search.adapter.getItemCount());
        // Tapping the first result returns to the editor and names its address label with that
        // place.
        row(search.findViewById(R.id.rv_search), 0).performClick();
        assertEquals("人民广场", ((TextView) editor.findViewById(R.id.tv_choose_address)).getText().toString());
        // Confirms the results came from a request to the "v2/search" path.
        assertTrue(server.saw("v2/search"));
    }

    @Test
    public void pictureTapPreviewsItAndTheChosenPingtuModelComesBack() throws Exception {
        picturesOnDevice("p1.png", "p2.png");
        Activity editor = openEditor();
        addPictures(editor, 0, 1);
        // Taps the second picture, position 1, in the editor's grid.
        row(pictureGrid(editor), 1).findViewById(R.id.item_image).performClick();
        ActivityController<ImagePreviewAndPingTuActivity> opened = Robolectric.buildActivity(ImagePreviewAndPingTuActivity.class,
                nextStarted(ImagePreviewAndPingTuActivity.class)).setup();
        opened.recreate(); // as turning the screen does
        ImagePreviewAndPingTuActivity preview = opened.get();
        // After recreation the pager still opens on the tapped picture, index 1, out of two pages.
        assertEquals(1, preview.viewPager.getCurrentItem());
        assertEquals(2, preview.viewPager.getAdapter().getCount());
        // Tapping model 1 and finishing the preview writes the chosen layout back to the editor's
        // first item.
        preview.models.get(1).getRoot().performClick();
        preview.finish();
        assertEquals("pingtu_horizontal", post(editor).items_data.get(0).attach_type);
        // Both pictures remain attached to the first item under the chosen layout.
        assertEquals(2, post(editor).items_data.get(0).attaches.size());
    }

    @Test
    public void oldPublisherPublishesTheThreadToItsBoard() throws Exception {
        // Publish mode 0 makes the forumpublish link open the older ForumPublishActivity.
        server.store().config.put("publish_mode", 0);
        BaseSettingUtils.getInstance().refreshSetting();
        await(() -> BaseSettingUtils.getInstance().getPublishMode() == 0);
        // fid=2 must end up as the fid of the stored thread.
        openLink("pelmevex://forumpublish?fid=2");
        ForumPublishActivity publisher = Robolectric.buildActivity(ForumPublishActivity.class,
                nextStarted(ForumPublishActivity.class)).setup().get();
        publisher.titleInput.setText("旧版发帖");
        publisher.contentInput.setText("用旧版发的帖子");
        publisher.publishButton.performClick();
        await(publisher::isFinishing);
        // As above, the thread stored under the key equal to the thread count is taken as the new
        // one.
        Store.Topic thread = server.store().threads.get(server.store().threads.size());
        assertEquals("旧版发帖", thread.title);
        assertEquals(2, thread.fid);
        assertEquals("用旧版发的帖子", thread.content);
    }

    @Test
    public void paiPublishVideoLinkWithoutABoardHandsTheDefaultBoardToTheOldPublisher() throws Exception {
        logIn("demo");
        server.store().config.put("publish_mode", 0);
        // With no board in the link below, default_fid 2 is the board the publisher must get.
        server.store().config.put("default_fid", 2);
        try {
            BaseSettingUtils.getInstance().refreshSetting();
            // Waits until the refreshed settings report the default board before opening the link.
            await(() -> BaseSettingUtils.getInstance().getDefaultFid() == 2);
            picturesOnDevice("board.png");
            // type=1 opens the picture picker first, then the old publisher.
            openLink("pelmevex://paipublishvideo?type=1");
            pick(nextStarted(NewPhotoActivity.class), 0);
            ForumPublishActivity publisher = Robolectric.buildActivity(ForumPublishActivity.class,
                    nextStarted(ForumPublishActivity.class)).setup().get();
            // The publisher keeps the board as the string "2" in its page data.
            assertEquals("2", publisher.pageData.fid);
        } finally {
            // The finally block removes default_fid and waits until the setting reads 0 again, so
            // tests that run later on the shared settings do not see board 2.
            server.store().config.remove("default_fid");
            BaseSettingUtils.getInstance().refreshSetting();
            await(() -> BaseSettingUtils.getInstance().getDefaultFid() == 0);
        }
    }

    @Test
    public void powerfulSearchLinkSearchesTheKeywordAndKeepsItInHistory() throws Exception {
        // The keyword passed in the link fills the search box and starts a search.
        openLink("pelmevex://powerfulsearch?keyword=周末");
        PowerfulSearchActivity search = Robolectric.buildActivity(PowerfulSearchActivity.class,
                nextStarted(PowerfulSearchActivity.class)).setup().get();
        assertEquals("周末", search.searchBox.getText().toString());
        await(() -> search.resultList.getChildCount() > 0);
        // The first result row shows the title of the stored post that matches the keyword.
        assertEquals("周末拍的晚霞", ((TextView) search.resultList.getChildAt(0)).getText().toString());
        // The searched keyword is added as the first history row.
        assertEquals("周末", ((TextView) search.historyList.getChildAt(0).findViewById(R.id.search_history_tx)).getText().toString());
        // Deleting that row leaves the history list empty.
        search.historyList.getChildAt(0).findViewById(R.id.search_history_img_del).performClick();
        assertEquals(0, search.historyList.getChildCount());
    }

    @Test
    public void goodsSearchAfterScrollingToTheEndListsTheMatchesAlone() throws Exception {
        // A bare Activity serves as the caller, so navToActivity has a context to start from.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AddGoodsActivity.navToActivity(caller, null, null);
        AddGoodsActivity goods = startedFrom(caller, AddGoodsActivity.class);
        RecyclerView list = find(goods.findViewById(R.id.pull_refresh_recycle_view), RecyclerView.class);
        // Waits until the first page shows its two goods.
        await(() -> list.getAdapter().getItemCount() == 2);
        // Clears the server's request log, so the next check only sees requests made after this
        // point.
        server.clearRequests();
        list.smoothScrollBy(0, 1); // the end of the list asks for page 2, which is empty
        // Waits for the goods-list request for page 2 that scrolling triggered.
        await(() -> server.saw("forum/goods-list"));
        // The pause and the main-looper idle let the page-2 reply and anything it posts run before
        // the search text is set.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) goods.findViewById(R.id.et_search)).setText("咖啡");
        // Searching must replace the list with the single match rather than append it to the two
        // earlier items.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void cityPickedAfterAFailedLocationShowsItsWeather() throws Exception {
        // the weather module's tap when location failed (InfoFlowWeatherAdapter)
        SearchCityActivity cities = Robolectric.buildActivity(SearchCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchCityActivity.class).putExtra("LOCATION_FAIL", -1)).setup().get();
        // Typing the city here does not search; tapping the search box's sibling at index 1 does.
        cities.searchBox.setText("上海");
        ((ViewGroup) cities.searchBox.getParent()).getChildAt(1).performClick();
        // Waits for at least one city result before tapping it.
        await(() -> cities.resultList.getChildCount() > 0);
        // The tap target is the row's layout_content view, not the row itself.
        cities.resultList.getChildAt(0).findViewById(R.id.layout_content).performClick();
        Intent detail = nextStarted(WeatherDetailActivity.class);
        // The weather screen receives the picked city's full name under "city_name".
        assertEquals("上海市", detail.getStringExtra("city_name"));
        WeatherDetailActivity weather = Robolectric.buildActivity(WeatherDetailActivity.class, detail).setup().get();
        // The temperature text may be filled after setup, so the test waits until it is non-empty.
        await(() -> weather.tvHeaderTemperature.getText().length() > 0);
        assertEquals("18°", weather.tvHeaderTemperature.getText().toString());
        // Shows the first day's low and high temperatures.
        assertEquals("14°/21°", weather.tvFirstDayTemperature.getText().toString());
    }

    @Test
    public void datingPhotosShowUnmaskedAndATapPagesThem() throws Exception {
        ArrayList<PhotoInfoEntity> photos = new ArrayList<>();
        // Three photos served at static/photo/1.png to 3.png on the stub server.
        for (int i = 1; i <= 3; i++) {
            PhotoInfoEntity photo = new PhotoInfoEntity();
            photo.setUrl(server.baseUrl() + "static/photo/" + i + ".png");
            photos.add(photo);
        }
        photos.add(new PhotoInfoEntity()); // the profile row's placeholder
        // the profile's photo row (DataListFragment)
        MakeFriendPhotoActivity album = Robolectric.buildActivity(MakeFriendPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MakeFriendPhotoActivity.class).putExtra("PHOTO_DETAIL", photos)
                        .putExtra("MASK_STATUS", 3).putExtra("TIPS_STATUS", 0).putExtra("review_status_me", 1)).setup().get();
        // Only the three real photos become cells; the trailing placeholder does not.
        assertEquals(3, album.cells.size());
        // The first cell's tvFengmian view is visible.
        assertEquals(View.VISIBLE, album.cells.get(0).tvFengmian.getVisibility());
        // Tapping cell 1 opens the viewer on that photo.
        album.cells.get(1).getRoot().performClick();
        Intent viewer = nextStarted(PhotoSeeAndSaveActivity.class);
        // The viewer gets the three photo URLs, again without the placeholder.
        assertEquals(3, viewer.getStringArrayListExtra("photo_list").size());
        PhotoSeeAndSaveActivity pages = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, viewer).setup().get();
        // The pager starts on index 1, the cell that was tapped.
        assertEquals(1, pages.viewPager.getCurrentItem());
    }
}
