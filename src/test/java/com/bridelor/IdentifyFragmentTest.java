/*
 * Robolectric tests of the identity step that the certification list's first row opens. They cover
 * loading saved identity data, filling the form from a photo through the server's text
 * recognition, and submitting. Each test builds InfoFillActivity by hand from the intent
 * MainActivity started, because Robolectric records started activities instead of launching them.
 * pickPhoto answers the photo button's content picker with a temporary file, so the upload runs as
 * it would after a real choice.
 */
package com.bridelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioGroup;

import com.bridelor.common.UserManager;
import com.bridelor.view.MainActivity;
import com.prinevia.kotlin.activity.InfoFillActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class IdentifyFragmentTest extends AppTest {

    /** Opens the identity step from the certification list's first row. */
    private static Activity openIdentityStep(String account) throws Exception {
        MainActivity app = startLoggedIn(account);
        CertifiFragmentTest.showList(app).getChildAt(0).performClick();
        // setup drives the activity through create, start and resume, so its load is already under
        // way when the test starts waiting.
        return Robolectric.buildActivity(InfoFillActivity.class, nextStarted(app)).setup().get();
    }

    /** Picks a photo holding the given text, as the system's picker answers. */
    private static void pickPhoto(Activity step, String content) throws Exception {
        step.findViewById(R.id.btn_identify_photo).performClick();
        Intent picker = shadowOf(step).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The file holds text, not an image; the fields the tests expect come from that text.
        File photo = File.createTempFile("ktp", ".jpg");
        Files.writeString(photo.toPath(), content);
        // receiveResult hands the picker's request back with the file's Uri, as onActivityResult
        // would get it from the system.
        shadowOf(step).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void loadShowsSavedDataOrError() throws Exception {
        Activity step = openIdentityStep("081200000001");
        // The first account already has identity data saved, so the form fills on load and lists
        // one uploaded file.
        waitFor(() -> text(step, R.id.et_identify_name).equals("Budi Santoso"));
        assertEquals("3174012345678901", text(step, R.id.et_identify_nik));
        assertEquals("ktp.jpg", text(step, R.id.tv_identify_files));
        assertEquals(R.id.rb_male, ((RadioGroup) step.findViewById(R.id.rg_identify_gender)).getCheckedRadioButtonId());

        // The activity is rebuilt with the same intent after the token has become invalid, so the
        // load fails. Only the toast is checked, since the fields of the first activity stay as
        // they were.
        UserManager.getInstance().login("081200000001", "expired-token");
        Robolectric.buildActivity(InfoFillActivity.class, step.getIntent()).setup();
        waitFor(() -> step.getString(R.string.load_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void photoOcrFillsFieldsOrTellsWhy() throws Exception {
        Activity step = openIdentityStep("081200000002");
        // Each key=value line stands for a recognized field; gender FEMALE must check the female
        // radio button.
        pickPhoto(step, "name=Siti Rahayu\nnik=3201234567890002\ngender=FEMALE\n");
        waitFor(() -> text(step, R.id.et_identify_nik).equals("3201234567890002"));
        assertEquals("Siti Rahayu", text(step, R.id.et_identify_name));
        assertEquals(R.id.rb_female, ((RadioGroup) step.findViewById(R.id.rg_identify_gender)).getCheckedRadioButtonId());

        // The next three picks fail in different ways. Text without the fields and an empty file
        // each give the server's own message as the toast.
        pickPhoto(step, "a photo without text");
        waitFor(() -> "no identity text found in the photo".equals(ShadowToast.getTextOfLatestToast()));
        pickPhoto(step, "");
        waitFor(() -> "the uploaded file is empty".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped the upload itself fails, so the app shows its own upload_failed
        // string instead of a server message.
        server.stop(0);
        pickPhoto(step, "name=Siti");
        waitFor(() -> step.getString(R.string.upload_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void submitClosesStep() throws Exception {
        // Submitting must finish the step at once, with no reply awaited.
        Activity step = openIdentityStep("081200000002");
        step.findViewById(R.id.btn_identify_submit).performClick();
        assertTrue(step.isFinishing());
    }
}
