/*
 * Drives the recorder's screens under Robolectric: the privacy-policy prompt, the recording
 * screen's camera toggle, hint and tip, and the low-storage message. Each test opens the recorder
 * from the example app and follows the activity that was started. It then clicks that activity's
 * views and checks their texts and visibility, along with what GlobalState's UI settings hold
 * afterwards. The first test follows the recording screen only after Continue has been tapped on
 * the policy.
 */
package io.lookback.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.ui.recording.AcceptPolicyActivity;
import io.lookback.sdk.ui.recording.CameraToggleButton;
import io.lookback.sdk.ui.recording.RecordingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RecorderScreenTest extends HostTest {

    @Test
    public void acceptingThePolicyOpensTheRecorderWithItsCameraToggleHintAndTip() {
        // The front camera is added before anything opens, because the recording screen is later
        // expected to show its camera toggle enabled.
        addFrontCamera();
        ExampleApp.openRecorder(app);
        AcceptPolicyActivity policy = follow(AcceptPolicyActivity.class);
        // The expected sentence is built from the policy's own getAppName(), so it holds for
        // whatever label the host has; the second test pins the label to a literal.
        assertEquals(policy.getAppName() + " wants to use Lookback to record your use of the app.",
                ((TextView) policy.findViewById(R.id.appWantsToUse)).getText().toString());
        // Continue does two things that are checked separately: it finishes the policy screen, and
        // it stores the acceptance in the global UI state.
        policy.findViewById(R.id.lookback_continue).performClick();
        assertTrue(policy.isFinishing());
        assertTrue(GlobalState.getInstance().getUiState().isPrivacyPolicyAccepted());

        RecordingActivity recorder = follow(RecordingActivity.class);
        CameraToggleButton camera = (CameraToggleButton) recorder.findViewById(R.id.lookback_cameraButton);
        TextView hint = (TextView) recorder.findViewById(R.id.lookback_hintText);
        assertTrue(camera.isEnabled());
        assertEquals("Records your screen and voice", hint.getText().toString());
        // One click turns face recording on; the hint text below then changes to name the face as
        // well.
        camera.performClick();
        assertTrue(GlobalState.getInstance().getUiState().isRecordFace());
        assertEquals("Records your screen, face and voice", hint.getText().toString());

        View tip = recorder.findViewById(R.id.lookback_tip);
        // The tip is shown at first, and a single tap sets it to GONE, so it no longer takes up
        // layout space.
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void thePolicyNamesAHostWithALiteralLabelAndDecliningClosesIt() {
        ApplicationInfo host = app.getApplicationInfo();
        // With labelRes at 0, the label cannot come from a string resource, so the
        // nonLocalizedLabel text "Example" must be the name in the message.
        host.labelRes = 0;
        host.nonLocalizedLabel = "Example";
        ExampleApp.openRecorder(app);
        AcceptPolicyActivity policy = follow(AcceptPolicyActivity.class);
        assertEquals("Example wants to use Lookback to record your use of the app.",
                ((TextView) policy.findViewById(R.id.appWantsToUse)).getText().toString());
        policy.findViewById(R.id.lookback_cancel).performClick();
        assertTrue(policy.isFinishing());
        // Cancel finishes the screen with RESULT_CANCELED and leaves the policy unaccepted.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(policy).getResultCode());
        assertFalse(GlobalState.getInstance().getUiState().isPrivacyPolicyAccepted());
        // No activity is started after declining, so the recorder never opens.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tooLittleStorageToRecordIsToldInAMessageThatCloses() {
        // 200 is below the 300MB that the expected message asks for, so tapping record shows the
        // warning instead of starting.
        setFreeSpace(200);
        RecordingActivity recorder = openRecorder();
        recorder.findViewById(R.id.lookback_recordButton).performClick();
        // The main looper is idled so the dialog posted by the click is showing before
        // getLatestAlertDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage space running out. You need at least 300MB to start recording.",
                shadowOf(message).getMessage().toString());

        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling again lets the dismissal run; after that, the fragment tagged "MessageDialog-tag"
        // must be gone as well as the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(message.isShowing());
        assertNull(recorder.getFragmentManager().findFragmentByTag("MessageDialog-tag"));
    }
}
