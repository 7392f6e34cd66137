/*
 * Hosts the note lists and routes note selections from them. onCreate seeds default preferences
 * and creates the three list fragments with this activity as their selection listener. It puts one
 * of them into R.id.group_fragment, rebuilt from the saved "Fragment" key after recreation, then
 * builds the reusable password-entry dialog and, last, the drawer wired to DrawerItemListener.
 * onSaveInstanceState records which list was visible. onNoteSelected either shows the note in the
 * side FragmentNoteView pane or opens NoteActivity.
 */
package com.beltevel.mynote.activities;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.mikepenz.materialdrawer.l;
import com.beltevel.mynote.R;
import com.beltevel.mynote.fragments.FragmentNoteView;
import com.beltevel.mynote.fragments.NoteListFragment;
import com.beltevel.mynote.fragments.NoteSelectionListener;
import com.beltevel.mynote.fragments.PrivateNotesFragment;
import com.beltevel.mynote.fragments.TrashFragment;

public class MainActivity extends android.support.v7.a.d
  implements NoteSelectionListener
{
  /**
   * Built once in onCreate and shown again by DrawerItemListener; its positive button runs
   * PasswordCheckListener, which reads passwordInput.
   */
  AlertDialog passwordDialog;
  /**
   * Text field inside passwordDialog; DrawerItemListener clears it before each show.
   */
  EditText passwordInput;
  SharedPreferences prefs;
  /**
   * Shared editor: onCreate writes the defaults with it, and DrawerItemListener replaces it with a
   * fresh one before CreatePasswordListener saves a password through it.
   */
  SharedPreferences.Editor prefsEditor;
  Intent intent = null;
  l drawer = null;
  NoteListFragment noteListFragment;
  /**
   * Taken from the layout rather than created, so it is null when the layout in use lacks
   * R.id.fragmentNote; every use checks for that first.
   */
  FragmentNoteView noteViewFragment;
  TrashFragment trashFragment;
  PrivateNotesFragment privateNotesFragment;
  FragmentManager fragmentManager;
  Toolbar toolbar;
  public final String logTag = "MyLog";

  @Override
  public final void onNoteSelected(int index)
  {
    Log.d("MyLog", "RESPOND! WITH INDEX - " + index);
    // When the side pane exists and is showing, it takes the selection whichever list is visible.
    // Without it, private and normal lists open NoteActivity with extra "index" (e.g. index 3
    // gives "index" = 3), and a selection in the trash list does nothing.
    if ((this.noteViewFragment != null) && (this.noteViewFragment.isVisible()) && (this.noteListFragment.isVisible()))
    {
      this.noteViewFragment.showNote(index);
    }
    else if ((this.noteViewFragment != null) && (this.noteViewFragment.isVisible()) && (this.trashFragment.isVisible()))
    {
      Log.d("MyLog", "changing data deleted records");
      this.noteViewFragment.showNote(index);
    }
    else if ((this.noteViewFragment != null) && (this.noteViewFragment.isVisible()) && (this.privateNotesFragment.isVisible()))
    {
      this.noteViewFragment.showNote(index);
    }
    else if (this.privateNotesFragment.isVisible())
    {
      this.intent = new Intent(this, NoteActivity.class);
      this.intent.putExtra("index", index);
      startActivity(this.intent);
    }
    else if (this.noteListFragment.isVisible())
    {
      this.intent = new Intent(this, NoteActivity.class);
      this.intent.putExtra("index", index);
      startActivity(this.intent);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_main);
    this.toolbar = findViewById(R.id.toolbar);
    this.toolbar.setTitle(R.string.drawer_item_notes);
    a(this.toolbar);
    Log.d("MyLog", "ACTIVITY CREATE");
    this.prefs = getSharedPreferences("USER_PREFERENCES", MODE_PRIVATE);
    this.prefsEditor = this.prefs.edit();
    // Each default is written only when its key is absent, so values already stored are kept;
    // apply() writes asynchronously.
    if (!this.prefs.contains("FullVersion"))
    {
      this.prefsEditor.putBoolean("FullVersion", false);
      this.prefsEditor.apply();
    }
    if (!this.prefs.contains("DeleteToBin"))
    {
      this.prefsEditor.putBoolean("DeleteToBin", true);
      this.prefsEditor.apply();
    }
    if (!this.prefs.contains("SortByTheme"))
    {
      this.prefsEditor.putBoolean("SortByTheme", false);
      this.prefsEditor.apply();
    }
    this.fragmentManager = getFragmentManager();
    this.noteListFragment = new NoteListFragment();
    // Each list gets this activity as its selection callback, which is how list clicks reach
    // onNoteSelected.
    this.noteListFragment.noteClickListener = this;
    this.privateNotesFragment = new PrivateNotesFragment();
    this.privateNotesFragment.noteClickHandler = this;
    this.trashFragment = new TrashFragment();
    this.trashFragment.noteListener = this;
    this.noteViewFragment = ((FragmentNoteView)this.fragmentManager.findFragmentById(R.id.fragmentNote));
    FragmentTransaction transaction = this.fragmentManager.beginTransaction();
    // On a fresh start only the note list is pushed, so the back stack holds a single entry.
    if (savedInstanceState == null)
    {
      transaction.replace(R.id.group_fragment, this.noteListFragment);
      transaction.addToBackStack("AddFragmentNoteList");
      transaction.commit();
    }
    else
    {
      // Restore the list that was shown before the activity was recreated, above this activity's
      // own note list; the lists the framework restored are dropped, as they have no listeners
      this.fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      // The key is absent when no list was visible at save time, and the note list is then
      // restored by default.
      switch (savedInstanceState.getString("Fragment", "NoteList"))
      {
      case "NoteList":
        transaction.replace(R.id.group_fragment, this.noteListFragment);
        transaction.addToBackStack("AddFragmentNoteList");
        transaction.commit();
        break;
      case "NoteTrash":
        // The note list goes in first, as its own committed transaction, so that Back from the
        // trash returns to it.
        this.fragmentManager.beginTransaction().replace(R.id.group_fragment, this.noteListFragment).addToBackStack("AddFragmentNoteList").commit();
        transaction.replace(R.id.group_fragment, this.trashFragment);
        transaction.addToBackStack("AddFragmentNoteTrashList");
        transaction.commit();
        d().b().a(R.string.drawer_item_deleted);
        break;
      case "NotePrivate":
        this.fragmentManager.beginTransaction().replace(R.id.group_fragment, this.noteListFragment).addToBackStack("AddFragmentNoteList").commit();
        transaction.replace(R.id.group_fragment, this.privateNotesFragment);
        transaction.addToBackStack("AddFragmentPrivateNoteList");
        transaction.commit();
        d().b().a(R.string.drawer_item_private);
        break;
      default:
        break;
      }
    }
    // setCancelable(false) means only the two buttons close the dialog, and PasswordCheckListener
    // decides whether the private list opens.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_ent_pass, null);
    this.passwordInput = dialogView.findViewById(R.id.etEnterPassword);
    builder.setTitle(getString(R.string.dialog_ent_pass_title)).setMessage(R.string.dialog_ent_pass_message).setView(dialogView).setCancelable(false).setPositiveButton(R.string.dialog_ent_pass_done, new PasswordCheckListener(this)).setNegativeButton(R.string.dialog_ent_pass_cancel, new DismissDialogListener(this));
    this.passwordDialog = builder.create();
    // The numbers put into each item's field a (1 notes through 5 help) are the case values
    // DrawerItemListener switches on.
    com.mikepenz.materialdrawer.c.d notesItem = new com.mikepenz.materialdrawer.c.d();
    notesItem.h = R.string.drawer_item_notes;
    notesItem.d = com.mikepenz.b.a.b.faw_file_text;
    notesItem.a = 1;
    com.mikepenz.materialdrawer.c.d privateItem = new com.mikepenz.materialdrawer.c.d();
    privateItem.h = R.string.drawer_item_private;
    privateItem.d = com.mikepenz.b.a.b.faw_lock;
    privateItem.a = 2;
    com.mikepenz.materialdrawer.c.d trashItem = new com.mikepenz.materialdrawer.c.d();
    trashItem.h = R.string.drawer_item_deleted;
    trashItem.d = com.mikepenz.b.a.b.faw_trash_o;
    trashItem.a = 3;
    com.mikepenz.materialdrawer.c.d settingsItem = new com.mikepenz.materialdrawer.c.d();
    settingsItem.h = R.string.drawer_item_settings;
    settingsItem.d = com.mikepenz.b.a.b.faw_cog;
    settingsItem.a = 4;
    com.mikepenz.materialdrawer.c.d helpItem = new com.mikepenz.materialdrawer.c.d();
    helpItem.h = R.string.drawer_item_help;
    helpItem.d = com.mikepenz.b.a.b.faw_question;
    helpItem.a = 5;
    // The drawer is built last, after every field its click listener reads has been set.
    this.drawer = new com.mikepenz.materialdrawer.a_2().a(this).a(this.toolbar).a().c().b().d()
      .a(notesItem, privateItem, trashItem, new com.mikepenz.materialdrawer.c.b(), settingsItem, helpItem)
      .a(new DrawerItemListener(this)).e();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public void onBackPressed()
  {
    // Back pops one list off the back stack while any list other than the note list shows, so the
    // activity itself only goes back from the note list; the drawer.b() check takes priority over
    // both.
    if (this.drawer.b())
      this.drawer.a();
    else if (!this.noteListFragment.isVisible())
      this.fragmentManager.popBackStack();
    else
      super.onBackPressed();
  }

  /**
   * Calls finishActionMode on the note list when it exists, then opens NoteActivity with "New
   * note" set to true instead of an index.
   */
  public void newNote(View view)
  {
    Intent newNoteIntent = new Intent(this, NoteActivity.class);
    newNoteIntent.putExtra("New note", true);
    if (this.noteListFragment != null)
      this.noteListFragment.finishActionMode();
    startActivity(newNoteIntent);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    Log.d("MyLog", "Save instance state");
    // Checked in the same order as onCreate's restore switch; if no list is visible, nothing is
    // written and onCreate falls back to the note list.
    if (this.noteListFragment.isVisible())
    {
      Log.d("MyLog", "NoteList visible");
      outState.putString("Fragment", "NoteList");
    }
    else if (this.trashFragment.isVisible())
    {
      Log.d("MyLog", "NoteTrashList visible");
      outState.putString("Fragment", "NoteTrash");
    }
    else if (this.privateNotesFragment.isVisible())
    {
      Log.d("MyLog", "NotePrivateList visible");
      outState.putString("Fragment", "NotePrivate");
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onStart()
  {
    // In landscape, the side note pane, when present, is told not to add options-menu items.
    if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && (this.noteViewFragment != null))
      this.noteViewFragment.setHasOptionsMenu(false);
    super.onStart();
  }
}
