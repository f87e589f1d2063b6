/*
 * Robolectric tests of the home screen's navigation: the cards, Back, the QR scanner result, and
 * two of the screens the cards open. home() builds a fully set-up MainActivity, and click() turns
 * a click into the activity it started; the other test classes reuse both. The card checks run
 * once on the default network, where the interstitial has loaded and a banner is present, and once
 * with no active network, where no ad is shown.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.zxing.client.android.Intents;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity home() {
        // setup drives the activity through create, start, post-create, resume and visible, so
        // views and click listeners are in place when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the view and starts, as Android would, the activity that the click asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // Idling the main looper runs any work the click posted to the main thread, so an activity
        // started from a posted task is also caught.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The class comes from the intent's component name. The unchecked cast means a wrong T
        // fails only with a ClassCastException at the caller's assignment.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Clicks each navigating card and checks the screen it starts; with a loaded ad that is only from onAdsDismissed. */
    static void assertCardsOpenTheirScreens(MainActivity home, int bannerAds) {
        // bannerAds is 1 when a banner view was added to the container and 0 when none was.
        assertEquals(bannerAds, ((ViewGroup) home.findViewById(R.id.bannerAdContainer)).getChildCount());
        int[] cards = {R.id.cv_whatzweb, R.id.cv_whatzdirect, R.id.cv_qrgenerator, R.id.cv_recentstory, R.id.cv_privacy};
        Class<?>[] screens = {WhatsappWebActivity.class, WhatsappDirectActivity.class, QRGeneratorActivity.class,
                WAStatusActivity.class, PrivacypolicyActivity.class};
        for (int i = 0; i < cards.length; i++) {
            // Cards and screens are paired by index, and each click must start exactly its paired
            // screen.
            home.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Navigating from a card leaves the home screen open, unlike Back.
        assertFalse(home.isFinishing());
    }

    @Test
    public void cardsOpenTheirScreensThroughTheInterstitial() throws Exception {
        MainActivity home = home();
        // The field is read by reflection with setAccessible, which works whatever its access
        // modifier is.
        Field ad = MainActivity.class.getDeclaredField("admobinterstitialAd");
        ad.setAccessible(true);
        assertTrue(((InterstitialAd) ad.get(home)).isLoaded());
        assertCardsOpenTheirScreens(home, 1);
    }

    @Test
    public void withoutNetworkCardsOpenAtOnceAndNoAdIsAskedFor() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utils.isNetworkAvailable report offline for the home screen
        // built next.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertCardsOpenTheirScreens(home(), 0);
    }

    @Test
    public void backOpensExitScreenWhereNoReturnsHomeAndYesCloses() throws Exception {
        MainActivity home = home();
        // Back both starts ExitActivity and finishes home, which is why No on the exit screen has
        // to start home again.
        home.onBackPressed();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(home.isFinishing());

        // The exit screen is built twice from the same intent because each button closes its
        // instance.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        // click returns the activity that No started; a non-null result means home was opened
        // again.
        assertNotNull(click(exit, R.id.btn_no));
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
        // Yes closes everything without starting another activity.
        assertEquals(null, shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void scannedNumberOpensWhatsappChatAndNoResultSaysCancelled() {
        MainActivity home = home();
        home.findViewById(R.id.cv_qrscanner).performClick();
        Intent scan = shadowOf(home).getNextStartedActivity();
        // The scanner card starts the embedded barcode capture screen, named by its class.
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", scan.getComponent().getClassName());

        // receiveResult passes the RESULT extra back through onActivityResult. The scanned text,
        // spaces included, becomes the phone query parameter unchanged.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "+91 98765 43210"));
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("+91 98765 43210", chat.getData().getQueryParameter("phone"));

        // A cancelled result with no data only raises a toast.
        shadowOf(home).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webCardLoadsWhatsappWebAsADesktopBrowser() throws Exception {
        WhatsappWebActivity web = click(home(), R.id.cv_whatzweb);
        WebView webView = web.findViewById(R.id.webview);
        // The shadow records the last URL given to loadUrl, without using the network.
        assertEquals("https://web.whatsapp.com/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(webView.getSettings().getUserAgentString().contains("Windows NT"));
    }

    @Test
    public void privacyCardShowsThePolicy() throws Exception {
        PrivacypolicyActivity privacy = click(home(), R.id.cv_privacy);
        // The policy text is found by its place in the layout: the second child of the toolbar's
        // parent, then that child's first child. Reordering activity_privacypolicy breaks this
        // lookup.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) privacy.findViewById(R.id.tool_back).getParent()).getChildAt(1);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().contains("AdMob"));
    }
}
