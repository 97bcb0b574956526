/*
 * Reports user interactions on the menu, verification, first-login PIN, login and
 * password-recovery screens as Google Analytics events. The constructor builds one tracker from an
 * XML configuration, and every reporting method depends on it. Each method starts a fresh event
 * builder, sets a category, an action and a label, then sends the built hit through that tracker.
 */
package com.aldato.utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.aldato.R;

public class Analytics {
    /**
     * Created once per Analytics instance and shared by every reporting method, so all hits from
     * one instance go through the same tracker configuration.
     */
    private Tracker tracker;
    /**
     * Event categories: the PIN, password, email and phone edits use their own field-level
     * categories rather than their screen's category.
     */
    public final static String CAT_MENU = "Menu";
    public final static String CAT_VERIFICATION = "Verifikace";
    public final static String CAT_FIRSTLOGIN = "První přihlášení";
    public final static String CAT_FIRSTLOGIN_PIN1 = "pin1";
    public final static String CAT_FIRSTLOGIN_PIN2 = "pin2";
    public final static String CAT_LOGIN = "Přihlášení";
    public final static String CAT_LOGIN_PASSWORD = "heslo";

    public final static String CAT_RECOVERYPASSWORD = "Obnovení hesla";
    public final static String CAT_RECOVERYPASSWORD_EMAIL = "Email";
    public final static String CAT_RECOVERYPASSWORD_PHONE = "Phone";


    /**
     * Event actions; clicks and field edits are the two used by the methods below.
     */
    public final static String ACTION_CLICK = "Kliknutí tlačítko";
    public final static String ACTION_EDIT = "Editace buňky";
    public final static String ACTION_PICKER = "Vyber menu";
    public final static String ACTION_HYPERLINK = "Kliknutí na textovy odkaz";
    public final static String ACTION_PICK_CATEGORY = "Proklik kategorie";

    public Analytics(Context context)
    {
        tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);
    }

    /**
     * Returns a new builder on every call, so no category, action or label carries over from one
     * hit to the next.
     */
    public HitBuilders.EventBuilder event()
    {
        return new HitBuilders.EventBuilder();
    }
    /**
     * Only method whose label comes from the caller, so the passed menu item text becomes the
     * event label as given.
     */
    public void menuClick(String string)
    {
        tracker.send(event()
                .setCategory(CAT_MENU).setAction(ACTION_CLICK).setLabel( string ) .build());
    }
    public void verificationNidEdit()
    {
        tracker.send(event()
                .setCategory(CAT_VERIFICATION).setAction(ACTION_EDIT).setLabel( "nID změna" ) .build());
    }
    public void verificationMidEdit()
    {
        tracker.send(event()
                .setCategory(CAT_VERIFICATION).setAction(ACTION_EDIT).setLabel( "mID změna" ) .build());
    }
    public void verificationButtonClick()
    {
        tracker.send(event()
                .setCategory(CAT_VERIFICATION).setAction(ACTION_CLICK).setLabel( "Ověření" ) .build());
    }
    /**
     * PIN edits are filed under per-field categories, while the submit below uses the first-login
     * category.
     */
    public void firstLoginPin1Edit()
    {
        tracker.send(event()
                .setCategory(CAT_FIRSTLOGIN_PIN1).setAction(ACTION_EDIT).setLabel( "Pin 1" ) .build());
    }
    public void firstLoginPin2Edit()
    {
        tracker.send(event()
                .setCategory(CAT_FIRSTLOGIN_PIN2).setAction(ACTION_EDIT).setLabel( "Pin 2" ) .build());
    }
    public void firstLoginSubmit()
    {
        tracker.send(event()
                .setCategory(CAT_FIRSTLOGIN).setAction(ACTION_CLICK).setLabel( "Potvrdit pin kód" ) .build());
    }
    /**
     * Password edits go under the password category, apart from the login button clicks.
     */
    public void loginPinEdit()
    {
        tracker.send(event()
                .setCategory(CAT_LOGIN_PASSWORD).setAction(ACTION_EDIT).setLabel( "Heslo" ) .build());
    }
    public void loginSubmit()
    {
        tracker.send(event()
                .setCategory(CAT_LOGIN).setAction(ACTION_CLICK).setLabel( "Přihlásit" ) .build());
    }
    /**
     * Shares category and action with loginSubmit, so only the label tells the two buttons apart.
     */
    public void loginRecoveryButton()
    {
        tracker.send(event()
                .setCategory(CAT_LOGIN).setAction(ACTION_CLICK).setLabel( "Problémy s přihlášením" ) .build());
    }
    /**
     * Phone and email edits each use a category whose text matches their label.
     */
    public void passwordRecoveryPhonedEdit()
    {
        tracker.send(event()
                .setCategory(CAT_RECOVERYPASSWORD_PHONE).setAction(ACTION_EDIT).setLabel( "Phone" ) .build());
    }
    public void passwordRecoveryEmailEdit()
    {
        tracker.send(event()
                .setCategory(CAT_RECOVERYPASSWORD_EMAIL).setAction(ACTION_EDIT).setLabel( "Email" ) .build());
    }
    public void passwordRecoverySendButton()
    {
        tracker.send(event()
                .setCategory(CAT_RECOVERYPASSWORD).setAction(ACTION_CLICK).setLabel( "Odeslat obnovu" ) .build());
    }
    /**
     * Differs from passwordRecoverySendButton only by its label.
     */
    public void passwordRecoveryContactAdminButton()
    {
        tracker.send(event()
                .setCategory(CAT_RECOVERYPASSWORD).setAction(ACTION_CLICK).setLabel( "Kontaktovat Administrátora" ) .build());
    }
}
