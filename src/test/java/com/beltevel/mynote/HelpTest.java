/*
 * Checks that HelpActivity loads the help asset chosen by the default locale and closes from its
 * toolbar's up button. Each case builds a fresh activity, so the locale is read again each time.
 */
package com.beltevel.mynote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.beltevel.mynote.activities.HelpActivity;
import com.beltevel.mynote.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

/** The help page after the device language. */
public class HelpTest extends AppTestBase {

    /**
     * Locale.setDefault is JVM-wide, so the value seen when the test is constructed is put back
     * after every test, keeping other tests in English.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    private static String page(Intent intent) {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        return shadowOf((WebView) help.findViewById(R.id.web_help)).getLastLoadedUrl();
    }

    @Test
    public void helpFromTheDrawerShowsThePageAndUpClosesIt() {
        MainActivity activity = startMain();
        drawer(activity, R.string.drawer_item_help);
        Intent intent = started(activity);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        // Under the default test locale, the drawer's Help item leads to the English page.
        assertEquals("file:///android_asset/help_eng.html",
                shadowOf((WebView) help.findViewById(R.id.web_help)).getLastLoadedUrl());
        // The first ImageButton in the help toolbar is its up button, and pressing it must finish
        // the activity.
        find(help.findViewById(R.id.toolbar_help), ImageButton.class).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void helpPageFollowsTheLanguageWithEnglishForOthers() {
        Intent intent = new Intent(context, HelpActivity.class);
        // German, Russian and Ukrainian each get their own page; French has none and falls back to
        // help_eng.html.
        Locale.setDefault(Locale.GERMANY);
        assertEquals("file:///android_asset/help_deu.html", page(intent));
        Locale.setDefault(new Locale("ru"));
        assertEquals("file:///android_asset/help_rus.html", page(intent));
        Locale.setDefault(new Locale("uk"));
        assertEquals("file:///android_asset/help_ukr.html", page(intent));
        Locale.setDefault(Locale.FRANCE);
        assertEquals("file:///android_asset/help_eng.html", page(intent));
    }
}
