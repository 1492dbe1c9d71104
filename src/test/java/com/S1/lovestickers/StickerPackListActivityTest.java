/*
 * Robolectric tests of the sticker list screen, launched the same way as the app: EntryActivity
 * builds the intent, and each test's list activity is built from it. They check the rows, the tray
 * loading, the preview count against width, the WhatsApp add flow and the provider it reads, link
 * fallbacks, the menu, the exit dialog and ad fallbacks. The ad SDKs are stubs that never fill, so
 * every ad takes its fallback path.
 */
package com.S1.lovestickers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StickerPackListActivityTest {

    private Intent start;
    private StickerPackListActivity list;
    private ShadowActivity shadow;

    @Before
    public void launch() {
        // count is static and outlives each test in the same process, so it is reset; the last
        // test depends on its value.
        StickerPackListActivity.count = 0;
        // EntryActivity only starts the list and finishes, so its started intent, which carries
        // the pack list extra, is captured and reused.
        start = shadowOf(Robolectric.buildActivity(EntryActivity.class).create().get()).getNextStartedActivity();
        list = Robolectric.buildActivity(StickerPackListActivity.class, start).setup().get();
        shadow = shadowOf(list);
        // Runs work posted to the main looper before the tests inspect the screen.
        shadowOf(getMainLooper()).idle();
    }

    private StickerPackViewHolder row(int position) {
        RecyclerView recyclerView = list.findViewById(R.id.sticker_pack_list);
        // Null when that position has no laid-out row.
        return (StickerPackViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    private String nextUrl() {
        // Each call takes one started intent off the shadow's queue.
        return shadow.getNextStartedActivity().getDataString();
    }

    private Cursor query(String uri) {
        return list.getContentResolver().query(Uri.parse(uri), null, null, null, null);
    }

    private void onlyBrowser() {
        shadowOf(list.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(list.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(list.getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    @Test
    public void launcherOpensListOfBothPacks() {
        assertEquals("Love Hearts", row(0).titleView.getText().toString());
        assertEquals("Love Words", row(1).titleView.getText().toString());
    }

    @Test
    public void resumeLoadsTrayImagesIntoRows() throws Exception {
        // Blocks until the background load ends, then idles the looper so its result reaches the
        // rows.
        list.loadTask.get();
        shadowOf(getMainLooper()).idle();
        assertEquals("tray.png", list.stickerPacks.get(1).trayImageFile);
        assertNotNull(row(1).trayImageView.getDrawable());
    }

    @Test
    public void previewCountFollowsRowWidth() {
        View swipe = list.findViewById(R.id.swipe_refresh_layout_image);
        // 60px previews, 8px row padding, 3 stickers a pack
        for (int[] widthAndPreviews : new int[][]{{46, 1}, {150, 2}, {1000, 3}}) {
            swipe.getLayoutParams().width = widthAndPreviews[0];
            swipe.requestLayout();
            shadowOf(getMainLooper()).idle();
            assertEquals(widthAndPreviews[1], row(0).previewRow.getChildCount());
        }
    }

    @Test
    public void swipeToRefreshEndsAtOnce() {
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh_layout_image);
        swipe.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener private, so it is read by reflection and fired as
        // a swipe would fire it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void addButtonAsksWhatsAppWhichReadsThePackFromTheProvider() throws Exception {
        // Row 1 is the second pack, identifier 2.
        row(1).addButton.performClick();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Intent add = started.intent;
        assertEquals(200, started.requestCode);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        // Identifier and name are joined so one assertion checks both extras.
        assertEquals("2 Love Words", add.getStringExtra("sticker_pack_id") + " " + add.getStringExtra("sticker_pack_name"));
        String provider = "content://" + add.getStringExtra("sticker_pack_authority") + "/";
        // Queries as WhatsApp would, using the authority from the intent, so a mismatch between
        // the listener and the provider fails here.
        Cursor pack = query(provider + "metadata/2");
        // Exactly one metadata row for a single identifier.
        assertTrue(pack.moveToFirst() && pack.isLast());
        assertEquals("2 Love Words S1 tray.png", pack.getString(0) + " " + pack.getString(1) + " " + pack.getString(2) + " " + pack.getString(3));
        Cursor stickers = query(provider + "stickers/2");
        // Position 2 being last means pack 2 has exactly three stickers.
        assertTrue(stickers.moveToPosition(2) && stickers.isLast());
        assertEquals("03.webp \uD83C\uDF39", stickers.getString(0) + " " + stickers.getString(1));
        // With no identifier, both packs are returned.
        assertEquals(2, query(provider + "metadata").getCount());
        // A positive length shows openFd could open the sticker from assets.
        assertTrue(list.getContentResolver().openAssetFileDescriptor(Uri.parse(provider + "stickers_asset/2/01.webp"), "r").getLength() > 0);
    }

    @Test
    public void cancelledAddLogsOnlyAValidationError() {
        // A cancel without validation_error must log nothing, so the concatenated log is only the
        // second call's message.
        list.onActivityResult(200, Activity.RESULT_CANCELED, new Intent());
        list.onActivityResult(200, Activity.RESULT_CANCELED, new Intent().putExtra("validation_error", "no tray"));
        assertEquals("Validation failed:no tray", ShadowLog.getLogsForTag("StickerPackList").stream().map(log -> log.msg).reduce("", String::concat));
    }

    @Test
    public void linkButtonsOpenAppLinksElseWebPages() {
        // Before onlyBrowser every start succeeds, so the market URI is started as it is.
        list.findViewById(R.id.button_more_sticker).performClick();
        assertEquals(Constants.MORE_STICKERS_URI, nextUrl());
        onlyBrowser();
        list.findViewById(R.id.button_more_sticker).performClick();
        assertEquals(Constants.MORE_STICKERS_FALLBACK_URL, nextUrl());
        // The sticker maker button falls back the same way.
        list.findViewById(R.id.button_sticker_maker).performClick();
        assertEquals(Constants.STICKER_MAKER_FALLBACK_URL, nextUrl());
    }

    @Test
    public void menuOpensStorePagePrivacyAndShare() {
        shadow.clickMenuItem(R.id.moreapp);
        // Every start is still allowed here, yet the https page is what starts, so this item uses
        // no market URI.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", nextUrl());
        shadow.clickMenuItem(R.id.shareapp);
        // Share goes through a chooser; the shared intent is its EXTRA_INTENT.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.S1.lovestickers"));
        shadow.clickMenuItem(R.id.privacy);
        // Builds the privacy screen from the started intent to check that it shows the policy
        // text.
        Activity privacy = Robolectric.buildActivity(Privacy.class, shadow.getNextStartedActivity()).setup().get();
        assertEquals(privacy.getText(R.string.privacy_policy), ((TextView) privacy.findViewById(R.id.privacy_text)).getText());
    }

    @Test
    public void backOpensExitDialogWithRating() {
        list.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar rating = dialog.findViewById(R.id.ratingsBar);
        // Three stars only thanks the user, four opens the market page, and five, with only the
        // browser present, falls back to the http page.
        rating.setRating(3);
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast());
        rating.setRating(4);
        assertEquals("market://details?id=com.S1.lovestickers", nextUrl());
        onlyBrowser();
        rating.setRating(5);
        assertEquals("http://play.google.com/store/apps/details?id=com.S1.lovestickers", nextUrl());
        // No dismisses the dialog and keeps the activity; Yes, on a fresh dialog, finishes it.
        dialog.findViewById(R.id.dialog_button_no).performClick();
        assertFalse(dialog.isShowing() || list.isFinishing());
        list.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_yes).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void onlyTheMainBannerFallsBackToFacebook() {
        LinearLayout container = list.findViewById(R.id.banner_container);
        // The Google banner reports no fill, so it is hidden and a Facebook AdView becomes the
        // container's first child.
        assertEquals(View.GONE, list.findViewById(R.id.adView).getVisibility());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        list.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // The main container still holds one child and the exit dialog's Google banner stays
        // visible, so only the main banner falls back.
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.adView_exit).getVisibility());
    }

    @Test
    public void sixthCreationAsksForInterstitialThenFacebook() {
        // At 4 the next creation adds no Facebook load; the one after resets count to 0, and once
        // the Google interstitial's no-fill runs on the looper, Facebook's load logs once.
        StickerPackListActivity.count = 4;
        Robolectric.buildActivity(StickerPackListActivity.class, start).create();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("FacebookAds").isEmpty());
        Robolectric.buildActivity(StickerPackListActivity.class, start).create();
        assertEquals(0, StickerPackListActivity.count);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("FacebookAds").size());
    }
}
