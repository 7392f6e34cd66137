/*
 * Shows the app's help as a bundled HTML page in a WebView, under a toolbar whose home arrow
 * closes the activity. The page is chosen by the device's three-letter ISO 639 language code.
 * English and any language without its own page both get help_eng.html.
 */
package com.beltevel.mynote.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import com.beltevel.mynote.R;

import java.util.Locale;

public class HelpActivity extends android.support.v7.a.d
{
  private Toolbar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_help);
    this.toolbar = findViewById(R.id.toolbar_help);
    this.toolbar.setTitle(R.string.drawer_item_help);
    a(this.toolbar);
    d().b().a(true);
    WebView webView = findViewById(R.id.web_help);
    webView.getSettings().setJavaScriptEnabled(true);
    // Pick the help page matching the device language, English otherwise
    switch (Locale.getDefault().getISO3Language())
    {
    case "ukr":
      webView.loadUrl("file:///android_asset/help_ukr.html");
      break;
    case "rus":
      webView.loadUrl("file:///android_asset/help_rus.html");
      break;
    case "eng":
      webView.loadUrl("file:///android_asset/help_eng.html");
      break;
    case "deu":
      webView.loadUrl("file:///android_asset/help_deu.html");
      break;
    default:
      webView.loadUrl("file:///android_asset/help_eng.html");
      break;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    // Tapping the toolbar's home arrow finishes this activity, returning to the one below it on
    // the task; the super call still runs afterwards.
    case android.R.id.home:
      finish();
      break;
    default:
      break;
    }
    return super.onOptionsItemSelected(item);
  }
}
