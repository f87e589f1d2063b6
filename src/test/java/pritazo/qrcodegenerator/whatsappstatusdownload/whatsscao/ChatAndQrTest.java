/*
 * Robolectric tests for the direct-chat and QR generator cards, run in an Indian locale and with
 * native graphics so that bitmaps are really drawn. Each test opens its screen through
 * MainActivityTest.click and first checks that input which is too short only raises a toast. It
 * then checks the valid result and that Back closes the screen.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Runs on a device in India, so the picker starts at +91. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rIN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatAndQrTest {

    @Test
    public void directChatSendsTheNumberAndEncodedMessageToWhatsapp() throws Exception {
        WhatsappDirectActivity chat = MainActivityTest.click(MainActivityTest.home(), R.id.cv_whatzdirect);
        ((EditText) chat.findViewById(R.id.ed_phone)).setText("98765");
        // Five digits are rejected: the click only shows a toast and starts nothing.
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity also removes the intent it returns, so the later call sees only
        // the intent from the valid send.
        assertNull(shadowOf(chat).getNextStartedActivity());

        ((EditText) chat.findViewById(R.id.ed_phone)).setText("9876543210");
        ((EditText) chat.findViewById(R.id.ed_message)).setText("Hi & bye");
        chat.findViewById(R.id.btn_send).performClick();
        // The message is percent-encoded, with the space as %20 and "&" as %26. The locale's +91
        // is put in front of the ten-digit number in both phone and abid.
        assertEquals("whatsapp://send?text=Hi%20%26%20bye&phone=+919876543210&abid=+919876543210",
                shadowOf(chat).getNextStartedActivity().getDataString());

        chat.onBackPressed();
        // isFinishing shows that Back closed the activity instead of opening another screen.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void qrGeneratorShowsACodeOfCountryCodeAndText() throws Exception {
        QRGeneratorActivity qr = MainActivityTest.click(MainActivityTest.home(), R.id.cv_qrgenerator);
        ((EditText) qr.findViewById(R.id.ed_text)).setText("1");
        qr.findViewById(R.id.btn_qrgenerate).performClick();
        assertEquals("Please enter valid text", ShadowToast.getTextOfLatestToast());
        // A single character is rejected and the result layout stays hidden.
        assertEquals(View.GONE, qr.findViewById(R.id.ll_qr).getVisibility());

        ((EditText) qr.findViewById(R.id.ed_text)).setText("12345");
        qr.findViewById(R.id.btn_qrgenerate).performClick();
        assertEquals(View.GONE, qr.findViewById(R.id.ll_enterqr).getVisibility());
        assertEquals(View.VISIBLE, qr.findViewById(R.id.ll_qr).getVisibility());
        // The generated bitmap is decoded again with ZXing, so the test checks the encoded text
        // rather than the pixels.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // "91" from the country picker plus "12345" from the field gives "9112345", with no plus
        // sign.
        assertEquals("9112345", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());

        qr.onBackPressed();
        assertTrue(qr.isFinishing());
    }
}
